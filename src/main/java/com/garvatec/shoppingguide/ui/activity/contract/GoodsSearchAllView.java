/*
 * Gives the search results presenter each view of the screen through one interface: edit box,
 * keyword bar, tabs, related words, the result list with its refresh layout and spacing
 * decorations, the no-result recommendations, the error and loading panels, and the float page
 * counter with its back-to-top button.
 */
package com.garvatec.shoppingguide.ui.activity.contract;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvatec.shoppingguide.ui.widget.CleanableEditText;
import com.garvatec.shoppingguide.ui.widget.GoodsListOrderByView;
import com.garvatec.shoppingguide.util.SpaceItemDecoration;

/**
 * The whole-web search results screen as its presenter sees it. getSearchWordLayout is the
 * keyword bar shown over the edit box; getWordRelativeLayout holds the related-word list.
 */
public interface GoodsSearchAllView {
    Activity getActivity();

    /**
     * Activity already declares a public getIntent(), so an implementing activity meets this
     * method without writing it; getLaunchIntent has no such counterpart.
     */
    Intent getIntent();

    Intent getLaunchIntent();

    CleanableEditText getSearchEditText();

    GoodsListOrderByView getOrderByView();

    RelativeLayout getWordRelativeLayout();

    ListView getWordRelativeListView();

    LinearLayout getEditWordButton();

    LinearLayout getSearchWordLayout();

    TextView getSearchWordText();

    TextView getResultCountText();

    TextView getTabNormalText();

    TextView getTabSelectedText();

    LinearLayout getSearchButton();

    LinearLayout getCurrentSearchButton();

    RelativeLayout getResultLayout();

    SwipeToLoadLayout getSwipeRefreshLayout();

    RecyclerView getGoodsRecyclerView();

    GridLayoutManager getLayoutManager();

    RelativeLayout getNoResultLayout();

    RecyclerView getRecommendRecyclerView();

    LinearLayout getNetErrorLayout();

    Button getRetryButton();

    LinearLayout getLoadingLayout();

    TextView getLoadingText();

    RelativeLayout getFloatButton();

    LinearLayout getListNumLayout();

    TextView getListNumCurrentText();

    TextView getListNumTotalText();

    LinearLayout getGoTopButton();

    /**
     * Kept by the view, these let a presenter remove exactly the decoration instance it added,
     * since RecyclerView removes decorations by instance.
     */
    SpaceItemDecoration getTopDecoration();

    SpaceItemDecoration getBottomDecoration();
}
