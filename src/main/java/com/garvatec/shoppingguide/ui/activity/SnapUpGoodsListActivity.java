/*
 * Shows a two-column grid of snap-up goods with pull-to-refresh and acts as the passive view for a
 * SnapUpPresenter. The activity only wires views and listeners. initListeners creates the
 * presenter with this activity, initViews reads the title extra and sets up the grid and refresh
 * listener, and initAfterView starts the first load. The presenter reaches everything else it
 * needs, such as the refresh layout, floating buttons and loading and error panels, through the
 * SnapUpGoodsListView getters. The presenter field is set only in initListeners, so that call must
 * come before onRefresh or initAfterView, or loadGoods runs on a null presenter.
 */
package com.garvatec.shoppingguide.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.presenter.apresenter.SnapUpPresenter;
import com.garvatec.shoppingguide.presenter.apresenter.contract.SnapUpGoodsListPresenter;
import com.garvatec.shoppingguide.ui.activity.contract.SnapUpGoodsListView;
import com.garvatec.shoppingguide.ui.activity.base.BaseActivity;
import com.garvatec.shoppingguide.ui.widget.GoodsListOrderByView;
import com.garvatec.shoppingguide.util.SpaceItemDecoration;

public class SnapUpGoodsListActivity extends BaseActivity implements SnapUpGoodsListView, OnRefreshListener {
    /**
     * Bound to the left back button; clicks on it close the page through onClick.
     */
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.image_left_back)
    ImageView imageLeftBack;
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;

    @Bind(R.id.order_view_goods_list)
    GoodsListOrderByView orderByView;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * The floating-button, error and loading views are never touched in this class; they are only
     * handed out through the view interface getters below.
     */
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;

    private SnapUpGoodsListPresenter presenter;
    private GridLayoutManager layoutManager;
    /**
     * Placeholder until initViews overwrites it with the intent_title extra, which is null when
     * the caller did not supply that extra.
     */
    private String title = "Title";

    /**
     * No spacing or divider decoration is exposed through the interface; the grid's spacing is
     * added directly in initViews instead.
     */
    @Override
    public SpaceItemDecoration getSpaceDecoration() {
        return null;
    }

    @Override
    public SpaceItemDecoration getDividerDecoration() {
        return null;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public View getEmptyLayout() {
        return findViewById(R.id.linear_empty_goods_list);
    }


    @Override
    protected void initBeforeView() {
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        title = intent.getStringExtra("intent_title");
        // Two items per row; getLayoutManager returns this same instance, so the presenter works
        // with the manager the grid actually uses.
        layoutManager = new GridLayoutManager(this, 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10006, 8));
        mSwipeToLoadLayout.setOnRefreshListener(this);
        tvGoodsListTitle.setText(title);

        // The activity does not declare View.OnClickListener itself, so it is a click listener
        // through its base class; clicks arrive in onClick.
        linearLeftBack.setOnClickListener(this);
    }

    /**
     * Pull-to-refresh reloads through the presenter with a code that differs from the one
     * initAfterView passes for the first load.
     */
    @Override
    public void onRefresh() {
        presenter.loadGoods(70001);
    }

    /**
     * Returned so the presenter, which holds only this view, can reach the refresh layout; nothing
     * in this class ends the refreshing state.
     */
    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public TextView getLoadingMessage() {
        return tvLoadingMessage;
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    @Override
    public TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    @Override
    public TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    @Override
    public RecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public Intent getActivityIntent() {
        return intent;
    }

    @Override
    public GoodsListOrderByView getOrderByView() {
        return orderByView;
    }

    @Override
    public void initListeners() {
        presenter = new SnapUpPresenter(this);
    }

    /**
     * Used by onClick for the back button; it just finishes the activity.
     */
    public void close() {
        finish();
    }

    @Override
    protected void initAfterView() {
        // Loads only while the grid has no adapter yet, so a repeat call after the list is filled
        // does not fetch again.
        if (recyclerGoodsList.getAdapter() == null) {
            presenter.loadGoods(70002);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onClick(View v) {
        // Only the back button id is handled; any other id falls through with no action.
        switch (v.getId()) {
            case R.id.linear_left_back:
                close();//返回 关闭页面
                break;
        }
    }



}
