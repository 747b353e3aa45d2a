/*
 * Stand-in for the receiver base class of Baidu Cloud Push (the push SDK is not served by Maven
 * Central and the push service is not rebuilt). It hands each broadcast to the callback a
 * subclass overrides, by intent action and extras:
 *
 *   action com.baidu.android.pushservice.action.MESSAGE
 *       -> onMessage(message, custom)            extras "message", "custom_content"
 *   action com.baidu.android.pushservice.action.notification.CLICK
 *       -> onNotificationClicked(title, description, custom)
 *   action com.baidu.android.pushservice.action.notification.ARRIVED
 *       -> onNotificationArrived(title, description, custom)
 *                                                extras "title", "description", "custom_content"
 *   action com.baidu.android.pushservice.action.RECEIVE, by extra "method":
 *       "bind"      -> onBind(errorCode, appid, userId, channelId, requestId)
 *                      extras "app_id", "user_id", "channel_id"
 *       "unbind"    -> onUnbind(errorCode, requestId)
 *       "set_tags"  -> onSetTags(errorCode, successTags, failTags, requestId)
 *       "del_tags"  -> onDelTags(errorCode, successTags, failTags, requestId)
 *                      string-list extras "success_tags", "fail_tags"
 *       "list_tags" -> onListTags(errorCode, tags, requestId)   string-list extra "tags"
 *     every RECEIVE also carries int "error_code" (0 = success) and "request_id".
 */
package com.baidu.android.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_MESSAGE = "com.baidu.android.pushservice.action.MESSAGE";
    public static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";
    public static final String ACTION_NOTIFICATION_CLICK =
            "com.baidu.android.pushservice.action.notification.CLICK";
    public static final String ACTION_NOTIFICATION_ARRIVED =
            "com.baidu.android.pushservice.action.notification.ARRIVED";

    public abstract void onBind(Context context, int errorCode, String appid, String userId,
                                String channelId, String requestId);

    public abstract void onUnbind(Context context, int errorCode, String requestId);

    public abstract void onMessage(Context context, String message, String customContentString);

    public abstract void onNotificationClicked(Context context, String title, String description,
                                               String customContentString);

    public abstract void onNotificationArrived(Context context, String title, String description,
                                               String customContentString);

    public abstract void onSetTags(Context context, int errorCode, List<String> successTags,
                                   List<String> failTags, String requestId);

    public abstract void onDelTags(Context context, int errorCode, List<String> successTags,
                                   List<String> failTags, String requestId);

    public abstract void onListTags(Context context, int errorCode, List<String> tags,
                                    String requestId);

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_MESSAGE.equals(action)) {
            onMessage(context, intent.getStringExtra("message"), intent.getStringExtra("custom_content"));
        } else if (ACTION_NOTIFICATION_CLICK.equals(action)) {
            onNotificationClicked(context, intent.getStringExtra("title"),
                    intent.getStringExtra("description"), intent.getStringExtra("custom_content"));
        } else if (ACTION_NOTIFICATION_ARRIVED.equals(action)) {
            onNotificationArrived(context, intent.getStringExtra("title"),
                    intent.getStringExtra("description"), intent.getStringExtra("custom_content"));
        } else if (ACTION_RECEIVE.equals(action)) {
            int errorCode = intent.getIntExtra("error_code", 0);
            String requestId = intent.getStringExtra("request_id");
            String method = intent.getStringExtra("method");
            if ("bind".equals(method)) {
                onBind(context, errorCode, intent.getStringExtra("app_id"),
                        intent.getStringExtra("user_id"), intent.getStringExtra("channel_id"), requestId);
            } else if ("unbind".equals(method)) {
                onUnbind(context, errorCode, requestId);
            } else if ("set_tags".equals(method)) {
                onSetTags(context, errorCode, intent.getStringArrayListExtra("success_tags"),
                        intent.getStringArrayListExtra("fail_tags"), requestId);
            } else if ("del_tags".equals(method)) {
                onDelTags(context, errorCode, intent.getStringArrayListExtra("success_tags"),
                        intent.getStringArrayListExtra("fail_tags"), requestId);
            } else if ("list_tags".equals(method)) {
                onListTags(context, errorCode, intent.getStringArrayListExtra("tags"), requestId);
            }
        }
    }
}
