/*
 * Gives the in-app page presenter the same set of views as the outside-page contract: launching
 * Intent, AdvancedWebView, progress bar, title, reload layout with image and the host Activity.
 */
package com.garvatec.shoppingguide.ui.activity.contract;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import im.delight.android.webview.AdvancedWebView;

/**
 * The in-app web page screen as WebViewPresenterImpl sees it.
 */
public interface WebViewView {
    Intent getActivityIntent();

    AdvancedWebView getWebView();

    ProgressBar getProgressBar();

    TextView getTitleView();

    LinearLayout getLinearWebReload();

    ImageView getImageWebReload();

    Activity getActivity();
}
