/*
 * onReceive takes the serialized PushDataBean and the message id from the broadcast, and
 * showNotification builds the notification whose tap target comes from indexIntent. The message id
 * is both the notification id and the PendingIntent request code, so each distinct id gets its own
 * notification and pending intent, while a repeated id replaces the earlier one. showNotification
 * and indexIntent are static, so they can be called without a receiver.
 */
package com.garvatec.shoppingguide.aapush.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.aapush.bean.IntentDataBean;
import com.garvatec.shoppingguide.aapush.bean.PushDataBean;
import com.garvatec.shoppingguide.aapush.util.PushLog;

/**
 * Receives com.push.receiver.ACTION_PUSH_ARRIVED from the push service and shows the message as a
 * notification. Tapping it opens the home screen with the extras IndexActivity reads
 * (INTENT_FROM_TYPE = intent_tag_push_start and the IntentDataBean under intentBean).
 */
public class PushArrivedReceiver extends BroadcastReceiver {

    private static final String CHANNEL_ID = "push";
    private static final String INDEX_ACTIVITY = "com.garvatec.shoppingguide.ui.activity.IndexActivity";

    @Override
    public void onReceive(Context context, Intent intent) {
        // With no pushData extra the cast yields null: the arrival is still logged but nothing is
        // shown. A missing messageId reads as 0.
        PushDataBean pushData = (PushDataBean) intent.getSerializableExtra("pushData");
        PushLog.log("push_arrived---->" + intent.getIntExtra("messageId", 0));
        if (pushData != null) {
            showNotification(context, intent.getIntExtra("messageId", 0), pushData.getTitle(),
                    pushData.getContent(), pushData.getIntentBean());
        }
    }

    public static void showNotification(Context context, int id, String title, String text, IntentDataBean intentBean) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O on; creating one again with the same id
        // on each message keeps the existing channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // FLAG_UPDATE_CURRENT makes a pending intent with the same request code carry the newest
        // intentBean rather than the first one.
        PendingIntent contentIntent = PendingIntent.getActivity(context, id, indexIntent(context, intentBean),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build();
        manager.notify(id, notification);
    }

    /**
     * The intent that opens the home screen at the page intentBean names.
     */
    public static Intent indexIntent(Context context, IntentDataBean intentBean) {
        // Targets the home screen by class name string, so this package does not import the
        // activity.
        Intent intent = new Intent().setClassName(context, INDEX_ACTIVITY);
        // Needed because the Context that starts it can be a receiver or service rather than an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("INTENT_FROM_TYPE", "intent_tag_push_start");
        intent.putExtra("intentBean", intentBean);
        return intent;
    }
}
