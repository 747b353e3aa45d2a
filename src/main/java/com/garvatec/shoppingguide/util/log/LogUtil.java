package com.garvatec.shoppingguide.util.log;

import android.util.Log;

import com.garvatec.shoppingguide.config.AppFlags;

/**
 * The app's debug log. Writes to android.util.Log only while AppFlags.debugMode is on.
 */
public class LogUtil {

    private static final String TAG = "ShoppingGuide";

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        if (AppFlags.debugMode) {
            Log.d(tag, msg);
        }
    }
}
