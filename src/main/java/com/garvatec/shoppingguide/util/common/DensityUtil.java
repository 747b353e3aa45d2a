/*
 * Converts between dp and pixels using the display's density, and reports the screen size in
 * pixels from the same DisplayMetrics.
 */
package com.garvatec.shoppingguide.util.common;

import android.content.Context;

/**
 * Conversions between dp and pixels, and the screen size in pixels.
 */
public class DensityUtil {

    public static int dpToPx(Context context, double dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds half up: 3dp at density 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dp * density + 0.5);
    }

    public static int pxToDp(Context context, int px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
