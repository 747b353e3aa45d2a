package com.garvatec.shoppingguide.database.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Description : 应用配置 kept in SharedPreferences: the whole-web search switch, the last
 * clipboard keyword offered for search, and the request id that RequestBuilder sends.
 */

public class AppConfig {

    private static final String PREFS = "app_config";
    private static final String KEY_SEARCH_ALL_SWITCH = "search_all_switch";
    private static final String KEY_CLIPBOARD_KEYWORD = "clipboard_keyword";
    private static final String KEY_REQUEST_ID = "request_id";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * 1 shows the whole-web search; 0 (also when never set) hides it.
     */
    public static int getSearchAllSwitch(Context context) {
        return prefs(context).getInt(KEY_SEARCH_ALL_SWITCH, 0);
    }

    public static void setSearchAllSwitch(Context context, int value) {
        prefs(context).edit().putInt(KEY_SEARCH_ALL_SWITCH, value).apply();
    }

    /**
     * Never null: "" when no keyword was stored.
     */
    public static String getClipboardKeyword(Context context) {
        return prefs(context).getString(KEY_CLIPBOARD_KEYWORD, "");
    }

    public static void setClipboardKeyword(Context context, String keyword) {
        prefs(context).edit().putString(KEY_CLIPBOARD_KEYWORD, keyword).apply();
    }

    /**
     * "" when no id was stored yet.
     */
    public static String getRequestId(Context context) {
        return prefs(context).getString(KEY_REQUEST_ID, "");
    }

    public static void saveRequestId(Context context, String requestId) {
        prefs(context).edit().putString(KEY_REQUEST_ID, requestId).apply();
    }
}
