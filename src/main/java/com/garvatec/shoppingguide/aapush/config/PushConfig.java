package com.garvatec.shoppingguide.aapush.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.eclipse.paho.client.mqttv3.MqttClient;

/**
 * MQTT settings of the push service, as the server's MQTT client settings answer gave them and
 * save stored them. With nothing stored the broker is the one on this machine.
 */
public class PushConfig {

    private static final String PREFS = "push_config";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void save(Context context, String serverUri, String clientId, String userName,
                            String password, String topic, int qos, int cleanSession) {
        prefs(context).edit()
                .putString("server_uri", serverUri)
                .putString("client_id", clientId)
                .putString("user_name", userName)
                .putString("password", password)
                .putString("topic", topic)
                .putInt("qos", qos)
                .putInt("clean_session", cleanSession)
                .apply();
    }

    public static String getServerUri(Context context) {
        return prefs(context).getString("server_uri", "tcp://127.0.0.1:1883");
    }

    /**
     * The stored client id; with none stored one is made and kept, so the id stays the same.
     */
    public static String getClientId(Context context) {
        String clientId = prefs(context).getString("client_id", null);
        if (TextUtils.isEmpty(clientId)) {
            clientId = MqttClient.generateClientId();
            prefs(context).edit().putString("client_id", clientId).apply();
        }
        return clientId;
    }

    /**
     * Null when none is set: the client refuses an empty user name and then connects anonymously.
     */
    public static String getUserName(Context context) {
        String userName = prefs(context).getString("user_name", null);
        return TextUtils.isEmpty(userName) ? null : userName;
    }

    public static String getPassword(Context context) {
        String password = prefs(context).getString("password", null);
        return password == null ? "" : password;
    }

    public static String getTopic(Context context) {
        return prefs(context).getString("topic", "back_operator_push_message");
    }

    public static int getQos(Context context) {
        return prefs(context).getInt("qos", 1);
    }

    /**
     * 1 starts each connection with a clean session.
     */
    public static int getCleanSession(Context context) {
        return prefs(context).getInt("clean_session", 0);
    }
}
