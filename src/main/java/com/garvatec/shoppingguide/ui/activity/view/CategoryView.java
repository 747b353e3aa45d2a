package com.garvatec.shoppingguide.ui.activity.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvatec.shoppingguide.ui.widget.GoodsListOrderByView;

/**
 * One category's goods list screen as CategoryGoodsPresenter sees it. The floating button views
 * go to ListPagingUtil: getFloatButton is the whole button, getPageNumLayout its position count
 * and getBackTopButton its back-to-top part.
 */
public interface CategoryView {
    Activity getHostActivity();

    Intent getHostIntent();

    RecyclerView getRecyclerView();

    GridLayoutManager getLayoutManager();

    SwipeToLoadLayout getSwipeRefreshLayout();

    GoodsListOrderByView getOrderByView();

    View getLoadingView();

    View getErrorLayout();

    Button getRetryButton();

    View getFloatButton();

    View getPageNumLayout();

    View getBackTopButton();

    TextView getCurrentPageText();

    TextView getTotalPageText();
}
