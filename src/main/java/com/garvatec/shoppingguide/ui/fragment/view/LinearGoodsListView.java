/*
 * Declares the views a presenter drives for a vertical goods list tied to one rush-buy tab. These
 * are the recycler, the swipe layout with its LinearLayoutManager, an empty-state view, the
 * float-button views, and the loading, error and reload views. It matches RushBuyView except that
 * getIndicator supplies a RushBuyRoundTab where RushBuyView has getRoundBean.
 */
package com.garvatec.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvatec.shoppingguide.ui.widget.BetterRecyclerView;
import com.garvatec.shoppingguide.ui.widget.tablayout.RushBuyRoundTab;

/**
 * Implemented by RushBuyGoodsListFragment, which returns null from the float-button getters.
 * A presenter using this interface has to tolerate null there.
 */
public interface LinearGoodsListView {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    RushBuyRoundTab getIndicator();

    SwipeToLoadLayout getSwipeToLoadLayout();
    /**
     * In RushBuyGoodsListFragment this is null until initData has run.
     */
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
