package com.garvatec.shoppingguide.database.local;

import android.content.Context;

/**
 * Description : 当前分类 cid: the Today category a push asked to open ("-1" for none).
 */

public class CurrentCidStore {

    private static final String PREFS = "app_config";
    private static final String KEY_CURRENT_CID = "current_cid";

    /**
     * "-1" when none was stored.
     */
    public static String getCurrentCid(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_CURRENT_CID, "-1");
    }

    public static void setCurrentCid(Context context, String cid) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_CURRENT_CID, cid).apply();
    }
}
