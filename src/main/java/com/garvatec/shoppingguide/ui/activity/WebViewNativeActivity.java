package com.garvatec.shoppingguide.ui.activity;

/**
 * H5 page opened directly from a navigation entry: the same page screen as WebViewActivity
 * (intent_webview_address, optional intent_title).
 */
public class WebViewNativeActivity extends WebViewActivity {
}
