/*
 * Hosts a search screen whose ViewPager shows one DtkSearchFragment page, or a second
 * AllSearchFragment page when the app config switch reads 1, under a custom tab strip. initViews
 * builds the title list and the fragment list in step, gives both to one BaseFragmentAdapter, then
 * wraps each title in a RushBuyRoundTab for the tab strip. When two pages exist, a page-change
 * listener copies the keyword from the page just left into the page just selected, so both
 * searches share one keyword. The back row finishes the activity through onClick.
 */
package com.garvatec.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.adapter.BaseFragmentAdapter;
import com.garvatec.shoppingguide.database.config.AppConfig;
import com.garvatec.shoppingguide.ui.activity.base.BaseActivity;
import com.garvatec.shoppingguide.ui.fragment.base.BaseFragment;
import com.garvatec.shoppingguide.ui.fragment.search.AllSearchFragment;
import com.garvatec.shoppingguide.ui.fragment.search.DtkSearchFragment;
import com.garvatec.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.garvatec.shoppingguide.ui.widget.tablayout.RushBuyRoundTab;
import com.garvatec.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsSearchProActivity extends BaseActivity {

    /**
     * tabTitles and fragments are filled in the same order, so title i belongs to fragment i; the
     * adapter, the tab strip and the keyword listener all rely on that pairing.
     */
    private List<String> tabTitles;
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

        // The tab-strip layout is inflated with attachToRoot false and then added to the tab frame
        // explicitly. This lets findViewById on tab locate the CustomTabLayout inside it on the
        // next line.
        tab.addView(LayoutInflater.from(this).inflate(R.layout.layout_indicator_tab_search_pro, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);

        tabTitles = new ArrayList<>();

        // 1 adds the whole-web search tab next to the coupon search tab
        if (AppConfig.getSearchAllSwitch(getApplicationContext()) == 1){
            tabTitles.add("搜券");
            tabTitles.add("搜全网");

            fragments.add(DtkSearchFragment.newInstance(tabTitles.get(0)));
            fragments.add(AllSearchFragment.newInstance(tabTitles.get(1)));
        } else {
            tabTitles.add("搜券");

            fragments.add(DtkSearchFragment.newInstance(tabTitles.get(0)));
        }

        pagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), this);
        pagerAdapter.setData(tabTitles, fragments);
        viewpager.setAdapter(pagerAdapter);

        // Makes one tab entity per title in list order, so tab i selects page i.
        for (String title : tabTitles) {
            RushBuyRoundTab tabEntity = new RushBuyRoundTab();
            tabEntity.setTitle(title);
            tabEntities.add(tabEntity);
        }

        tabLayout.setViewPager(viewpager, tabEntities);

        // A limit of 2 keeps pages instantiated for up to two positions on either side. With at
        // most two pages, neither is destroyed when the user switches between them.
        viewpager.setOffscreenPageLimit(2);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // carry the keyword of the other tab over to the selected one
                if (fragments.size() == 2){
                    // Index 0 holds the DtkSearchFragment and index 1 the AllSearchFragment, the
                    // order they were added in, and the casts below depend on that. For example,
                    // swiping from page 1 to page 0 reads the AllSearchFragment keyword and writes
                    // it into the DtkSearchFragment.
                    if (position == 0) {
                        Fragment otherPage = pagerAdapter.getFragment(1);
                        Fragment selectedPage = pagerAdapter.getFragment(0);
                        String searchKeyword = ((AllSearchFragment)otherPage).getSearchKeyword();
                        LogUtil.log("GoodsSearchProActivity-AllSearchFragment-->" + searchKeyword );
                        ((DtkSearchFragment)selectedPage).setSearchKeyword(searchKeyword);
                    } else if (position == 1){
                        Fragment otherPage = pagerAdapter.getFragment(0);
                        Fragment selectedPage = pagerAdapter.getFragment(1);
                        String searchKeyword = ((DtkSearchFragment)otherPage).getSearchKeyword();
                        LogUtil.log("GoodsSearchProActivity-DtkSearchFragment-->" + searchKeyword );
                        ((AllSearchFragment)selectedPage).setSearchKeyword(searchKeyword);
                    }
                }

            }
        });

    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initAfterView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_search_pro;
    }

    @Override
    public void onClick(View v) {

        // The back row is the only view this method registers as a listener, so any other id falls
        // through with no action.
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
