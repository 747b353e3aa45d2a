/*
 * Fetches the MQTT client settings with an empty request body, running the call on the io
 * scheduler and both callbacks on the main thread. Settings are saved only when the answer has
 * status 0 and carries data, so a failed or empty answer leaves the values saved earlier in place.
 * Either way the background push service is started once per start call, and it reads whatever
 * PushConfig then holds.
 */
package com.garvatec.shoppingguide.aapush;

import android.content.Context;
import android.content.Intent;

import com.garvatec.shoppingguide.aapush.config.PushConfig;
import com.garvatec.shoppingguide.aapush.util.PushLog;
import com.garvatec.shoppingguide.model.response.ResponseMqttClient;
import com.garvatec.shoppingguide.network.ApiClient;
import com.garvatec.shoppingguide.network.RequestBuilder;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Starts the push service. start asks the server for the MQTT client settings, stores
 * them in PushConfig and then starts the service; without an answer the service starts with the
 * settings stored before.
 */
public enum PushService {
    instance;

    public void start(Context context) {
        // Kept as a final local so the callbacks, which run after start returns, hold the
        // application Context rather than the caller's one.
        final Context appContext = context.getApplicationContext();
        ApiClient.create("http://mapi.guide-service.example/")
                .fetchMqttClient(RequestBuilder.buildRequestBody(new HashMap<String, Object>(), appContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseMqttClient>() {
                    @Override
                    public void call(ResponseMqttClient response) {
                        ResponseMqttClient.MqttClient mqtt = response.getData();
                        // Both checks are needed: status 0 with null data, or data with any other
                        // status, skips the save.
                        if (response.getStatus() == 0 && mqtt != null) {
                            PushConfig.save(appContext, mqtt.getServer_uri(), mqtt.getClient_id(), mqtt.getUser_name(),
                                    mqtt.getPassword(), mqtt.getTopic(), mqtt.getQos(), mqtt.getClean_session());
                        }
                        // SharedPreferences.apply updates the in-memory values at once, so the
                        // service started here already sees what was just saved.
                        startService(appContext);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are only logged; the service still starts with the earlier or
                        // default settings.
                        PushLog.log("push_mqtt_client---->" + throwable);
                        startService(appContext);
                    }
                });
    }

    /**
     * Names the service class in full because this enum has the same simple name.
     */
    private static void startService(Context context) {
        context.startService(new Intent(context, com.garvatec.shoppingguide.aapush.service.PushService.class));
    }
}
