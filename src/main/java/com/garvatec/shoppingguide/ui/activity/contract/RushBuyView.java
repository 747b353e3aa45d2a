/*
 * Hands the rush-buy presenter its host typed as a BaseActivity rather than a plain Activity,
 * together with the view pager, the loading layout and the tab background.
 */
package com.garvatec.shoppingguide.ui.activity.contract;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garvatec.shoppingguide.ui.activity.base.BaseActivity;
import com.garvatec.shoppingguide.ui.widget.HackyViewPager;

/**
 * The rush-buy screen as RushBuyPresenter sees it.
 */
public interface RushBuyView {
    BaseActivity getHostActivity();

    HackyViewPager getViewPager();

    LinearLayout getLoadingLayout();

    RelativeLayout getTabBackground();
}
