package com.garvatec.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvatec.shoppingguide.ui.widget.BetterRecyclerView;

/**
 * Views a presenter drives for a grid list: the keyword, the refresh layout with its grid manager,
 * the float-button views and the no-network views.
 */
public interface GridListView {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getKeyword();

    SwipeToLoadLayout getSwipeToLoadLayout();
    GridLayoutManager getGridLayoutManager();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnNumLayout();
    TextView getFloatBtnNumCurrentText();

    TextView getFloatBtnNumTotalText();
    LinearLayout getFloatBtnToTopLayout();

    LinearLayout getNoNetLayout();
    Button getErrorReloadButton();

}
