/*
 * Declares the views a presenter drives for a keyword-driven goods grid. These are the recycler,
 * the swipe layout with its GridLayoutManager, a GoodsListOrderByView sort bar, loading and error
 * layouts with a reload button, generically named layout and text getters, and a news view. Every
 * member is a getter, so the implementing screen owns all the views.
 */
package com.garvatec.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvatec.shoppingguide.ui.widget.BetterRecyclerView;
import com.garvatec.shoppingguide.ui.widget.GoodsListOrderByView;

/**
 * Grid list with keyword, sort bar, float-button views and error reload button.
 */
public interface GoodsSortView {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getKeyword();
    SwipeToLoadLayout getSwipeToLoadLayout();

    GridLayoutManager getGridLayoutManager();

    RelativeLayout getRelativeLayout();

    LinearLayout getLinearLayout();
    TextView getTextView();
    TextView getTotalTextView();

    LinearLayout getToTopLayout();
    LinearLayout getErrorLinearLayout();
    LinearLayout getLoadingLinearLayout();

    GoodsListOrderByView getOrderByView();
    Button getErrorReloadButton();

    View getNewsView();
}
