/*
 * Receives callbacks through the push SDK's PushMessageReceiver base class. For each callback it
 * builds a one-line text of the arguments, logs it with TAG and passes it to showResult. The
 * message and notification callbacks also try to read a "mykey" entry from the custom-content
 * JSON, and that value stays local to the method. Bind and unbind additionally log a success line
 * when errorCode is 0. A message is shown as a notification and a notification click opens the
 * home screen, both at the page the custom content names (an IntentDataBean).
 */
package com.garvatec.shoppingguide.abdpush;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.garvatec.shoppingguide.aapush.bean.IntentDataBean;
import com.garvatec.shoppingguide.aapush.receiver.PushArrivedReceiver;
import com.garvatec.shoppingguide.aapush.util.JsonUtils;
import com.garvatec.shoppingguide.aapush.util.PushLog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送消息的回调类
 * 用于接受透传消息和通知的处理和对绑定,列举tag等反馈进行处理
 */
public class MyPushMessageReceiver extends PushMessageReceiver {
    /**
     * log的TAG
     */
    public static final String TAG = MyPushMessageReceiver.class.getSimpleName();

    /**
     * 接收绑定请求结果的函数。
     *
     * @param context   BroadcastReceiver的执行Context
     * @param errorCode 绑定接口返回值，0 - 成功
     * @param appid     应用id
     * @param userId    应用user id
     * @param channelId 应用channel id
     * @param requestId 向服务端发起的请求id
     */
    @Override
    public void onBind(Context context, int errorCode, String appid,
                       String userId, String channelId, String requestId) {
        // Every argument goes into the text, so userId and channelId end up in the PushLog output.
        String responseString = "onBind errorCode=" + errorCode
                + " appid=" + appid + " userId=" + userId + " channelId=" + channelId
                + " requestId=" + requestId;
        PushLog.logWithTag(TAG, responseString);

        // Only errorCode 0 counts as success; other codes appear in responseString but get no
        // further handling.
        if (errorCode == 0) {
            // 绑定成功
            PushLog.logWithTag(TAG, "绑定成功");
        }
        // Runs for every outcome, success or not.
        showResult(context, responseString);
    }

    /**
     * 接收透传消息的函数。
     *
     * @param context      上下文
     * @param message      推送的消息
     * @param customString 自定义内容,为空或者json字符串
     */
    @Override
    public void onMessage(Context context, String message, String customString) {
        String messageString = "透传消息 onMessage=\"" + message
                + "\" customContentString=" + customString;
        PushLog.logWithTag(TAG, messageString);

        // 自定义内容获取方式，mykey和myvalue对应通知推送时自定义内容中设置的键和值
        IntentDataBean intentBean = null;
        if (!TextUtils.isEmpty(customString)) {
            // Reached only when customString is neither null nor empty. Text that is not JSON
            // makes the constructor throw JSONException, which is caught and printed.
            JSONObject customJson = null;
            try {
                customJson = new JSONObject(customString);
                String myvalue = null;
                // isNull is true both when mykey is missing and when it holds JSON null, so
                // getString is called only on a present, non-null value.
                if (!customJson.isNull("mykey")) {
                    myvalue = customJson.getString("mykey");
                }
                // The custom content names the page to open, as an IntentDataBean.
                intentBean = JsonUtils.fromJson(customString, IntentDataBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // Shown as the push service shows its messages; a tap opens the home screen.
        PushArrivedReceiver.showNotification(context, messageString.hashCode(), null, message, intentBean);

        // Runs whether or not the custom content parsed.
        showResult(context, messageString);
    }

    /**
     * 接收通知点击的函数。
     *
     * @param context             上下文
     * @param title               推送的通知的标题
     * @param description         推送的通知的描述
     * @param customContentString 自定义内容，为空或者json字符串
     */
    @Override
    public void onNotificationClicked(Context context, String title,
                                      String description, String customContentString) {
        // Same shape as onMessage; title and description are quoted in the log text,
        // customContentString is not.
        String notifyString = "通知点击 onNotificationClicked title=\"" + title
                + "\" description=\"" + description + "\" customContent="
                + customContentString;
        PushLog.logWithTag(TAG, notifyString);

        // 自定义内容获取方式，mykey和myvalue对应通知推送时自定义内容中设置的键和值
        IntentDataBean intentBean = null;
        if (!TextUtils.isEmpty(customContentString)) {
            JSONObject customJson = null;
            try {
                customJson = new JSONObject(customContentString);
                String myvalue = null;
                if (!customJson.isNull("mykey")) {
                    myvalue = customJson.getString("mykey");
                }
                intentBean = JsonUtils.fromJson(customContentString, IntentDataBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // Opens the home screen at the page the custom content names.
        context.startActivity(PushArrivedReceiver.indexIntent(context, intentBean));

        showResult(context, notifyString);
    }


    /**
     * 接收通知到达的函数。
     */
    @Override
    public void onNotificationArrived(Context context, String title,
                                      String description, String customContentString) {
        // Handles an arrived notification exactly as onNotificationClicked handles a click,
        // differing only in the log prefix.
        String notifyString = "通知到达 onNotificationArrived  title=\"" + title
                + "\" description=\"" + description + "\" customContent="
                + customContentString;
        PushLog.logWithTag(TAG, notifyString);

        // 自定义内容获取方式，mykey和myvalue对应通知推送时自定义内容中设置的键和值
        if (!TextUtils.isEmpty(customContentString)) {
            JSONObject customJson = null;
            try {
                customJson = new JSONObject(customContentString);
                String myvalue = null;
                if (!customJson.isNull("mykey")) {
                    myvalue = customJson.getString("mykey");
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        showResult(context, notifyString);
    }


    /**
     * Results come as two lists that string concatenation prints in List form, e.g. [a, b]; a null
     * list prints as null.
     */
    @Override
    public void onSetTags(Context context, int errorCode,
                          List<String> successTags, List<String> failTags, String requestId) {
        String responseString = "onSetTags errorCode=" + errorCode
                + " successTags=" + successTags + " failTags=" + failTags
                + " requestId=" + requestId;
        PushLog.logWithTag(TAG, responseString);
        showResult(context, responseString);
    }

    /**
     * 接收取消绑定的反馈函数。
     */
    @Override
    public void onUnbind(Context context, int errorCode, String requestId) {
        // Same pattern as onBind: errorCode 0 adds the success line, and any other code only
        // appears in the text.
        String responseString = "onUnbind errorCode=" + errorCode
                + " requestId = " + requestId;
        PushLog.logWithTag(TAG, responseString);

        if (errorCode == 0) {
            // 解绑定成功
            PushLog.logWithTag(TAG, "解绑成功");
        }

        showResult(context, responseString);
    }

    /**
     * 接收列举tag的反馈函数。
     */
    @Override
    public void onListTags(Context context, int errorCode, List<String> tags,
                           String requestId) {
        // Unlike the other tag callbacks, this text leaves requestId out.
        String responseString = "onListTags errorCode=" + errorCode + " tags="
                + tags;
        PushLog.logWithTag(TAG, responseString);

        showResult(context, responseString);

    }

    /**
     * 接收删除tag的反馈函数。
     */
    @Override
    public void onDelTags(Context context, int errorCode,
                          List<String> successTags, List<String> failTags, String requestId) {
        // Same layout as onSetTags, for tag deletion results.
        String responseString = "onDelTags errorCode=" + errorCode
                + " successTags=" + successTags + " failTags=" + failTags
                + " requestId=" + requestId;
        PushLog.logWithTag(TAG, responseString);

        showResult(context, responseString);
    }


    //自定义输出结果展示，暂未实现
    private void showResult(Context context, String show) {
    }
}
