/*
 * Checks end to end that an MQTT message becomes a notification. The test starts mosquitto on a
 * free port and a GuideServer, and passes both addresses through guide.mqtt and guide.server. The
 * app's push starter then requests the service, and the test builds that service from the captured
 * intent. message() builds payloads in the nested shape the app reads, and they are published with
 * a Paho client. The finally block stops everything and clears both properties, so later tests see
 * no stale addresses.
 */
package com.garvatec.shoppingguide.aapush;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.garvatec.shoppingguide.aapush.bean.IntentDataBean;
import com.garvatec.shoppingguide.aapush.config.PushConfig;
import com.google.gson.JsonObject;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import guideserver.GuideServer;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The push starter takes the MQTT settings from the server; a message then published to a real
 * mosquitto broker on the app's topic goes through the push service and its broadcast receiver
 * into a notification that opens the home screen; two messages published together give two
 * notifications, each opening its own page.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @Test
    public void publishedMessageBecomesNotificationOpeningItsCategory() throws Exception {
        // The OS chooses a free port for the broker, and the socket is closed so mosquitto can
        // bind it.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        String broker = "tcp://127.0.0.1:" + port;
        Process mosquitto = new ProcessBuilder("mosquitto", "-p", String.valueOf(port)).start();
        MqttClient publisher = new MqttClient(broker, "test-publisher", new MemoryPersistence());
        System.setProperty("guide.mqtt", broker);
        GuideServer server = GuideServer.start(0);
        System.setProperty("guide.server", server.baseUrl());
        ServiceController<com.garvatec.shoppingguide.aapush.service.PushService> service = null;
        try {
            // mosquitto needs a moment to listen, so connect is retried every 100 ms; the failure
            // from attempt 50, about five seconds in, is rethrown.
            for (int i = 0; !publisher.isConnected(); i++) {
                try {
                    publisher.connect();
                } catch (Exception e) {
                    if (i == 50) throw e;
                    Thread.sleep(100);
                }
            }
            Application app = RuntimeEnvironment.getApplication();
            PushService.instance.start(app);
            Intent serviceIntent = null;
            // Robolectric only records startService calls, so the main looper is idled up to 200
            // times at 50 ms to capture the intent the starter sent.
            for (int i = 0; i < 200 && (serviceIntent = shadowOf(app).getNextStartedService()) == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }

            // Retained, so the service gets it whenever its subscription is in place.
            publisher.publish(PushConfig.getTopic(app), message("12", true));

            // Built from the captured intent; only create() is driven, so onCreate is the
            // lifecycle step that runs.
            service = Robolectric.buildService(com.garvatec.shoppingguide.aapush.service.PushService.class, serviceIntent).create();
            NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            // Idles the main looper and sleeps in turn, up to 300 × 50 ms (15 s), until the first
            // notification is posted.
            for (int i = 0; i < 300 && shadowOf(manager).size() == 0; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            assertEquals(1, shadowOf(manager).size());
            // the payload's broadcast is addressed to this app alone
            Intent arrived = shadowOf(app).getBroadcastIntents().stream()
                    .filter(b -> "com.push.receiver.ACTION_PUSH_ARRIVED".equals(b.getAction())).findFirst().get();
            assertEquals(app.getPackageName(), arrived.getPackage());
            Notification notification = shadowOf(manager).getAllNotifications().get(0);
            assertEquals("New in", shadowOf(notification).getContentTitle().toString());
            // The PendingIntent is unwrapped to the Intent it will start, which must target
            // IndexActivity with the push tag and the message's intentBean (type 6, url "12").
            Intent started = shadowOf(notification.contentIntent).getSavedIntent();
            assertEquals("com.garvatec.shoppingguide.ui.activity.IndexActivity", started.getComponent().getClassName());
            assertEquals("intent_tag_push_start", started.getStringExtra("INTENT_FROM_TYPE"));
            IntentDataBean bean = (IntentDataBean) started.getSerializableExtra("intentBean");
            assertEquals(6, bean.getType());
            assertEquals("12", bean.getUrl());

            // Two messages that arrive before the main thread runs: two notifications, each its own page.
            publisher.publish(PushConfig.getTopic(app), message("13", false));
            publisher.publish(PushConfig.getTopic(app), message("14", false));
            // Waits up to 200 × 20 ms for work to be posted to the main looper (isIdle turns
            // false), then another 500 ms so the second message can arrive too, before one idle
            // handles both.
            for (int i = 0; i < 200 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
                Thread.sleep(20);
            }
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            // Collected as a set, so only which urls appear is checked, not their order; the
            // retained "12" notification is still among them.
            Set<String> pages = new HashSet<>();
            for (Notification n : shadowOf(manager).getAllNotifications()) {
                pages.add(((IntentDataBean) shadowOf(n.contentIntent).getSavedIntent().getSerializableExtra("intentBean")).getUrl());
            }
            assertEquals(new HashSet<>(Arrays.asList("12", "13", "14")), pages);
        } finally {
            // Runs even when an assertion fails; waitFor blocks until the broker process has
            // exited.
            if (service != null) service.destroy();
            if (publisher.isConnected()) publisher.disconnect();
            server.stop();
            System.clearProperty("guide.server");
            System.clearProperty("guide.mqtt");
            mosquitto.destroy();
            mosquitto.waitFor();
        }
    }

    /**
     * The outer JSON's content is itself a JSON string holding title, content and intentBean {type
     * 6, url}, sent as UTF-8; a retained message is kept by the broker for later subscribers.
     */
    private static MqttMessage message(String url, boolean retained) throws Exception {
        JsonObject intentBean = new JsonObject();
        intentBean.addProperty("type", 6);
        intentBean.addProperty("url", url);
        JsonObject data = new JsonObject();
        data.addProperty("title", "New in");
        data.addProperty("content", "Shoes");
        data.add("intentBean", intentBean);
        JsonObject payload = new JsonObject();
        payload.addProperty("content", data.toString());
        MqttMessage message = new MqttMessage(payload.toString().getBytes("UTF-8"));
        message.setRetained(retained);
        return message;
    }
}
