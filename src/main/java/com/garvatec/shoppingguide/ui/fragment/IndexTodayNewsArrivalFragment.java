/*
 * Shows new-arrival goods in a two-column grid inside a pull-to-refresh layout, and acts as the
 * RecyclerListView of a TodayNewsArrivalPresenter that loads pages and tracks scrolling. initViews
 * creates the presenter and onCreateView binds the views. initData then sets up the grid, marks
 * the fragment initialized and calls loadData, which only acts while the page is visible. The
 * floating page-count and back-to-top buttons belong to the parent IndexTodayNewsFragment and are
 * reached through its static getters. Statistics page events are opened in dispatchLazyLoad and
 * closed in onInvisible.
 */
package com.garvatec.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.garvatec.shoppingguide.presenter.fpresenter.TodayNewsArrivalPresenterImpl;
import com.garvatec.shoppingguide.presenter.fpresenter.contract.TodayNewsArrivalPresenter;
import com.garvatec.shoppingguide.ui.fragment.base.BaseFragment;
import com.garvatec.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.garvatec.shoppingguide.ui.fragment.view.RecyclerListView;
import com.garvatec.shoppingguide.util.SpaceItemDecoration;
import com.garvatec.shoppingguide.util.log.LogUtil;

public class IndexTodayNewsArrivalFragment extends BaseFragment implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener, OnRefreshListener, RecyclerListView {
    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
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
    /**
     * Created in initData before isInitialized is set, so loadData only reads it once its guard
     * has passed.
     */
    private GridLayoutManager layoutManager;
    /**
     * Within this class, this flag and isShowTop are only set and written to the page_status log
     * lines; isShowTop goes true on load or visibility and false in onInvisible.
     */
    private boolean otherBuyTimerStarted = false;
    private boolean isShowTop = false;
    private boolean dataRequested = false;
    private TodayNewsArrivalPresenter presenter;

    /**
     * The title is stored under the "tag" argument key.
     */
    public static IndexTodayNewsArrivalFragment newInstance(String title, BaseFragment baseFragment) {
        Bundle args = new Bundle();
        args.putString("tag", title);
        IndexTodayNewsArrivalFragment fragment = new IndexTodayNewsArrivalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Closes the statistics page that dispatchLazyLoad opened, but only while the inherited
     * hasLoadedData flag is true; otherwise no end event is sent.
     */
    @Override
    protected void onInvisible() {
        LogUtil.log("page_status--->onInvisible\nisShowTop--" + isShowTop + "\nisOtherBuyTimerStart--" + otherBuyTimerStarted);
        super.onInvisible();
        isShowTop = false;
        if (hasLoadedData) {
            com.xckj.stat.sdk.api.StatAgent.onPageEnd();
        }
    }

    /**
     * Needs the presenter from initViews, and does nothing unless the page is both visible and
     * initialized.
     */
    @Override
    protected void loadData() {
        if (isVisibleToUser && isInitialized) {
            // The presenter is first given position 1, and later the last visible index once a
            // list exists, for example 5 when item 5 is the last one showing.
            presenter.updatePosition(1);
            otherBuyTimerStarted = true;
            dataRequested = true;
            isShowTop = true;
            // A null adapter is taken to mean no page has been shown yet, so only then is the
            // scroll listener bound and the first page requested.
            if (recyclerNewsArrival.getAdapter() == null) {
                presenter.bindScrollListener();
                presenter.loadFirstPage();
            } else {
                presenter.updatePosition(layoutManager.findLastVisibleItemPosition());
            }
        }

    }

    /**
     * Order matters here: the layout manager and isInitialized must be set before loadData runs,
     * because its guard checks the flag and its reload branch reads layoutManager.
     */
    @Override
    protected void initData() {
        recyclerNewsArrival.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        recyclerNewsArrival.addItemDecoration(new SpaceItemDecoration(10001, 8));
        isInitialized = true;
        loadData();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initViews() {
        // The presenter is given this fragment as its view and reaches the list, the swipe layout
        // and the buttons through the getters below.
        presenter = new TodayNewsArrivalPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    /**
     * This getter and the four after it return the parent IndexTodayNewsFragment's floating-button
     * views through static getters, so they reflect whatever that parent currently holds.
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
    public View getCutLineView() {
        return IndexTodayNewsFragment.getViewCutLine();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // The @Bind fields stay null until this runs, and onDestroyView() clears them again.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * The refresh is not done here but delegated to the parent's static refreshAll.
     */
    @Override
    public void refresh() {
        IndexTodayNewsFragment.refreshAll();
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot means the container only supplies layout parameters; the
        // view is stored in the inherited rootView.
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the parent's hot words first, then has the presenter load the
        // header and the first page again.
        IndexTodayNewsFragment.reloadData();
        presenter.loadFirstPage();
    }

    /**
     * Marks the page as shown and opens a statistics page named from the class's simple name plus
     * "_cid=shangxin", for example "IndexTodayNewsArrivalFragment_cid=shangxin"; onInvisible
     * closes it.
     */
    @Override
    protected void dispatchLazyLoad() {
        super.dispatchLazyLoad();
        LogUtil.log("page_status--->onVisible\nisShowTop--" + isShowTop + "\nisOtherBuyTimerStart--" + otherBuyTimerStarted);
        isShowTop = true;
        com.xckj.stat.sdk.api.StatAgent.onPageStart(getClass().getSimpleName() + "_cid=shangxin");
    }

    /**
     * super runs first, then the bound views are nulled, so view getters such as getRecyclerView
     * return null after this.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume and pause only log the visibility and timer flags.
        LogUtil.log("page_status--->onResume\nisShowTop--" + isShowTop + "\nisOtherBuyTimerStart--" + otherBuyTimerStarted);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.log("page_status--->onPause\nisShowTop--" + isShowTop + "\nisOtherBuyTimerStart--" + otherBuyTimerStarted);
    }

}
