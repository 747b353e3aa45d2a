package com.garvatec.shoppingguide.util.navigation;

import android.app.Activity;
import android.content.Intent;

import com.garvatec.shoppingguide.ui.activity.WebViewActivity;

/**
 * Opens a link of the app in its own web page screen.
 */
public class UrlNavigator {

    public static void open(String url, Activity activity) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("intent_webview_address", url);
        intent.putExtra("intent_type", 30000);
        activity.startActivity(intent);
    }
}
