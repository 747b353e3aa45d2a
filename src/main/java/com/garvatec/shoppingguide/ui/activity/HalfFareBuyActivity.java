/*
 * Shows a titled screen whose pager content depends on a home-data request. initViews reads the
 * title from the intent, stores the pager and three radio buttons in static fields, and calls
 * loadHomeData. On a response with status 0, the callback stores the price_half bean and the
 * half_activity flag. It then runs setupTabs, which builds either one full-height list page with
 * the bottom tab bar hidden, or three pages above a 50dp-padded pager with the bar shown. The
 * static click methods switch pages and check the matching radio button, and onDestroy drops the
 * static references.
 */
package com.garvatec.shoppingguide.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.adapter.BaseFragmentAdapter;
import com.garvatec.shoppingguide.model.CommonEveryRushBannerBean;
import com.garvatec.shoppingguide.model.response.ResponseCommonData;
import com.garvatec.shoppingguide.network.ApiClient;
import com.garvatec.shoppingguide.network.RequestBuilder;
import com.garvatec.shoppingguide.ui.activity.base.BaseActivity;
import com.garvatec.shoppingguide.ui.fragment.base.BaseFragment;
import com.garvatec.shoppingguide.ui.fragment.every.EveryListFragment1120;
import com.garvatec.shoppingguide.ui.fragment.every.EveryListFragmentNewYear;
import com.garvatec.shoppingguide.ui.fragment.every.EveryRushFragment;
import com.garvatec.shoppingguide.ui.widget.NoScrollViewPager;
import com.garvatec.shoppingguide.util.common.DensityUtil;
import com.garvatec.shoppingguide.util.log.LogUtil;

import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HalfFareBuyActivity extends BaseActivity {

    private String title;

    @Bind(R.id.every_radio_group)
    RadioGroup everyRadioGroup;

    @Bind(R.id.tv_title_every_rush_list)
    TextView tvTitleEveryRush;

    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.relative_layout_tab_every)
    RelativeLayout relativeLayoutTabBottom;

    /**
     * Static so the static click methods can reach them; each initViews overwrites them with the
     * newest instance's views, and onDestroy clears them.
     */
    static NoScrollViewPager viewPager;
    private static RadioButton radioButton1;
    private static RadioButton radioButton2;
    private static RadioButton radioButton3;

    /**
     * Filled from the tab_name_every array in both branches of setupTabs.
     */
    private String[] tabNames;

    private BaseFragmentAdapter pagerAdapter;
    private List<BaseFragment> fragments = new ArrayList<>();

    /**
     * Set from the response before setupTabs runs. speed, limit and worth are copied from it and
     * handed to the fragments as their second argument.
     */
    CommonEveryRushBannerBean bannerBean;

    String speed;
    String limit;
    String worth;

    /**
     * Stays 0 until a response arrives; any value other than 1 selects the three-page layout.
     */
    int halfActivity = 0;

    /**
     * Usable only after initViews has assigned the static fields and before onDestroy clears
     * them; any other call throws NullPointerException.
     */
    public static void click1(View view) {
        viewPager.setCurrentItem(0, false);
        radioButton1.setChecked(true);
    }

    /**
     * Page index and button number differ by one: click2 shows page 1 and checks radioButton2.
     */
    public static void click2(View view) {
        viewPager.setCurrentItem(1, false);
        radioButton2.setChecked(true);
    }

    public static void click3(View view) {
        viewPager.setCurrentItem(2, false);
        radioButton3.setChecked(true);
    }

    /**
     * Expects speed, limit, worth and halfActivity to be set already, and must run on the main
     * thread; the loadHomeData callback meets both conditions. It appends to fragments rather than
     * replacing the list.
     */
    private void setupTabs() {

        // 1: a single list page without the bottom tab bar
        if (halfActivity == 1){
            // The cast requires the pager's parent to be a LinearLayout; any other parent would
            // throw ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)viewPager.getLayoutParams();
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
            // Asks for 0dp of bottom padding because the tab bar below is hidden in this branch.
            viewPager.setPadding(0,0,0,DensityUtil.dpToPx(getApplicationContext(),0));
            relativeLayoutTabBottom.setVisibility(View.GONE);

            tabNames = getResources().getStringArray(R.array.tab_name_every);

            fragments.add(EveryListFragmentNewYear.newInstance("2", speed));
            pagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), this);
            pagerAdapter.setData(Arrays.asList(tabNames), fragments);
            viewPager.setAdapter(pagerAdapter);
            // Shows page 0 without a scroll animation and checks the first radio button.
            click1(viewPager);
            viewPager.setOffscreenPageLimit(3);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)viewPager.getLayoutParams();
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
            // Reserves 50dp at the bottom of the pager while the tab bar is shown.
            viewPager.setPadding(0,0,0,DensityUtil.dpToPx(getApplicationContext(),50));
            relativeLayoutTabBottom.setVisibility(View.VISIBLE);

            tabNames = getResources().getStringArray(R.array.tab_name_every);

            // Page order is speed at index 0, limit at index 1 and worth at index 2; the click
            // methods select these pages by that index.
            fragments.add(EveryListFragment1120.newInstance("2", speed));
            fragments.add(EveryRushFragment.newInstance("1", limit));
            fragments.add(EveryListFragment1120.newInstance("3", worth));
            pagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), this);
            pagerAdapter.setData(Arrays.asList(tabNames), fragments);
            viewPager.setAdapter(pagerAdapter);
            // Opens on the middle page (index 1, radioButton2) rather than the first.
            click2(viewPager);
            // A limit of 3 keeps all three pages instantiated, so switching between them never
            // recreates them.
            viewPager.setOffscreenPageLimit(3);
        }

    }

    @Override
    protected void initBeforeView() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        title = intent.getStringExtra("intent_title");
        LogUtil.log("push-----title-->" + title);
        tvTitleEveryRush.setText(title);
        linearLeftBack.setOnClickListener(this);
        // These lookups must come before loadHomeData, because its callback runs setupTabs against
        // these static fields.
        viewPager = (NoScrollViewPager) findViewById(R.id.every_view_pager);
        radioButton1 = (RadioButton) findViewById(R.id.every_radio1);
        radioButton2 = (RadioButton) findViewById(R.id.every_radio2);
        radioButton3 = (RadioButton) findViewById(R.id.every_radio3);

        // The request is asynchronous, so the pager has no adapter until a response with status 0
        // arrives. After a failure or any other status, no pages are ever set up.
        loadHomeData();

    }

    @Override
    public void initListeners() {

    }

    public void loadHomeData() {
        Map<String, Object> params = new HashMap<>();

        // The encoded route is sent as the r parameter, and buildRequestBody turns the map into
        // the request body together with this context.
        String content = RequestBuilder.urlEncode("home/index-init");
        params.put("r", content);

        // The request runs on the io scheduler and both callbacks run on the main thread, so
        // setupTabs changes views on the UI thread.
        ApiClient.create("https://mapi.example/").fetchCommonData(RequestBuilder.buildRequestBody(params,this))
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseCommonData>() {
                    @Override
                    public void call(ResponseCommonData responseCommonData) {
                        // A null response or a status other than 0 leaves the screen without
                        // pages, and nothing is logged.
                        if (responseCommonData != null) {
                            if (responseCommonData.getStatus() == 0) {

                                bannerBean = responseCommonData.getData().getPrice_half();
                                halfActivity = responseCommonData.getData().getHalf_activity();

                                speed = bannerBean.getSpeed();
                                limit = bannerBean.getLimit();
                                worth = bannerBean.getWorth();

                                setupTabs();

                            }
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {


                        // A failed request is only logged and its stack trace printed; the pager
                        // stays empty.
                        LogUtil.log("HTTP_ERROR", "异常");
                        throwable.printStackTrace();

                    }
                });
    }

    @Override
    protected void initAfterView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_half_fare;
    }

    public void closeActivity(){
        finish();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.linear_left_back:
                closeActivity();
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
        // Clears the static references after the superclass teardown, so the class no longer holds
        // this activity's views.
        viewPager = null;
        radioButton1 = radioButton2 = radioButton3 = null;
    }

}
