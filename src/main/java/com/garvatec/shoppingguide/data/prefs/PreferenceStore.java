package com.garvatec.shoppingguide.data.prefs;

import android.content.Context;

/**
 * Description : the index a goods list adapter last saved.
 */

public class PreferenceStore {

    private static final String PREFS = "app_config";
    private static final String KEY_INDEX = "goods_list_index";

    public static void save(Context context, int index) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY_INDEX, index).apply();
    }
}
