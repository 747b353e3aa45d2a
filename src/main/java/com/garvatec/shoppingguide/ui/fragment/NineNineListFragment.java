/*
 * Lists goods for one category tag in a two-column grid, with pull-to-refresh, a sort-order bar, a
 * loading layout and an error-reload layout. It serves as the OrderedGoodsListView of a
 * NormalGoodsListPresenter. createView reads the tag from the arguments and initData creates the
 * presenter. initViews then sets up the grid, marks data as ready and calls loadData, which only
 * requests pages while the fragment is visible. The tag is used as the presenter's keyword and in
 * the statistics page names. The floating buttons belong to the parent IndexNineNineFragment and
 * are reached through its static getters.
 */
package com.garvatec.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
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
import com.garvatec.shoppingguide.presenter.fpresenter.NormalGoodsListPresenter;
import com.garvatec.shoppingguide.presenter.fpresenter.contract.NineNineListPresenter;
import com.garvatec.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.garvatec.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.garvatec.shoppingguide.ui.fragment.view.OrderedGoodsListView;
import com.garvatec.shoppingguide.ui.widget.BetterRecyclerView;
import com.garvatec.shoppingguide.ui.widget.GoodsListOrderByView;
import com.garvatec.shoppingguide.util.SpaceItemDecoration;
import com.garvatec.shoppingguide.util.log.LogUtil;

/**
 * 功    能：9.9包邮的商品列表
 */

public class NineNineListFragment extends BaseChildFragment implements OnRefreshListener, OnItemClickListener, OrderedGoodsListView {
    /**
     * The class's simple name, used as the prefix of the statistics page name in lazyLoad.
     */
    private static String tag = NineNineListFragment.class.getSimpleName();
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.order_view_nine_nine_list)
    GoodsListOrderByView orderView;


    private GridLayoutManager layoutManager;
    private NineNineListPresenter presenter;
    /**
     * Remains "" when the "category_tag" argument is missing or empty, and is then the keyword the
     * presenter gets.
     */
    private String categoryTag = "";
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    // Intentionally empty.
    public static void noOp() {
    }

    /**
     * The tag is stored under "category_tag", the key createView reads back.
     */
    public static NineNineListFragment newInstance(String categoryTag) {
        Bundle args = new Bundle();
        args.putString("category_tag", categoryTag);
        NineNineListFragment fragment = new NineNineListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sends the statistics page end only while the inherited hasLoaded flag is true, pairing with
     * the page start in lazyLoad.
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (hasLoaded) {
            LogUtil.log("STAT_LOG_TAG-END-isVisible>" + IndexNineNineFragment.isTabVisible);
            LogUtil.log("STAT_LOG_TAG-onInvisible->" + categoryTag);
            com.xckj.stat.sdk.api.StatAgent.onPageEnd();
        }
    }

    @Override
    public void initEvents() {

    }

    @Override
    protected void loadData() {
        // Both the visibility flag and isDataReady must be true; isDataReady is set only in
        // initViews, after the grid is configured.
        if (isVisibleToUser && isDataReady) {
            LogUtil.log("STAT_LOG_TAG-->" + categoryTag);
            // The presenter is first given position 1, and later the last visible grid index once
            // a list is showing.
            presenter.preloadOnScroll(1);
            if (recyclerGoodsList.getAdapter() == null) {
                // Without a host activity, nothing is requested on this call; the adapter stays
                // null, so a later call takes this branch again.
                if (activity != null) {
                    presenter.init();
                    // The first load passes 70002, while a pull-to-refresh in onRefresh passes
                    // 70001.
                    presenter.loadFirstPage(70002);
                }
            } else {
                presenter.preloadOnScroll(layoutManager.findLastVisibleItemPosition());
            }
        }

    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    /**
     * The category tag is the search keyword, so an empty tag gives an empty keyword.
     */
    @Override
    public String getKeyword() {
        return categoryTag;
    }

    @Override
    public GoodsListOrderByView getOrderByView() {
        return orderView;
    }


    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    /**
     * These return the parent IndexNineNineFragment's floating-button
     * views, shared through its static getters.
     */
    @Override
    public RelativeLayout getFloatBtnLayout() {
        return IndexNineNineFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return IndexNineNineFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getFloatBtnNumCurrentText() {
        return IndexNineNineFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getFloatBtnNumTotalText() {
        return IndexNineNineFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return IndexNineNineFragment.getLinearFloatBtnToTop();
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

    /**
     * The grid must be configured before isDataReady is set and loadData is called, since
     * loadData's reload branch reads layoutManager; the refresh listener is attached last.
     */
    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);

        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10006, 8));
        isDataReady = true;
        loadData();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        // loadData and onRefresh both call into this presenter, so it has to exist before either
        // runs.
        presenter = new NormalGoodsListPresenter(this);
    }

    /**
     * Opens the statistics page named by tag plus "_categoryTag=" plus the category, for example
     * "NineNineListFragment_categoryTag=abc" for tag "abc".
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        LogUtil.log("STAT_LOG_TAG-isVisible->" + IndexNineNineFragment.isTabVisible);
        LogUtil.log("STAT_LOG_TAG-onVisible->" + categoryTag);
        com.xckj.stat.sdk.api.StatAgent.onPageStart(tag + "_categoryTag=" + categoryTag);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_nine_nine_list, container, false);
        // The arguments bundle is read without a null check, so the fragment is expected to come
        // from newInstance.
        Bundle arguments = getArguments();
        String extra_category_tag = arguments.getString("category_tag");
        if (!TextUtils.isEmpty(extra_category_tag)) {
            categoryTag = extra_category_tag;
        }
    }

    @Override
    public void onRefresh() {
        // Refresh reloads only the first page, with code 70001 instead of the 70002 used for the
        // initial load.
        presenter.loadFirstPage(70001);
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.log("STAT_LOG_TAG-onStart->" + categoryTag);
    }

    @Override
    public void onDestroyView() {
        // super runs first, then the bound views are nulled, so view getters such as
        // getRecyclerView return null afterwards.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume and pause only log the category tag.
        LogUtil.log("STAT_LOG_TAG-onResume->" + categoryTag);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.log("STAT_LOG_TAG-onPause->" + categoryTag);
    }
}
