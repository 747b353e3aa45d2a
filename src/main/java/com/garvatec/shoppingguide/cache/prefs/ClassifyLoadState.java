package com.garvatec.shoppingguide.cache.prefs;

import android.content.Context;

/**
 * Description : 分类加载状态: 1 once the Today categories were loaded from the server and stored.
 */

public class ClassifyLoadState {

    private static final String PREFS = "app_config";
    private static final String KEY_LOAD_STATE = "classify_load_state";

    /**
     * 0 when never saved.
     */
    public static int getLoadState(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_LOAD_STATE, 0);
    }

    public static void saveLoadState(Context context, int state) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY_LOAD_STATE, state).apply();
    }
}
