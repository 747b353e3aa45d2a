/*
 * Declares the same view getters as LinearGoodsListView, except that the round comes as a
 * RushBuyRoundBean from getRoundBean instead of a tab. These cover the recycler, swipe layout,
 * LinearLayoutManager, empty view, float-button views, and the loading, error and reload views.
 */
package com.garvatec.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvatec.shoppingguide.model.RushBuyRoundBean;
import com.garvatec.shoppingguide.ui.widget.BetterRecyclerView;

public interface RushBuyView {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    RushBuyRoundBean getRoundBean();

    SwipeToLoadLayout getSwipeToLoadLayout();
    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyBaseView();

    RelativeLayout getFloatBtnLayout();
    LinearLayout getFloatBtnNumLayout();
    TextView getFloatBtnNumCurrentText();
    TextView getFloatBtnNumTotalText();

    LinearLayout getFloatBtnToTopLayout();

    LinearLayout getErrorLinearLayout();
    LinearLayout getLoadingLinearLayout();
    Button getErrorReloadButton();
}
