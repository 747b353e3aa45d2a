package com.garvatec.shoppingguide.ui.widget.toast;

import android.widget.Toast;

import com.garvatec.shoppingguide.GuideApplication;

/**
 * Short toasts that need no Context at hand.
 */
public class ToastUtil {

    public static void show(String text) {
        Toast.makeText(GuideApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
