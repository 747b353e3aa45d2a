package com.garvatec.shoppingguide.util.web;

import android.content.Context;
import android.content.Intent;

import com.garvatec.shoppingguide.ui.activity.WebViewAdActivity;

/**
 * Opens an outside web page, such as a shop's page, in the web page screen.
 */
public class WebPageLauncher {

    public static void open(Context context, String url, int type) {
        Intent intent = new Intent(context, WebViewAdActivity.class);
        intent.putExtra("intent_webview_address", url);
        intent.putExtra("intent_type", type);
        context.startActivity(intent);
    }
}
