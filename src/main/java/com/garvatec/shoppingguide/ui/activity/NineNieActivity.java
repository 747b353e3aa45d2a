/*
 * Shows a two-tab pager screen whose tab titles come from a string array resource, with a category
 * list fragment built from each of the first two titles. initViews wires everything in one pass.
 * It stores the floating-button views in static fields that other classes read through the static
 * getters, and it inflates the custom tab strip into the tab container. It then feeds the same
 * title list to both the pager adapter and the tab strip, so tab positions match pages. Tapping
 * the back row finishes the activity through onClick.
 */
package com.garvatec.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.adapter.BaseFragmentAdapter;
import com.garvatec.shoppingguide.ui.activity.base.BaseActivity;
import com.garvatec.shoppingguide.ui.fragment.CommonCategoryListFragment;
import com.garvatec.shoppingguide.ui.fragment.base.BaseFragment;
import com.garvatec.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.garvatec.shoppingguide.ui.widget.tablayout.RushBuyRoundTab;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 9块9 界面
 */
public class NineNieActivity extends BaseActivity {

    /**
     * These are static, so every instance shares them and they hold the views of whichever
     * instance ran initViews most recently; they are null before that and after onDestroy.
     */
    private static TextView floatBtnNumCurrent, floatBtnNumTotal;
    private static LinearLayout floatBtnNumLayout, floatBtnToTopLayout;
    private static RelativeLayout floatBtnLayout;
    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;

    @Bind(R.id.linear_tab)
    LinearLayout linearTab;

    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.view_cut_line)
    View viewCutLine;

    @Bind(R.id.tab)
    FrameLayout tab;

    private CustomTabLayout tabLayout;
    private String[] tabTitles;
    private BaseFragmentAdapter pagerAdapter;
    private List<RushBuyRoundTab> tabItems = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<BaseFragment>();

    /**
     * Lets code that has no reference to this activity reach the floating button container; it
     * returns null before initViews has run and after onDestroy.
     */
    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static TextView getFloatBtnNumCurrent() {
        return floatBtnNumCurrent;
    }

    public static TextView getFloatBtnNumTotal() {
        return floatBtnNumTotal;
    }

    public static LinearLayout getFloatBtnToTopLayout() {
        return floatBtnToTopLayout;
    }

    @Override
    protected void initBeforeView() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        floatBtnNumCurrent = (TextView) findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotal = (TextView) findViewById(R.id.tv_float_btn_num_total);
        floatBtnNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);
        linear_left_back.setOnClickListener(this);
        // Inflated with the container as parent but not attached, so the layout params suit the
        // FrameLayout; addView then attaches it exactly once.
        View tabView = LayoutInflater.from(this).inflate(R.layout.layout_indicator_tab_nine, tab, false);
        tab.addView(tabView);
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        // 标题栏是主题红色，标签文字用白色
        tabLayout.setTabColors(getResources().getColor(R.color.color_white),
                getResources().getColor(R.color.color_white_70));
        tabTitles = getResources().getStringArray(R.array.nine_nine_tab_name);
        // Only the first two titles get fragments, so the array must hold at least two entries or
        // indexing throws ArrayIndexOutOfBoundsException.
        fragments.add(CommonCategoryListFragment.newInstance(tabTitles[0]));
        fragments.add(CommonCategoryListFragment.newInstance(tabTitles[1]));
        pagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), this);
        List<String> tabTitleList = Arrays.asList(tabTitles);
        pagerAdapter.setData(tabTitleList, fragments);
        viewpager.setAdapter(pagerAdapter);
        // One tab item is made per title, in array order, so tab index i lines up with adapter
        // page i.
        for (String title : tabTitleList) {
            RushBuyRoundTab item = new RushBuyRoundTab();
            item.setTitle(title);
            tabItems.add(item);
        }
        tabLayout.setViewPager(viewpager, tabItems);
        // With a limit of 2 the pager keeps pages up to two positions away alive, so with two
        // pages neither fragment is torn down when the user switches tabs.
        viewpager.setOffscreenPageLimit(2);
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initAfterView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nine_nine;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        floatBtnNumCurrent = floatBtnNumTotal = null;
        floatBtnNumLayout = floatBtnToTopLayout = null;
        floatBtnLayout = null;
    }
}
