/*
 * Declares the views of a web page screen: an AdvancedWebView with a swipe layout, a progress bar,
 * and an error layout with a retry button.
 */
package com.garvatec.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import im.delight.android.webview.AdvancedWebView;

public interface WebPageView {
    Activity getHostActivity();
    SwipeToLoadLayout getSwipeToLoadLayout();

    AdvancedWebView getWebView();
    ProgressBar getProgressBar();
    LinearLayout getErrorReloadLayout();
    Button getRetryButton();

}
