/*
 * Shows a two-column goods grid inside a SwipeToLoadLayout and hands all loading to a
 * CategoryGoodsPresenter, which reaches the screen back through the CategoryView getters. The
 * presenter is built in initListeners and used in initViews, so initListeners must run before
 * initViews. The first load and each pull-to-refresh both go through presenter.loadData, and the
 * two calls differ only in the code they pass. Most getters look their view up with findViewById
 * on every call; only the recycler, its layout manager and the swipe layout are kept in fields.
 */
package com.garvatec.shoppingguide.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.presenter.apresenter.CategoryGoodsPresenter;
import com.garvatec.shoppingguide.presenter.apresenter.contract.CategoryGoodsContract;
import com.garvatec.shoppingguide.ui.activity.base.BaseActivity;
import com.garvatec.shoppingguide.ui.activity.view.CategoryView;
import com.garvatec.shoppingguide.ui.widget.GoodsListOrderByView;

/**
 * 分类商品列表: the goods of the category in the category_tag extra, titled with intent_title,
 * sorted by the order stored for that category. CategoryGoodsPresenter does the work.
 */
public class CategoryGoodsListActivity extends BaseActivity implements CategoryView, OnRefreshListener {

    /**
     * Typed by the contract, so the screen reaches the presenter only through the contract's
     * methods; it stays null until initListeners runs.
     */
    private CategoryGoodsContract presenter;
    private RecyclerView recyclerGoodsList;
    private GridLayoutManager layoutManager;
    private SwipeToLoadLayout swipeToLoadLayout;

    @Override
    protected void initBeforeView() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_list;
    }

    @Override
    public void initListeners() {
        presenter = new CategoryGoodsPresenter(this);
        // The activity itself handles this back click in onClick.
        findViewById(R.id.linear_left_back).setOnClickListener(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_goods_list_title)).setText(intent.getStringExtra("intent_title"));
        // The recycler carries the id swipe_target, the id SwipeToLoadLayout looks for as its
        // scrolling child.
        recyclerGoodsList = (RecyclerView) findViewById(R.id.swipe_target);
        layoutManager = new GridLayoutManager(this, 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Both presenter calls need the presenter created in initListeners and the views found
        // above.
        presenter.initOrderByRecord();
        presenter.initOrderByView();
    }

    @Override
    protected void initAfterView() {
        // Initial load; onRefresh passes 70001 instead, and each code is handed to the presenter
        // unchanged.
        presenter.loadData(70002);
    }

    @Override
    public void onRefresh() {
        presenter.loadData(70001);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.linear_left_back) {
            finish();
        }
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public Intent getHostIntent() {
        // The intent field comes from BaseActivity, so through this getter the presenter sees the
        // same intent that supplied the title.
        return intent;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public SwipeToLoadLayout getSwipeRefreshLayout() {
        return swipeToLoadLayout;
    }

    @Override
    public GoodsListOrderByView getOrderByView() {
        // The view is found anew on each call rather than cached, as in the getters below.
        return (GoodsListOrderByView) findViewById(R.id.order_view_goods_list);
    }

    @Override
    public View getLoadingView() {
        return findViewById(R.id.linear_loading);
    }

    @Override
    public View getErrorLayout() {
        return findViewById(R.id.linear_error_reload);
    }

    @Override
    public Button getRetryButton() {
        return (Button) findViewById(R.id.btn_error_reload);
    }

    @Override
    public View getFloatButton() {
        return findViewById(R.id.relative_float_btn);
    }

    @Override
    public View getPageNumLayout() {
        return findViewById(R.id.linear_float_btn_num);
    }

    @Override
    public View getBackTopButton() {
        return findViewById(R.id.linear_float_btn_to_top);
    }

    @Override
    public TextView getCurrentPageText() {
        return (TextView) findViewById(R.id.tv_float_btn_num_current);
    }

    @Override
    public TextView getTotalPageText() {
        return (TextView) findViewById(R.id.tv_float_btn_num_total);
    }
}
