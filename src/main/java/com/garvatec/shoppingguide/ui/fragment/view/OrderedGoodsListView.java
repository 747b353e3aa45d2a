package com.garvatec.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvatec.shoppingguide.ui.widget.BetterRecyclerView;
import com.garvatec.shoppingguide.ui.widget.GoodsListOrderByView;

/**
 * 综合的有序排序接口View
 */

public interface OrderedGoodsListView {
    /**
     * Like GridListView, but it adds getOrderByView for the sort bar. The float button is split
     * into a relative layout, a linear layout and two text lines.
     */
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();
    String getKeyword();
    GoodsListOrderByView getOrderByView();

    SwipeToLoadLayout getSwipeToLoadLayout();

    GridLayoutManager getGridLayoutManager();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnNumLayout();
    TextView getFloatBtnNumCurrentText();
    TextView getFloatBtnNumTotalText();

    LinearLayout getFloatBtnToTopLayout();

    LinearLayout getErrorLinearLayout();
    LinearLayout getLoadingLinearLayout();
    Button getErrorReloadButton();

}
