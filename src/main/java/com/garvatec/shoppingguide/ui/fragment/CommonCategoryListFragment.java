/*
 * Shows one category's goods in a two-column grid with a sort bar, a loading view and an error
 * view, and loads them lazily when the fragment becomes visible. newInstance stores the tag under
 * "category_tag", createView inflates the layout and reads the tag back, onCreateView binds the
 * views, initViews creates a NormalGoodsListPresenter, and initData configures the grid and tries
 * loadData. The OrderedGoodsListView getters hand over this fragment's own views plus float
 * buttons shared through NineNieActivity's statics. The first load passes 70002 and
 * pull-to-refresh passes 70001, and StatAgent page start and page end follow dispatchLazyLoad and
 * onInvisible.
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
import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.presenter.fpresenter.NormalGoodsListPresenter;
import com.garvatec.shoppingguide.presenter.fpresenter.contract.NineNineListPresenter;
import com.garvatec.shoppingguide.ui.activity.NineNieActivity;
import com.garvatec.shoppingguide.ui.fragment.base.BaseFragment;
import com.garvatec.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.garvatec.shoppingguide.ui.fragment.view.OrderedGoodsListView;
import com.garvatec.shoppingguide.ui.widget.BetterRecyclerView;
import com.garvatec.shoppingguide.ui.widget.GoodsListOrderByView;
import com.garvatec.shoppingguide.util.SpaceItemDecoration;
import com.garvatec.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.api.StatAgent;

/**
 * Category goods list with a sort bar and its own initial-loading view. Its float-button views
 * are shared statics of NineNieActivity.
 */
public class CommonCategoryListFragment extends BaseFragment implements OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, OrderedGoodsListView {

    /**
     * Used as the StatAgent page-name prefix; unlike getClass(), it stays the same in a subclass.
     */
    private static String TAG = CommonCategoryListFragment.class.getSimpleName();
    /**
     * Set to a NormalGoodsListPresenter in initViews and null until then, so loadData and
     * onRefresh need initViews to have run.
     */
    private NineNineListPresenter presenter;
    private String categoryTag = "";

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;                          //商品列表
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;                                  //加载错误顶部图片
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;                                      //加载错误提示文字
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;                                         //重新加载按钮
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;                                //断网提醒界面
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;                                    //初始化加载
    @Bind(R.id.order_view_nine_nine_list)
    GoodsListOrderByView orderView;                                //排序控件

    private GridLayoutManager layoutManager;                       //网格布局管理器

    public static CommonCategoryListFragment newInstance(String categoryTag) {
        Bundle args = new Bundle();
        // The key must match the one createView reads; a null tag leaves categoryTag empty.
        args.putString("category_tag", categoryTag);
        CommonCategoryListFragment fragment = new CommonCategoryListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (hasLoadedData) {
            // isTabVisible is a static of IndexNineNineFragment, written to the log only.
            LogUtil.log("STAT_LOG_TAG-END-isVisible>" + IndexNineNineFragment.isTabVisible);
            LogUtil.log("STAT_LOG_TAG-onInvisible->" + categoryTag);
            StatAgent.onPageEnd();
        }
    }

    @Override
    protected void loadData() {
        // Visibility comes from the base class and isInitialized from initData, which calls this
        // method itself once the grid is ready.
        if (isVisibleToUser && isInitialized) {
            LogUtil.log("STAT_LOG_TAG-->" + categoryTag);
            presenter.preloadOnScroll(1);
            // preloadOnScroll only sets the page counter, to 1 here. The first load, with no
            // adapter yet, requests with 70002 only while a host activity is set. Later visits set
            // the counter from the current list's position instead.
            if (recyclerGoodsList.getAdapter() == null) {
                if (activity != null) {
                    presenter.init();
                    // presenter.init() runs only on this first load; pull-to-refresh skips it.
                    presenter.loadFirstPage(70002);
                }
            } else {
                // Example: if the last visible item is at position 15, the counter becomes 15;
                // when nothing is laid out, findLastVisibleItemPosition gives -1, which is passed
                // on as is.
                presenter.preloadOnScroll(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initData() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10006, 8));
        // Must be set before the loadData call below, otherwise its guard skips the first load.
        isInitialized = true;

        loadData();

        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_nine_nine_list, container, false);
        // getArguments() must not be null, so create the fragment with newInstance rather than the
        // bare constructor.
        String tag = getArguments().getString("category_tag");
        if (!TextUtils.isEmpty(tag)) {
            categoryTag = tag;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initViews() {
        presenter = new NormalGoodsListPresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * 下拉刷新逻辑
     */
    @Override
    public void onRefresh() {
        // Reloads the first page with 70001 and, unlike the first load, does not call
        // presenter.init().
        presenter.loadFirstPage(70001);
    }

    @Override
    public void onItemClick(int i) {

    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public LinearLayout getErrorLinearLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public GoodsListOrderByView getOrderByView() {
        return orderView;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        // The float-button views are not in this fragment's layout; they come from
        // NineNieActivity's static getters and are shared with CategoryFragment.
        return NineNieActivity.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return NineNieActivity.getFloatBtnToTopLayout();
    }

    @Override
    public LinearLayout getLoadingLinearLayout() {
        // Only this fragment's layout has an initial-loading view; CategoryFragment exposes none.
        return linearLoading;
    }

    @Override
    public String getKeyword() {
        return categoryTag;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    // 直接获取主界面资源初始化各个控件
    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return NineNieActivity.getFloatBtnNumLayout();
    }

    @Override
    public TextView getFloatBtnNumCurrentText() {
        return NineNieActivity.getFloatBtnNumCurrent();
    }

    @Override
    public TextView getFloatBtnNumTotalText() {
        return NineNieActivity.getFloatBtnNumTotal();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    public void dispatchLazyLoad() {
        super.dispatchLazyLoad();
        LogUtil.log("STAT_LOG_TAG-isVisible->" + IndexNineNineFragment.isTabVisible);
        LogUtil.log("STAT_LOG_TAG-onVisible->" + categoryTag);
        // Page name is TAG, "_categoryTag=" and the tag, e.g.
        // "CommonCategoryListFragment_categoryTag=shoes"; it pairs with StatAgent.onPageEnd in
        // onInvisible.
        StatAgent.onPageStart(TAG + "_categoryTag=" + categoryTag);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart, onResume and onPause only log the tag; statistics are sent from
        // dispatchLazyLoad and onInvisible instead.
        LogUtil.log("STAT_LOG_TAG-onStart->" + categoryTag);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("STAT_LOG_TAG-onResume->" + categoryTag);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.log("STAT_LOG_TAG-onPause->" + categoryTag);
    }

}
