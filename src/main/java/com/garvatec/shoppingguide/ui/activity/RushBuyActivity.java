/*
 * Shows a titled time-limited pager screen whose rounds are loaded by a RushBuyPresenter. The
 * activity supplies the pager, tab background and loading layout through the RushBuyView getters.
 * initViews stores the floating-button views statically, sets the title from the launch intent and
 * inflates the custom tab strip into the tab container. Only then does it ask the presenter to
 * load the rounds. The tab strip and tabItems are static, so other classes reach them through
 * getTabLayout and the public list.
 */
package com.garvatec.shoppingguide.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.presenter.apresenter.RushBuyPresenter;
import com.garvatec.shoppingguide.presenter.apresenter.contract.RushBuyPresenterContract;
import com.garvatec.shoppingguide.ui.activity.contract.RushBuyView;
import com.garvatec.shoppingguide.ui.activity.base.BaseActivity;
import com.garvatec.shoppingguide.ui.widget.HackyViewPager;
import com.garvatec.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.garvatec.shoppingguide.ui.widget.tablayout.RushBuyRoundTab;

import java.util.ArrayList;
import java.util.List;

/**
 * 限时抢购 界面
 */

public class RushBuyActivity extends BaseActivity implements RushBuyView {

    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.tv_title_rush_buy)
    TextView tvTitleRushBuy;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    private RushBuyPresenterContract presenter;

    /**
     * This field is static and shared across instances, and it holds the strip from the most
     * recently initialized instance until onDestroy clears it.
     */
    static CustomTabLayout tabLayout;

    /**
     * The default is replaced in initViews by the intent_title extra; a missing extra yields null,
     * which TextView shows as empty text.
     */
    private String title = "Title"; //顶部title

    /**
     * A public static list that this class never fills; because it is static, its contents outlive
     * a single activity instance.
     */
    public static List<RushBuyRoundTab> tabItems = new ArrayList<>();

    private static TextView floatBtnNumCurrent, floatBtnNumTotal;
    private static LinearLayout floatBtnNumLayout, floatBtnToTopLayout;
    private static RelativeLayout floatBtnLayout;

    public static CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    protected void initBeforeView() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        // Reads the inherited intent field, so that field must be set before initViews runs.
        title = intent.getStringExtra("intent_title");
        floatBtnNumCurrent = (TextView) findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotal = (TextView) findViewById(R.id.tv_float_btn_num_total);
        floatBtnNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);
        tvTitleRushBuy.setText(title);
        linearLeftBack.setOnClickListener(this);
        View tabView = LayoutInflater.from(this).inflate(R.layout.layout_indicator_custom_tab_rush_hour, tab, false);
        tab.addView(tabView);
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab_rush_hour);
        // presenter is assigned in initListeners, so initListeners must run before initViews or
        // this call throws NullPointerException.
        presenter.loadRounds();

    }

    @Override
    public void initListeners() {

        // Only creates the presenter; the round loading it drives starts from initViews.
        presenter = new RushBuyPresenter(this);

    }

    @Override
    protected void initAfterView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rush_buy;
    }

    /**
     * 关闭界面
     */
    public void closePage() {
        finish();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.linear_left_back:
                closePage();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        tabLayout = null;
        floatBtnNumCurrent = floatBtnNumTotal = null;
        floatBtnNumLayout = floatBtnToTopLayout = null;
        floatBtnLayout = null;
    }

    /**
     * These getters hand the presenter the host activity and the bound views it works on, and they
     * return null after unbind.
     */
    @Override
    public BaseActivity getHostActivity() {

        return RushBuyActivity.this;

    }

    @Override
    public HackyViewPager getViewPager() {

        return viewpager;

    }

    @Override
    public LinearLayout getLoadingLayout() {

        return linearLoading;

    }

    @Override
    public RelativeLayout getTabBackground() {

        return relativeTabBac;

    }
}
