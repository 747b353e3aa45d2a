/*
 * Shows a two-page search screen: a DtkSearchFragment page followed by an AllSearchFragment page,
 * titled from the tab_name_search_pro string array and linked to a custom tab strip. Unlike
 * GoodsSearchProActivity, it reads no config switch, installs no keyword-sharing listener and uses
 * a different tab-strip layout, but it inflates the same activity layout. The back row finishes
 * the activity.
 */
package com.garvatec.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.adapter.BaseFragmentAdapter;
import com.garvatec.shoppingguide.ui.activity.base.BaseActivity;
import com.garvatec.shoppingguide.ui.fragment.base.BaseFragment;
import com.garvatec.shoppingguide.ui.fragment.search.AllSearchFragment;
import com.garvatec.shoppingguide.ui.fragment.search.DtkSearchFragment;
import com.garvatec.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.garvatec.shoppingguide.ui.widget.tablayout.RushBuyRoundTab;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GoodsSearchResultActivity extends BaseActivity {

    private String[] tabNames;
    private BaseFragmentAdapter pagerAdapter;
    private List<RushBuyRoundTab> tabEntities = new ArrayList<>();
    private CustomTabLayout tabLayout;
    private List<BaseFragment> fragments = new ArrayList<>();

    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;

    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;

    @Bind(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected void initBeforeView() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        linear_left_back.setOnClickListener(this);

        tab.addView(LayoutInflater.from(this).inflate(R.layout.layout_indicator_tab_nine, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);

        // Indexes 0 and 1 below need the array to have at least two entries; a shorter array
        // throws ArrayIndexOutOfBoundsException here.
        tabNames = getResources().getStringArray(R.array.tab_name_search_pro);

        fragments.add(DtkSearchFragment.newInstance(tabNames[0]));
        fragments.add(AllSearchFragment.newInstance(tabNames[1]));
        pagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), this);
        // Arrays.asList gives a list view over tabNames, so the adapter's titles line up with the
        // fragments index for index.
        pagerAdapter.setData(Arrays.asList(tabNames), fragments);
        viewpager.setAdapter(pagerAdapter);

        // Makes one tab per array entry in array order, so tab i corresponds to fragment i.
        for (String title : tabNames) {
            RushBuyRoundTab tabEntity = new RushBuyRoundTab();
            tabEntity.setTitle(title);
            tabEntities.add(tabEntity);
        }

        tabLayout.setViewPager(viewpager, tabEntities);

        // With two pages and a limit of 2, both pages stay instantiated when the user switches
        // between them.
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
        // This is the same layout resource that GoodsSearchProActivity uses, so it must contain
        // every id the binder looks up.
        return R.layout.activity_goods_search_pro;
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

}
