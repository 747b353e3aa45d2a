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
     * Like GridListView, but it adds getOrderByView for the sort bar. The empty state is split
     * into a relative layout, a linear layout and two text lines.
     */
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();
    String getKeyword();
    GoodsListOrderByView getOrderByView();

    SwipeToLoadLayout getSwipeToLoadLayout();

    GridLayoutManager getGridLayoutManager();

    RelativeLayout getEmptyRelativeLayout();

    LinearLayout getEmptyLinearLayout();
    TextView getEmptyTextView();
    TextView getEmptySubTextView();

    LinearLayout getTertiaryLinearLayout();

    LinearLayout getErrorLinearLayout();
    LinearLayout getLoadingLinearLayout();
    Button getErrorReloadButton();

}
