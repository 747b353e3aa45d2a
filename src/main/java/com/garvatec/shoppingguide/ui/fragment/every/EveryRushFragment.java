/*
 * Hosts a two-page pager, with a rushing list on page 0 and a ready list on page 1, under a banner
 * image and two hand-built tabs. createView finds the pager, the divider and the pull-to-refresh
 * layout and stores them in static fields so the child list fragments can reach them. initData
 * then wires the child fragments, tab clicks and page changes so that selectTab, selectRushingTab
 * and selectReadyTab keep the tab styling in step with the visible page. Pull-to-refresh starts
 * off and is switched by the rushing list while it scrolls; onRefresh forwards a reload to the
 * current page, and visibility callbacks toggle nineTabActive and write start and end log entries.
 */
package com.garvatec.shoppingguide.ui.fragment.every;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.garvatec.shoppingguide.ui.fragment.NineNineListFragment;
import com.garvatec.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.garvatec.shoppingguide.ui.fragment.base.BaseFragment;
import com.garvatec.shoppingguide.util.common.DensityUtil;
import com.garvatec.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 每日好货主界面
 * 包含：抢购中和待抢购商品列表
 */

public class EveryRushFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener {

    /**
     * Static, so it is shared by every instance: set true in dispatchLazyLoad and false in
     * onInvisible once data has loaded.
     */
    public static boolean nineTabActive = false; // 每日好货tab激活标记
    private String bannerUrl;// 每日好货 - banner的url
    /**
     * Built in initData from tabNames and childFragments, so a pager position is also the index
     * into childFragments, which onRefresh relies on.
     */
    private BaseChildFragmentAdapter pagerAdapter;
    private String[] tabNames;
    /**
     * initData appends the rushing list at index 0 and the ready list at index 1, matching the tab
     * names array order.
     */
    private List<BaseChildFragment> childFragments = new ArrayList<>();
    public static View cutLineView; // 指示器下方紧接着的分割线 - 用于判断是否吸顶
    /**
     * UI构件
     */
    @Bind(R.id.iv_every_rushing_banner)
    ImageView iv_every_rushing_banner;
    @Bind(R.id.linear_rushing_base)
    LinearLayout linear_rushing_base; // 今日抢购的切换tab控件
    @Bind(R.id.iv_rushing_icon)
    ImageView iv_rushing_icon;
    @Bind(R.id.tv_rushing_title)
    TextView tv_rushing_title;
    @Bind(R.id.linear_to_rush_base)
    LinearLayout linear_to_rush_base; // 待抢购的切换tab控件
    @Bind(R.id.iv_to_rush_icon)
    ImageView iv_to_rush_icon;
    @Bind(R.id.tv_to_rush_title)
    TextView tv_to_rush_title;
    /**
     * viewPager, cutLineView and swipeLayout are static so child fragments and setPage can reach
     * them without a reference to this fragment; they are null before the first createView and
     * after onDestroyView.
     */
    static ViewPager viewPager;
    // 下拉刷新
    public static SwipeToLoadLayout swipeLayout;

    /**
     * override 方法
     */
    @Override
    public void onClick(View view) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The @Bind fields are only filled when ButterKnife.bind runs after super.onCreateView
        // returns, so they are still null during anything the base class does inside that call.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_every_rushing, container, false);
        viewPager = (ViewPager) rootView.findViewById(R.id.vp_every_rushing);
        cutLineView = rootView.findViewById(R.id.view_cut_line);
        swipeLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        // getArguments() is null unless arguments were set, so the fragment must be made through
        // newInstance; the banner URL read here is loaded into the image in initData.
        Bundle bundle = getArguments();
        bannerUrl = bundle.getString("banner");
    }

    @Override
    public void initViews() {

    }

    @Override
    protected void loadData() {

    }

    public void initEvents() {

    }

    @Override
    protected void initData() {
        swipeLayout.setRefreshEnabled(false); // 默认情况下关闭下拉刷新
        // 今日抢购和待抢购tab标题
        tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);
        // The "1" and "2" arguments become each child's typeString.
        childFragments.add(EveryRushListIngFragment1120.newInstance("1"));
        childFragments.add(EveryRushListReadyFragment1120.newInstance("2"));
        pagerAdapter = new BaseChildFragmentAdapter(getChildFragmentManager(), activity);
        List<String> tabStrings = Arrays.asList(tabNames);
        pagerAdapter.setData(tabStrings, childFragments);
        viewPager.setAdapter(pagerAdapter);
        // With only two pages, a limit of 2 keeps both pages attached instead of releasing the one
        // off screen.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swiping changes the page without a tab click, so the styling is updated here
                // too; position 0 maps to the rushing tab and any other position to the ready tab.
                if (position == 0) {
                    selectRushingTab();
                } else {
                    selectReadyTab();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // 待抢购切换tab控制
        linear_to_rush_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(1);
            }
        });
        // 今日抢购切换tab控制
        linear_rushing_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(0);
            }
        });
        selectTab(0); // 默认选择进入今日抢购的界面
        // banner 加载
        Glide.with(getActivity()).load(bannerUrl).into(iv_every_rushing_banner);
        // 下拉刷新
        swipeLayout.setOnRefreshListener(this);
    }

    /**
     * 选择切换不同的tab
     *
     * @param index 0-今日抢购；1-待抢购
     */
    private void selectTab(int index) {
        // When the index differs from the current page, onPageSelected also restyles and both
        // calls set the same state; when it equals the current page, as with the first
        // selectTab(0) right after setAdapter, no page-change callback fires and only the explicit
        // call below styles the tabs.
        viewPager.setCurrentItem(index);
        if (index == 0) {
            selectRushingTab();
        } else {
            selectReadyTab();
        }
    }

    /**
     * 切换今日抢购tab
     */
    private void selectRushingTab() {
        // The selected tab gets a 40 dp height with the selected background, icon and text colour,
        // the other tab 35 dp with the normal ones; selectReadyTab sets the mirror image, so the
        // two methods must be changed together.
        linear_rushing_base.setBackgroundResource(R.drawable.shape_radius_top_right_left_selected);
        // The cast requires the tab's parent to be a LinearLayout; setLayoutParams is called again
        // so the changed height actually triggers a new layout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linear_rushing_base.getLayoutParams();
        layoutParams.height = DensityUtil.dpToPx(activity.getApplicationContext(), 40.0);
        linear_rushing_base.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) linear_to_rush_base.getLayoutParams();
        layoutParams2.height = DensityUtil.dpToPx(activity.getApplicationContext(), 35.0);
        linear_to_rush_base.setLayoutParams(layoutParams2);
        linear_to_rush_base.setBackgroundResource(R.drawable.shape_radius_top_right_left_normal);
        iv_rushing_icon.setBackgroundResource(R.drawable.icon_every_tab_top_hot_selected);
        iv_to_rush_icon.setBackgroundResource(R.drawable.icon_every_tab_top_watch_normal);
        tv_rushing_title.setTextColor(getResources().getColor(R.color.color_tab_every_top_selected));
        tv_to_rush_title.setTextColor(getResources().getColor(R.color.color_tab_every_top_normal));
    }

    /**
     * 切换待抢购tab
     */
    private void selectReadyTab() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linear_rushing_base.getLayoutParams();
        layoutParams.height = DensityUtil.dpToPx(activity.getApplicationContext(), 35.0);
        linear_rushing_base.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) linear_to_rush_base.getLayoutParams();
        layoutParams2.height = DensityUtil.dpToPx(activity.getApplicationContext(), 40.0);
        linear_to_rush_base.setLayoutParams(layoutParams2);

        linear_rushing_base.setBackgroundResource(R.drawable.shape_radius_top_right_left_normal);
        linear_to_rush_base.setBackgroundResource(R.drawable.shape_radius_top_right_left_selected);
        iv_to_rush_icon.setBackgroundResource(R.drawable.icon_every_tab_top_watch_selected);
        iv_rushing_icon.setBackgroundResource(R.drawable.icon_every_tab_top_hot_normal);
        tv_rushing_title.setTextColor(getResources().getColor(R.color.color_tab_every_top_normal));
        tv_to_rush_title.setTextColor(getResources().getColor(R.color.color_tab_every_top_selected));
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // hasLoadedData guards the end entry so it is only written for a tab whose lazy load ran,
        // keeping start and end entries paired.
        if(hasLoadedData){
            LogUtil.log("STAT_LOG_TAG-END->tab_nine");
            nineTabActive = false; // 每日好货tab关闭
        }
    }

    @Override
    protected void dispatchLazyLoad() {
        // Runs after the base dispatch; it marks the tab active and writes the start entry that
        // onInvisible later closes.
        super.dispatchLazyLoad();
        nineTabActive = true; // 每日好货tab激活
        LogUtil.log("STAT_LOG_TAG-START->tab_nine");
        NineNineListFragment.noOp();
    }

    public static EveryRushFragment newInstance(String title, String bannerUrl) {
        Bundle bundle = new Bundle();
        // Only the "banner" key is read back in this class, in createView.
        bundle.putString("tag", title);
        bundle.putString("banner", bannerUrl);
        EveryRushFragment everyRushFragment = new EveryRushFragment();
        everyRushFragment.setArguments(bundle);
        return everyRushFragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.log("STAT_LOG_TAG-onStart->tab_nine");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("STAT_LOG_TAG-onResume->tab_nine");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.log("STAT_LOG_TAG-onPause->tab_nine");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 子页面的视图已先销毁，静态视图引用随之释放
        viewPager = null;
        cutLineView = null;
        swipeLayout = null;
        // Unbinding nulls the @Bind tab fields, so selectRushingTab and selectReadyTab must not
        // run after this point.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // 根据不同的childFragment加载对应的数据
        switch (viewPager.getCurrentItem()) {
            case 0:
                childFragments.get(viewPager.getCurrentItem()).getView().requestLayout();
                childFragments.get(viewPager.getCurrentItem()).initEvents();
                break;
            case 1:
                EveryRushListReadyFragment1120.refreshAll();
                break;
            default:
                break;
        }
    }

    /**
     * Static so the rushing list can send the pager to the ready page when it has no goods; it
     * goes through the static viewPager, so it only works while this fragment's view exists.
     */
    public static void setPage(int index) {
        viewPager.setCurrentItem(index);
    }
}
