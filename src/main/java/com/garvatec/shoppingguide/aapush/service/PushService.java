/*
 * Keeps a long-lived push connection open and turns each arrived payload into an app-wide
 * broadcast. onCreate runs initMqtt first, which copies every setting from PushConfig into the
 * fields and builds client, options and an MqttCallback. It then runs startConnectionCheck, which
 * calls connectAsync every 10 s for as long as client.isConnected() is false. The worker threads and the
 * callback reach the main thread only through handler, using what 1 for a payload, 2 for connected
 * (so subscribe to topic at qos) and 3 for a failed connect. onDestroy stops the checker, calls
 * client.disconnect() and arms an alarm that starts the service again 5 s later.
 */
package com.garvatec.shoppingguide.aapush.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.garvatec.shoppingguide.aapush.config.PushConfig;
import com.garvatec.shoppingguide.aapush.util.JsonUtils;
import com.garvatec.shoppingguide.aapush.util.PushLog;
import com.garvatec.shoppingguide.aapush.bean.PushBean;
import com.garvatec.shoppingguide.aapush.bean.PushDataBean;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class PushService extends Service {
    /**
     * The next messageId. It starts at 1; the callback gives each payload it posts the current
     * value in the Message's arg1 and then adds one, so every message keeps its own id.
     */
    private int nextMessageId=1;
    private MqttClient client;
    private MqttConnectOptions options;
    /**
     * initMqtt always overwrites these defaults from PushConfig before client is built. userName
     * goes to options.setUserName(String) and password is passed as a char array; serverUri and
     * clientId are the first two arguments to new MqttClient.
     */
    private String userName="YOUR_MQTT_USERNAME";
    private String password = "YOUR_MQTT_PASSWORD";
    private String serverUri ="tcp://203.0.113.10:18183";
    /**
     * Replaced by PushConfig.getTopic; it is the only value passed to client.subscribe(topic, qos) after a
     * connect succeeds.
     */
    private String topic = "back_operator_push_message";
    private String clientId = "back_operator_push_message";
    /**
     * True only when getCleanSession returns exactly 1; any other value, 0 included, gives false.
     */
    private boolean cleanSession = false;
    private int qos=1;
    private ScheduledExecutorService checkExecutor;

    /**
     * A Handler built without a Looper binds to the thread that creates the service, the main
     * thread, so broadcasts and the subscribe call run there whichever worker posted the Message.
     */
    Handler handler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                String content = ((PushBean) msg.obj).getContent();
                PushDataBean pushDataBean=new PushDataBean();
                try {
                    // If parsing throws, the catch keeps the empty PushDataBean created just
                    // above, so a broadcast is still sent for a malformed content string.
                    pushDataBean = JsonUtils.fromJson(content, PushDataBean.class);
                } catch (Throwable throwable) {
                }
                sendArrivedBroadcast(pushDataBean, msg.arg1);
            } else if (msg.what == 2) {// 建立连接成功。
                PushLog.log("push-->连接成功");
                try {
                    // Runs after every successful connect, reconnects included, so the
                    // subscription is renewed each time. A failure is only printed, and the
                    // checker makes no new attempt while client.isConnected() stays true.
                    client.subscribe(topic, qos);
                } catch (Exception e) {// 订阅失败
                    e.printStackTrace();
                }
            } else if (msg.what == 3) {
                PushLog.log("push-->连接失败，系统正在重连");
            }
        }
    };

    private static PendingIntent createPendingIntent(Context context) {
        // FLAG_CANCEL_CURRENT with request code 0 cancels any earlier pending intent for this
        // service and returns a fresh one, so only the most recently scheduled restart stays
        // armed.
        return PendingIntent.getService(context, 0, new Intent(context, PushService.class), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private void initMqtt() {
        userName=PushConfig.getUserName(getApplicationContext());
        password=PushConfig.getPassword(getApplicationContext());
        topic=PushConfig.getTopic(getApplicationContext());
        clientId=PushConfig.getClientId(getApplicationContext());
        serverUri=PushConfig.getServerUri(getApplicationContext());
        qos=PushConfig.getQos(getApplicationContext());
        if (PushConfig.getCleanSession(getApplicationContext())==1){
            cleanSession=true;
        }else {
            cleanSession=false;
        }
        try {
            // 创建MqttClient对象和ConnectOptions对象
            client = new MqttClient(serverUri,clientId,new org.eclipse.paho.client.mqttv3.persist.MemoryPersistence());
            options = new MqttConnectOptions();
            options.setCleanSession(cleanSession);
            options.setUserName(userName);
            options.setPassword(password.toCharArray());
            options.setConnectionTimeout(10);
            options.setKeepAliveInterval(20);
            // 设置回调
            client.setCallback(new MqttCallback() {
                // Only logs the Throwable; reconnecting is left to the 10 s checker in
                // startConnectionCheck.
                @Override
                public void connectionLost(Throwable throwable) {
                    PushLog.log("push_connectionLost----->" + throwable.toString());
                }

                @Override
                public void messageArrived(String s, MqttMessage mqttMessage) throws Exception {
                    // subscribe后得到的消息会执行到这里面
                    PushLog.log("push_messageArrived------>"+mqttMessage.toString());
                    android.os.Message message = new android.os.Message();
                    message.what = 1;
                    // An exception from fromJson escapes the callback, which declares throws
                    // Exception, so no Message is posted and nextMessageId is not advanced for that
                    // payload.
                    message.obj = JsonUtils.fromJson(mqttMessage.toString(), PushBean.class);
                    message.arg1 = nextMessageId;
                    handler.sendMessage(message);
                    nextMessageId++;
                }

                @Override
                public void deliveryComplete(org.eclipse.paho.client.mqttv3.IMqttDeliveryToken iMqttDeliveryToken) {
                    PushLog.log("push_deliveryComplete------>"+iMqttDeliveryToken.toString()+"---->"+iMqttDeliveryToken.isComplete());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void scheduleRestart(Context context, int seconds) {
        AlarmManager am = (AlarmManager) context.getSystemService(ALARM_SERVICE);
        // seconds * 1000 is int arithmetic; with the 5 from onDestroy the alarm fires 5000 ms from
        // now, and RTC_WAKEUP wakes the device for it.
        am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + seconds * 1000, createPendingIntent(context));
    }


    /**
     * Puts the bean into the bundle under pushData as a Serializable and the id its message was
     * given on arrival under messageId, then broadcasts it with the com.push.receiver.ACTION_PUSH_ARRIVED action.
     */
    private void sendArrivedBroadcast(PushDataBean pushDataBean, int messageId){
        Intent intent=new Intent("com.push.receiver.ACTION_PUSH_ARRIVED");
        intent.setPackage(getPackageName());
        Bundle bundle=new Bundle();
        bundle.putSerializable("pushData",pushDataBean);
        bundle.putInt("messageId",messageId);
        intent.putExtras(bundle);
        this.sendBroadcast(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service runs only when it is started.
        return null;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PushLog.log("push_service_status---->onCreate");
        // initMqtt has to come before startConnectionCheck, because the first check runs with zero
        // delay and dereferences client.
        initMqtt();
        startConnectionCheck();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PushLog.log("push_service_status---->onDestroy");
        try {
            // Stops any further checks; a connectAsync thread that has already started can still
            // finish.
            checkExecutor.shutdown();
            if(client != null){
                // Only an MqttException thrown here is caught; any other exception leaves the method before
                // scheduleRestart runs.
                client.disconnect();
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
        // Armed on every destroy, so a stopped service comes back about 5 s later.
        scheduleRestart(this, 5);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 开启Mqtt客户端链接检测。如果未链接，则进行连接。
     */
    private void startConnectionCheck() {
        checkExecutor = Executors.newSingleThreadScheduledExecutor();
        // The first run is immediate and the period is 10000 ms; each tick where client.isConnected()
        // returns false starts a new connectAsync thread.
        checkExecutor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                if(!client.isConnected()){
                    connectAsync();
                }
            }
        }, 0, 10000, TimeUnit.MILLISECONDS);
    }

    /**
     * 异步连接Mqtt服务器。
     */
    private void connectAsync(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs on its own thread so the executor tick returns at once. Success posts
                    // what 2; any Exception posts what 3, which the handler only logs.
                    client.connect(options);
                    android.os.Message message = new android.os.Message();
                    message.what = 2;
                    // 发送消息到Handler
                    handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                    android.os.Message message = new android.os.Message();
                    message.what = 3;
                    handler.sendMessage(message);
                }
            }
        }).start();
    }
}
