package com.garvatec.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Views for switching between the loading, error and content states of a page. getReloadButton
 * triggers a retry.
 */
public interface ErrorStateView {
    Activity getHostActivity();

    LinearLayout getLoadingLayout();
    FrameLayout getFrameLayout();
    RelativeLayout getRelativeLayout();
    LinearLayout getErrorReloadLayout();
    Button getReloadButton();
}
