/*
 * Shows one rush-buy time slot's goods as a vertical list and hands the loading to a
 * RushBuyPresenter, which reaches the views back through the LinearGoodsListView getters.
 * newInstance stores the slot's RushBuyRoundTab in the arguments and createView restores it.
 * initViews creates the presenter, and initData builds the layout manager, sets isInitialized and
 * calls loadData. loadData acts only while the page is visible and initialized: while the recycler
 * has no adapter it starts the presenter and loads page one, and otherwise it only asks for a
 * preload around the last visible row. Pull-to-refresh reloads page one, and page-start and
 * page-end statistics follow lazy loading and invisibility.
 */
package com.garvatec.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.presenter.fpresenter.RushBuyPresenter;
import com.garvatec.shoppingguide.presenter.fpresenter.contract.RushBuyContract;
import com.garvatec.shoppingguide.ui.fragment.base.BaseFragment;
import com.garvatec.shoppingguide.ui.fragment.view.LinearGoodsListView;
import com.garvatec.shoppingguide.ui.widget.BetterRecyclerView;
import com.garvatec.shoppingguide.ui.widget.tablayout.RushBuyRoundTab;
import com.garvatec.shoppingguide.util.SpaceItemDecoration;
import com.garvatec.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.api.StatAgent;

/**
 * ddq-单个时间点对应的商品列表显示页面
 */

public class RushBuyGoodsListFragment extends BaseFragment implements
        OnRefreshListener,
        OnItemClickListener,
        LinearGoodsListView {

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
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;

    /**
     * createView replaces this with the tab passed to newInstance, so the default instance is only
     * what getIndicator returns before that.
     */
    private RushBuyRoundTab indicator = new RushBuyRoundTab();
    private  int                  pageIndex = 0;
    /**
     * Set in initViews. loadData dereferences it, so initViews has to run before initData.
     */
    private RushBuyContract presenter;
    /**
     * Null until initData, and both loadData's preload branch and getLayoutManager depend on it.
     */
    private LinearLayoutManager   layoutManager;

    // ddq-当前item显示是否处于可见状态。0：不可见；1：可见
    public static int visibleState = 0;

    /**
     * The tab travels as a Serializable argument, and createView reads it back whenever the
     * fragment's view is created.
     */
    public static RushBuyGoodsListFragment newInstance(RushBuyRoundTab indicator ) {
        Bundle args = new Bundle();
        args.putSerializable("indicator",indicator);
        RushBuyGoodsListFragment fragment = new RushBuyGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Ends the statistics page begun in dispatchLazyLoad, but only when hasLoadedData is set, so a
     * fragment hidden before any load sends no page end.
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (hasLoadedData){
            StatAgent.onPageEnd();
        }
    }

    @Override
    protected void loadData() {
        LogUtil.log("isVisible-->"+isVisibleToUser);
        // initData sets isInitialized immediately before its own call here, so the recycler and
        // layoutManager are configured whenever this branch runs.
        if (isVisibleToUser && isInitialized) {
            // A preload for position 1 is requested on every visible pass, before the adapter
            // check.
            presenter.preloadOnScroll(1);
            // A missing adapter means the list was never filled. presenter.init and the first-page
            // request run only while activity is present, and otherwise nothing loads on this
            // pass.
            if (recyclerGoodsList.getAdapter() == null) {
                if (activity != null){
                    presenter.init();
                    presenter.loadFirstPage(70004);
                }
            } else {
                // Later passes preload from the last row the layout manager shows, for example
                // position 12 when rows 8 to 12 are on screen.
                presenter.preloadOnScroll(layoutManager.findLastVisibleItemPosition());
            }
        }
    }
    @Override
    protected void initData() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10010, 0));
        isInitialized = true;
        loadData();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initViews() {
        presenter = new RushBuyPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }



    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public RushBuyRoundTab getIndicator() {
        return indicator;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyBaseView() {
        return relativeEmptyBase;
    }

    /**
     * This page has none of the float-button views, so callers of
     * LinearGoodsListView get null from these getters.
     */
    @Override
    public RelativeLayout getFloatBtnLayout() {
        return null;
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return null;
    }

    @Override
    public TextView getFloatBtnNumCurrentText() {
        return null;
    }

    @Override
    public TextView getFloatBtnNumTotalText() {
        return null;
    }

    /**
     * Fields are bound on the view the base class returns, and they stay valid until onDestroyView
     * unbinds them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return null;
    }

    @Override
    public LinearLayout getErrorLinearLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLinearLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
        // getArguments is non-null only for instances built by newInstance, so a fragment created
        // any other way throws here.
        indicator = (RushBuyRoundTab) getArguments().getSerializable("indicator");
    }

    /**
     * Reloads page one through the presenter, passing 70001 where loadData's first load passes
     * 70004.
     */
    @Override
    public void onRefresh() {
        presenter.loadFirstPage(70001);
    }



    @Override
    protected void dispatchLazyLoad() {
        super.dispatchLazyLoad();
        // The page name joins the class name and the tab title, for example
        // RushBuyGoodsListFragment_ followed by the title, so each time slot is counted
        // separately.
        StatAgent.onPageStart(this.getClass().getSimpleName()+"_"+indicator.getTitle());
    }

    /**
     * Unbinding after super nulls every view field, so getters such as getRecyclerView return null
     * until the view is created again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * visibleState is static, so every instance writes the same flag. The last onResume or onPause by
     * any instance decides its value.
     */
    @Override
    public void onResume() {
        super.onResume();
        visibleState = 1;
    }

    @Override
    public void onPause() {
        super.onPause();
        visibleState = 0;
    }

}
