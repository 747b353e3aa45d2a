package com.garvatec.shoppingguide.database.local;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Description : 刷新间隔: the home refresh interval (seconds), the time of the last refresh of the
 * news header and the id of the notice the user closed last.
 */

public class RefreshIntervalStore {

    private static final String PREFS = "app_config";
    private static final String KEY_INTERVAL = "refresh_interval";
    private static final String KEY_LAST_REFRESH = "last_refresh_time";
    private static final String KEY_CLOSED_NOTICE = "closed_notice_id";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Seconds; 0 when no interval is configured.
     */
    public static long getInterval(Context context) {
        return prefs(context).getLong(KEY_INTERVAL, 0);
    }

    public static void setInterval(Context context, long seconds) {
        prefs(context).edit().putLong(KEY_INTERVAL, seconds).apply();
    }

    public static void recordRefresh(Context context) {
        prefs(context).edit().putLong(KEY_LAST_REFRESH, System.currentTimeMillis()).apply();
    }

    public static void recordNoticeClose(Context context, String noticeId) {
        prefs(context).edit().putString(KEY_CLOSED_NOTICE, noticeId).apply();
    }

    public static String getClosedNoticeId(Context context) {
        return prefs(context).getString(KEY_CLOSED_NOTICE, null);
    }
}
