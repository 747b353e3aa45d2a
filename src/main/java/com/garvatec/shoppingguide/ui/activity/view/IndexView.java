package com.garvatec.shoppingguide.ui.activity.view;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garvatec.shoppingguide.ui.widget.CircleImageView;
import com.garvatec.shoppingguide.ui.widget.NoScrollViewPager;

/**
 * The home screen as its presenter sees it: the page pager, the ad and welcome overlays (base,
 * picture and close button each) and the "others buy" banner.
 */
public interface IndexView {
    Activity getActivity();

    Intent getIntentData();

    CircleImageView getOtherBuyGoodsPic();

    NoScrollViewPager getViewPager();

    RelativeLayout getAdBaseLayout();

    ImageView getAdReminderImage();

    LinearLayout getAdCloseLayout();

    RelativeLayout getWelcomeBaseLayout();

    ImageView getWelcomeReminderImage();

    LinearLayout getWelcomeCloseLayout();

    LinearLayout getOtherBuyBaseLayout();

    LinearLayout getOtherBuyLayout();
}
