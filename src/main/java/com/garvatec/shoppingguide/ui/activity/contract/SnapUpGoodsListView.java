/*
 * Declares what a snap-up goods list screen hands to its presenter: the host Activity and its
 * launching Intent, the goods RecyclerView with its GridLayoutManager, the sort bar and the
 * pull-to-load layout, spacing and divider decorations, the error-reload, empty and loading views
 * with a message, and the floating button with its position count and back-to-top part. It is
 * getters only and keeps no state.
 */
package com.garvatec.shoppingguide.ui.activity.contract;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvatec.shoppingguide.ui.widget.GoodsListOrderByView;
import com.garvatec.shoppingguide.util.SpaceItemDecoration;

/**
 * The snap-up list screen as SnapUpPresenter sees it.
 */
public interface SnapUpGoodsListView {
    Activity getActivity();

    Intent getActivityIntent();

    SpaceItemDecoration getSpaceDecoration();

    SpaceItemDecoration getDividerDecoration();

    Button getBtnErrorReload();

    LinearLayout getLinearErrorReload();

    View getEmptyLayout();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearLoading();

    TextView getLoadingMessage();

    LinearLayout getLinearFloatBtnNum();

    TextView getTvFloatBtnNumCurrent();

    TextView getTvFloatBtnNumTotal();

    LinearLayout getLinearFloatBtnToTop();

    RecyclerView getRecyclerGoodsList();

    GridLayoutManager getLayoutManager();

    GoodsListOrderByView getOrderByView();
}
