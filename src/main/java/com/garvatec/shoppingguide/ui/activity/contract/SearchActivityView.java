/*
 * Exposes each part of the coupon search screen through getters, so the presenter can show, hide
 * and fill them without the activity's class. Unlike GoodsSearchAllView it declares no getIntent,
 * only getLaunchIntent; its order-by view is the filter variant, GoodsListOrderByFilterView, and
 * the filter container is a DrawerLayout.
 */
package com.garvatec.shoppingguide.ui.activity.contract;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvatec.shoppingguide.ui.widget.CleanableEditText;
import com.garvatec.shoppingguide.ui.widget.GoodsListOrderByFilterView;
import com.garvatec.shoppingguide.util.SpaceItemDecoration;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The coupon search results screen as GoodsSearchPresenter sees it: keyword bar and edit box, the
 * hot, category and history tag areas, related words, the result and recommendation lists, the
 * float buttons and the loading and error panels. getSearchWordLayout holds the related words.
 */
public interface SearchActivityView {
    Activity getActivity();

    /**
     * Implementations must write this themselves, as Activity has no method of this name.
     */
    Intent getLaunchIntent();

    CleanableEditText getSearchInput();

    View getSearchBox();

    LinearLayout getKeywordBar();

    TextView getKeywordText();

    TextView getResultCountText();

    View getSearchButton();

    View getSearchAllButton();

    TextView getTabDtkText();

    TextView getTabAllText();

    GoodsListOrderByFilterView getOrderByView();

    /**
     * Being a DrawerLayout, the filter container opens and closes its panel as a drawer.
     */
    DrawerLayout getFilterContainer();

    LinearLayout getHotContainer();

    TagFlowLayout getHotFlow();

    LinearLayout getCategoryContainer();

    TagFlowLayout getCategoryFlow();

    LinearLayout getHistoryContainer();

    TagFlowLayout getHistoryFlow();

    LinearLayout getClearHistoryButton();

    RelativeLayout getSearchWordLayout();

    ListView getSearchWordList();

    RelativeLayout getGoodsResultLayout();

    SwipeToLoadLayout getSwipeRefresh();

    RecyclerView getGoodsRecycler();

    GridLayoutManager getResultLayoutManager();

    RelativeLayout getEmptyView();

    RecyclerView getRecommendRecycler();

    LinearLayout getErrorLayout();

    Button getRetryButton();

    LinearLayout getLoadingLayout();

    TextView getLoadingMessage();

    /**
     * The float button, its page-number group, the current and total texts and the to-top button
     * come back separately, so each can be shown or changed on its own.
     */
    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    TextView getTvFloatBtnNumCurrent();

    TextView getTvFloatBtnNumTotal();

    LinearLayout getLinearFloatBtnToTop();

    /**
     * As with GoodsSearchAllView, a presenter can only remove a decoration from a RecyclerView by
     * the instance it added, and these getters keep both instances at hand.
     */
    SpaceItemDecoration getListSpaceDecoration();

    SpaceItemDecoration getGridSpaceDecoration();
}
