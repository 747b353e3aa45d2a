/*
 * Shows the goods of one category in a two-column grid with sorting and pull-to-refresh, and
 * leaves loading to a TodayCategoryPresenter built with this fragment as its GoodsSortView. The
 * category id comes from the arguments and defaults to an empty string. It reaches the presenter
 * through getKeyword and also appears in the statistics page name. initData configures the grid,
 * attaches the refresh listener, sets isInitialized and calls loadData. loadData acts only while
 * the fragment is both visible and initialized.
 */
package com.garvatec.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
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
import com.garvatec.shoppingguide.presenter.fpresenter.TodayCategoryPresenterImpl;
import com.garvatec.shoppingguide.presenter.fpresenter.contract.TodayCategoryPresenter;
import com.garvatec.shoppingguide.ui.fragment.base.BaseFragment;
import com.garvatec.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.garvatec.shoppingguide.ui.fragment.view.GoodsSortView;
import com.garvatec.shoppingguide.ui.widget.BetterRecyclerView;
import com.garvatec.shoppingguide.ui.widget.GoodsListOrderByView;
import com.garvatec.shoppingguide.util.SpaceItemDecoration;
import com.xckj.stat.sdk.api.StatAgent;

/**
 * Two-column goods grid for one category id. The float-button and cut-line views come from the
 * parent IndexTodayNewsFragment's static getters.
 */
public class IndexTodayCategoryFragment extends BaseFragment
        implements OnRefreshListener, OnItemClickListener, GoodsSortView {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.order_view_today_category)
    GoodsListOrderByView orderView;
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

    private GridLayoutManager layoutManager;

    private TodayCategoryPresenter presenter; // 业务处理

    /**
     * Stays empty when the arguments carry no cid or an empty one, because createView overwrites
     * it only with a non-empty value.
     */
    private String categoryId = ""; // fragment值

    /**
     * Only the cid is stored, under "cid", which is the key createView reads.
     */
    public static IndexTodayCategoryFragment newInstance(String title, String cid) {
        Bundle bundle = new Bundle();
        // 参数是Bundle形式
        bundle.putString("cid", cid);
        // Fragment来Bundle实例
        IndexTodayCategoryFragment fragment = new IndexTodayCategoryFragment();
        // 设置参数
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onInvisible() {
        // A page end is reported only once data has been loaded, matching the onPageStart sent
        // from dispatchLazyLoad.
        super.onInvisible();
        if (hasLoadedData) {
            StatAgent.onPageEnd();
        }
    }


    // 加载通用调用 loadData 原始方法
    @Override
    protected void loadData() {
        // Does nothing until initData has set isInitialized and the fragment is marked visible to
        // the user.
        if (isVisibleToUser && isInitialized) {
            // The presenter is told position 1 first. On a return visit this is replaced at once
            // by the grid's last visible position.
            presenter.onPageScrolled(1);
            // The first load saves the default order and binds the sort bar, then requests goods
            // with 70002. Later visits only update the position from the grid.
            if (recyclerGoodsList.getAdapter() == null) {
                presenter.saveDefaultOrderBy();
                presenter.bindOrderByView();
                presenter.loadGoodsList(70002);
            } else {
                // With single-span items the position counts cells, not rows, e.g. 9 when the
                // right cell of the fifth row is the last one shown.
                presenter.onPageScrolled(layoutManager.findLastVisibleItemPosition());
            }
        }
    }


    // 基本控件初始化
    @Override
    protected void initData() {
        recyclerGoodsList.setHasFixedSize(true);
        // Two spans per row. The manager is kept because loadData and getGridLayoutManager read
        // it.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10003, 8));

        mSwipeToLoadLayout.setOnRefreshListener(this);

        // Must be set before loadData, or the guard there would skip the first load.
        isInitialized = true;

        loadData();
    }


    @Override
    public void initViews() {
        // The presenter receives this fragment as its GoodsSortView, which is how it reaches the
        // grid, the sort bar and the category id.
        presenter = new TodayCategoryPresenterImpl(this);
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
    public String getKeyword() {
        // Returns the category id, which is an empty string when none was passed.
        return categoryId;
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
     * The float-button views are the parent Today tab's, through its static getters.
     */
    @Override
    public RelativeLayout getRelativeLayout() {
        return IndexTodayNewsFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getLinearLayout() {
        return IndexTodayNewsFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getTextView() {
        return IndexTodayNewsFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getTotalTextView() {
        return IndexTodayNewsFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getToTopLayout() {
        return IndexTodayNewsFragment.getLinearFloatBtnToTop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife fills the @Bind fields from this view through
        // IndexTodayCategoryFragment$$ViewBinder.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // 绑定Butter Knife
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onItemClick(int position) {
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
    public GoodsListOrderByView getOrderByView() {
        return orderView;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public View getNewsView() {
        return IndexTodayNewsFragment.getViewCutLine();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);
        // getString yields null for a missing key, and TextUtils.isEmpty treats null and "" alike,
        // so either case keeps the empty default.
        String cid = getArguments().getString("cid");
        if (!TextUtils.isEmpty(cid)) {
            categoryId = cid;
        }
        // Logs at error level, e.g. "cid" followed by the id, or just "cid" when none was given.
        Log.e("tabName------------>>>", "cid" + categoryId);
    }

    @Override
    public void onRefresh() {
        // The refresh passes 70001, while the first load in loadData passes 70002.
        presenter.loadGoodsList(70001);
    }

    @Override
    protected void dispatchLazyLoad() {
        super.dispatchLazyLoad();

        // The page name is the class name, then "_cid=", then the id, so with no cid it ends in
        // "_cid=".
        StatAgent.onPageStart(getClass().getSimpleName() + "_cid=" + categoryId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the eight bound fields, so the fragment keeps no reference to the destroyed views.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
