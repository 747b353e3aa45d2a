/*
 * Shows one category's goods in a two-column grid and loads them lazily once the fragment is
 * visible. createView inflates the layout and reads the "categoryTag" argument, onCreateView binds
 * the views, initViews creates the presenter, and initData sets up the grid, marks the fragment
 * initialized and tries loadData. Because loadData uses the presenter, initViews must have run
 * before initData. The first load and pull-to-refresh both end in presenter.refresh(), and
 * StatAgent page start and page end follow dispatchLazyLoad and onInvisible.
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
import com.garvatec.shoppingguide.presenter.fpresenter.CategoryPresenterImpl;
import com.garvatec.shoppingguide.presenter.fpresenter.contract.CategoryPresenter;
import com.garvatec.shoppingguide.ui.activity.NineNieActivity;
import com.garvatec.shoppingguide.ui.fragment.base.BaseFragment;
import com.garvatec.shoppingguide.ui.fragment.view.GridListView;
import com.garvatec.shoppingguide.ui.widget.BetterRecyclerView;
import com.garvatec.shoppingguide.util.SpaceItemDecoration;
import com.xckj.stat.sdk.api.StatAgent;

/**
 * Category goods list in a two-column grid. It owns only its no-network views; the float-button
 * views come from NineNieActivity's shared static views.
 */
public class CategoryFragment extends BaseFragment implements OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, GridListView {

    /**
     * Created in initViews; every load and refresh goes through it, so it must exist before
     * initData or onRefresh run.
     */
    private CategoryPresenter presenter;

    /**
     * Stays empty when the argument is missing or empty; returned by getKeyword and appended to
     * the StatAgent page name.
     */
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

    /**
     * Built in initData; loadData reads its last visible position on later visits, so it stays
     * null until initData has run.
     */
    private GridLayoutManager layoutManager;                       //网格布局管理器

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Page end is sent only when hasLoadedData is set, so a tab hidden before it ever loaded
        // reports no end.
        if (hasLoadedData) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    protected void loadData() {
        // Calls made before the fragment is both visible and initialized do nothing; initData
        // calls this again once the grid is ready.
        if (isVisibleToUser && isInitialized) {
            presenter.updatePosition(1);
            // updatePosition only sets the page counter, to 1 here. With no adapter yet, this is a first
            // load and needs a full refresh, but only while a host activity is set. Otherwise the
            // counter follows the current list's position.
            if (recyclerGoodsList.getAdapter() == null) {
                if (activity != null) {
                    presenter.refresh();
                }
            } else {
                // Example: if the last visible grid cell is at position 23, the counter set to 1
                // above becomes 23.
                presenter.updatePosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initData() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10006, 8));
        // Must be set before the loadData call below, whose guard checks it; without it that call
        // would do nothing.
        isInitialized = true;

        loadData();

        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_category, container, false);
        // getArguments() must be non-null here; this fragment reads the key "categoryTag", while
        // CommonCategoryListFragment uses "category_tag".
        String tag = getArguments().getString("categoryTag");
        if (!TextUtils.isEmpty(tag)) {
            categoryTag = tag;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // After this bind the annotated fields are set; onDestroyView clears them again, so
        // getters such as getRecyclerView return null until the view is recreated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initViews() {
        presenter = new CategoryPresenterImpl(this);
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
        // Pull-to-refresh takes the same presenter path as the first load.
        presenter.refresh();
    }

    @Override
    public void onItemClick(int i) {

    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getKeyword() {
        return categoryTag;
    }

    @Override
    public Activity getHostActivity() {
        // loadData skips the first refresh while this is null.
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
    public RelativeLayout getFloatBtnLayout() {
        // These views are not in this fragment's layout; they come from NineNieActivity's static
        // getters, so this fragment and CommonCategoryListFragment share one set of float buttons.
        return NineNieActivity.getFloatBtnLayout();
    }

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
    public LinearLayout getFloatBtnToTopLayout() {
        return NineNieActivity.getFloatBtnToTopLayout();
    }

    @Override
    public LinearLayout getNoNetLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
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
    protected void dispatchLazyLoad() {
        super.dispatchLazyLoad();
        // Page name is the class name, "_categoryTag=" and the tag, e.g.
        // "CategoryFragment_categoryTag=shoes"; an empty tag leaves the name ending at "=".
        StatAgent.onPageStart(getClass().getSimpleName() + "_categoryTag=" + categoryTag);
    }

}
