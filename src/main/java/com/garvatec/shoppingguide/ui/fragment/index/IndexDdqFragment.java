/*
 * Hosts the rush-buy rounds as pages of a view pager with a custom tab strip above them, and shows
 * loading and error views for its presenter. initViews creates the presenter and createView stores
 * the pager and tab container in static fields. initData sets the title, installs an adapter with
 * an empty round list, asks the presenter to load rounds and forwards page changes to it. New
 * rounds and tabs arrive through the static refreshRounds, which updates the adapter and rebinds
 * the tab strip; onDestroyView clears the static views so that later calls are ignored.
 */
package com.garvatec.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.adapter.DdqFragmentAdapter;
import com.garvatec.shoppingguide.model.RushBuyRoundBean;
import com.garvatec.shoppingguide.presenter.fpresenter.IndexDdqPresenterImpl;
import com.garvatec.shoppingguide.presenter.fpresenter.contract.IndexDdqPresenter;
import com.garvatec.shoppingguide.ui.fragment.base.BaseFragment;
import com.garvatec.shoppingguide.ui.fragment.view.ErrorStateView;
import com.garvatec.shoppingguide.ui.widget.HackyViewPager;
import com.garvatec.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.garvatec.shoppingguide.ui.widget.tablayout.RushBuyRoundTab;

import java.util.ArrayList;
import java.util.List;

/**
 * @msg Description: 首页 --> 抢购界面
 */
public class IndexDdqFragment  extends BaseFragment implements ErrorStateView {
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    // 1、Fragment 参数定义
    private static final String TAG_TAG = "tag";

    // 3、View
    static HackyViewPager viewPager;
    /**
     * Static, like the pager and the tab container, so refreshRounds can reach them without an
     * instance; it is null outside the span from initData to onDestroyView.
     */
    static DdqFragmentAdapter adapter;
    private String titleText = "Title";
    static CustomTabLayout tabLayout;
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.tv_title_rush_buy)
    TextView tvTitleRushBuy;
    /**
     * Indexed by page position in onPageSelected, so it must hold an entry for every page the
     * adapter shows; onDestroyView does not reset it.
     */
    public static List<RushBuyRoundTab> tabs = new ArrayList<>();
    public static HackyViewPager getViewPager() {
        return viewPager;
    }
    public static void setTabs(List<RushBuyRoundTab> tabs) {
        IndexDdqFragment.tabs = tabs;
        // The tab strip is looked up inside tabContainer on every call, so createView must have
        // set tabContainer; after onDestroyView it is null.
        tabLayout = (CustomTabLayout) tabContainer.findViewById(R.id.custom_smart_text_tab_rush_hour);
        tabLayout.setViewPager(viewPager, tabs);
    }
    // View
    static FrameLayout tabContainer;
    // 4、Presenter
    private IndexDdqPresenter presenter;
    // Refresh List and Tabs
    public static void refreshRounds(List<RushBuyRoundBean> rounds, List<RushBuyRoundTab> tabs) {
        // Before initData has created the adapter, or after onDestroyView has cleared it, rounds
        // and tabs are ignored; tabs are updated only together with the adapter's rounds.
        if (adapter != null) {
            adapter.setRounds(rounds);
            setTabs(tabs);
        }
    }
    public static boolean handleKeyEvent(int keyCode, KeyEvent event) {
        // Returns false only for the back key and true for every other key code; the event itself
        // is not read.
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                return false;
        }
        return  true;
    }
    @Override
    protected void loadData() {
    }
    /**
     * 带参实例构建
     */
    public static IndexDdqFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString(TAG_TAG, tag);
        IndexDdqFragment fragment = new IndexDdqFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected void initData() {
        // 1、初始化标题 Title
        titleText = "整点限时抢-咚咚抢";
        tvTitleRushBuy.setText(titleText);
        // 3、初始化 List Data
        ArrayList<RushBuyRoundBean> list = new ArrayList<>();
        // 3.1、Adapter 初始化
        adapter = new DdqFragmentAdapter(getChildFragmentManager(), list);
        viewPager.setAdapter(adapter);
        // 3.2、Data 获取、监听（判断）时间变化
        presenter.loadRounds();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                //根据position取得导航对象的参数，请求列表数据
                presenter.selectRound(position, tabs.get(position).getTabValue());
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
    @Override
    public void initViews() {
        // MVP
        presenter = new IndexDdqPresenterImpl(this);
    }
    @Override
    public Activity getHostActivity() {
        // Part of ErrorStateView, through which the presenter reaches the host activity and the
        // loading, error and tab views returned below.
        return activity;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public FrameLayout getFrameLayout() {
        // Returns the static tab container, which is null before createView and after
        // onDestroyView.
        return tabContainer;
    }
    @Override
    protected void createView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_ddq, group, false);
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        tabContainer = (FrameLayout) rootView.findViewById(R.id.tab);
    }

    @Override
    public RelativeLayout getRelativeLayout() {
        return relativeTabBac;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the fields bound by ButterKnife and the static views, so refreshRounds skips
        // until the next createView.
        ButterKnife.unbind(this);
        viewPager = null;
        adapter = null;
        tabLayout = null;
        tabContainer = null;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }
}
