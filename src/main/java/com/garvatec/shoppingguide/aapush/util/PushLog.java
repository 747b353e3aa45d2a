/*
 * Writes debug-level lines to the Android log, under the tag push unless the caller passes its
 * own.
 */
package com.garvatec.shoppingguide.aapush.util;

import android.util.Log;

/**
 * Log output of the push code.
 */
public class PushLog {

    private static final String TAG = "push";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void logWithTag(String tag, String msg) {
        Log.d(tag, msg);
    }
}
