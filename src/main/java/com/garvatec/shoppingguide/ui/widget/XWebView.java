/*
 * A WebView subclass that adds nothing of its own: each constructor passes its arguments straight
 * to WebView, so it can be built in code or inflated from layout XML.
 */
package com.garvatec.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView of the home screen's effects layer.
 */
public class XWebView extends WebView {

    public XWebView(Context context) {
        super(context);
    }

    public XWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
