/*
 * Gathers every view the search screen's presenter drives: the keyword box and the strip showing
 * the current keyword and result count, the hot, category and history tag flows with the
 * clear-history control, the recommend list, the related-word ListView, and the result
 * RecyclerView with its GridLayoutManager, sort-and-filter bar, filter drawer and pull-to-load
 * layout. Loading, error-reload and floating-button views complete it. It declares getters only
 * and keeps no state.
 */
package com.garvatec.shoppingguide.ui.activity.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvatec.shoppingguide.ui.widget.CleanableEditText;
import com.garvatec.shoppingguide.ui.widget.GoodsListOrderByFilterView;
import com.garvatec.shoppingguide.util.SpaceItemDecoration;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The single-screen goods search (GoodsSearchActivity) as its presenter sees it; every getter
 * returns the bound view of the same name.
 */
public interface SearchView {
    Activity getActivity();

    Intent getLaunchIntent();

    ToggleButton getTgbtnListGird();

    /**
     * GoodsListOrderByFilterView.init takes a DrawerLayout to hold its filter panel, such as the
     * one returned by getDrawerFilter.
     */
    GoodsListOrderByFilterView getOrderByView();

    LinearLayout getLinearErrorReload();

    Button getBtnErrorReload();

    DrawerLayout getDrawerFilter();

    RelativeLayout getRelativeSearchResult();

    RelativeLayout getRelativeSearchRecommend();

    CleanableEditText getEdtSearchKeyword();

    LinearLayout getLinearSearchKeywordAndResult();

    LinearLayout getLinearSearchKeywordAndResultClick();

    TextView getTvSearchKeyword();

    TextView getTvSearchResultNum();

    LinearLayout getLinearResultRemind();

    LinearLayout getLinearRightSearch();

    LinearLayout getLinearListGird();

    LinearLayout getLinearHotList();

    LinearLayout getLinearCategoryList();

    LinearLayout getLinearHistoryList();

    TagFlowLayout getFlowlayoutSearchHot();

    TagFlowLayout getFlowlayoutSearchCategory();

    TagFlowLayout getFlowlayoutSearchHistory();

    LinearLayout getLinearClearHistory();

    RecyclerView getRecyclerViewSearchRecommend();

    RelativeLayout getLayoutSearchWordRelative();

    ListView getListRelativeSearchWord();

    LinearLayout getLinearLoading();

    TextView getTvLoadingMessage();

    RecyclerView getRecyResult();

    GridLayoutManager getResultLayoutManager();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    TextView getTvFloatBtnNumCurrent();

    TextView getTvFloatBtnNumTotal();

    LinearLayout getLinearFloatBtnToTop();

    /**
     * Two spacing decorations, named for the list form and the grid form of the results.
     */
    SpaceItemDecoration getListSpaceDecoration();

    SpaceItemDecoration getGridSpaceDecoration();
}
