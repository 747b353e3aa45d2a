/*
 * Exposes the launching Intent, the AdvancedWebView, a load progress bar, a title TextView, the
 * reload layout with its image and the host Activity to the presenter showing an outside page;
 * getters only, no state.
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
 * The outside web page screen as WebViewAdPresenterImpl sees it.
 */
public interface WebViewAdView {
    Intent getActivityIntent();

    AdvancedWebView getWebView();

    ProgressBar getProgressWebViewAd();

    TextView getTitleView();

    LinearLayout getLinearWebReload();

    ImageView getImageWebReload();

    Activity getActivity();
}
