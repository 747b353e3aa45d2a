package com.garvatec.shoppingguide.ui.activity.view;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hanks.htextview.HTextView;

/**
 * The start page as its presenter sees it: the start picture, the app name, the countdown seconds
 * and the skip button.
 */
public interface LauncherView {
    ImageView getLogoImage();

    Activity getActivity();

    TextView getAppNameText();

    TextView getSecondText();

    HTextView getHtvAppName();

    LinearLayout getSkipLayout();
}
