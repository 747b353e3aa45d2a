/*
 * Loads the rush-buy rounds and turns them into pages, with one RushBuyGoodsListFragment and one
 * RushBuyRoundTab per round, wired into the view's ViewPager and the activity's tab layout. The
 * tab list is kept in the static RushBuyActivity.tabItems, shared with the activity, and it must
 * be filled before the tab layout is bound to the pager. The request runs on the io scheduler and
 * its reply is handled on the main thread, where the loading layout is hidden once a non-null
 * reply or an error arrives.
 */
package com.garvatec.shoppingguide.presenter.apresenter;

import android.content.Context;
import android.view.View;

import com.garvatec.shoppingguide.adapter.BaseFragmentAdapter;
import com.garvatec.shoppingguide.model.RushBuyRoundBean;
import com.garvatec.shoppingguide.model.response.ResponseRushBuyRound;
import com.garvatec.shoppingguide.network.ApiClient;
import com.garvatec.shoppingguide.network.RequestBuilder;
import com.garvatec.shoppingguide.presenter.apresenter.contract.RushBuyPresenterContract;
import com.garvatec.shoppingguide.ui.activity.RushBuyActivity;
import com.garvatec.shoppingguide.ui.activity.base.BaseActivity;
import com.garvatec.shoppingguide.ui.activity.contract.RushBuyView;
import com.garvatec.shoppingguide.ui.fragment.RushBuyGoodsListFragment;
import com.garvatec.shoppingguide.ui.fragment.base.BaseFragment;
import com.garvatec.shoppingguide.ui.widget.tablayout.RushBuyRoundTab;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


public class RushBuyPresenter implements RushBuyPresenterContract {

    private RushBuyView view;

    private BaseActivity activity;
    private Context context;

    /**
     * Takes the host activity from the view; its support fragment manager later backs the pager
     * adapter.
     */
    public RushBuyPresenter(RushBuyView view) {
        this.view = view;
        activity = this.view.getHostActivity();
        context = activity.getApplicationContext();
    }

    /**
     * Pages for the pager, appended one per round in response order.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private BaseFragmentAdapter pagerAdapter;

    @Override
    public void loadRounds() {
        Map<String, Object> roundReq = new HashMap<>();
        roundReq.put("r", RequestBuilder.urlEncode("ddq/ddq-rounds"));
        ApiClient.create("http://mapi.shop.example/").fetchRushBuyRound(RequestBuilder.buildRequestBody(roundReq, activity))
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1() {
            public void onResponse(ResponseRushBuyRound responseRushBuyRound) {
                if (responseRushBuyRound != null) {
                    // Status 0 with data builds the pages; a non-zero status or an empty list only
                    // hides the loading layout.
                    if (responseRushBuyRound.getStatus() == 0) {
                        if (responseRushBuyRound.getData().size() > 0) {
                            // A fresh list replaces the static one, so tabs from an earlier load
                            // are not kept.
                            RushBuyActivity.tabItems = new ArrayList<>();
                            // Starts at 0 so the first round shows when none is flagged current;
                            // if several are flagged, the last wins. Example: flags 0, 1, 0, 1
                            // give index 3.
                            int currentTabIndex = 0;
                            for (int index = 0; index < responseRushBuyRound.getData().size(); index++) {
                                RushBuyRoundBean roundBean = responseRushBuyRound.getData().get(index);
                                RushBuyRoundTab roundTab = new RushBuyRoundTab();
                                roundTab.setRound(roundBean.getRound());
                                roundTab.setOver(roundBean.getOver());
                                roundTab.setRoundType(roundBean.getRound_type());
                                roundTab.setTitle(roundBean.getRound_show());
                                fragments.add(RushBuyGoodsListFragment.newInstance(roundTab));
                                RushBuyActivity.tabItems.add(roundTab);
                                if (roundBean.getIs_current() == 1) {
                                    currentTabIndex = index;
                                }
                            }
                            ArrayList<String> titles = new ArrayList<>();
                            // The adapter gets an empty title list; round titles live on the tabs
                            // handed to the tab layout below.
                            pagerAdapter = new BaseFragmentAdapter(activity.getSupportFragmentManager(), activity);
                            pagerAdapter.setData(titles, fragments);
                            view.getViewPager().setAdapter(pagerAdapter);

                            view.getTabBackground().setVisibility(View.VISIBLE);
                            view.getLoadingLayout().setVisibility(View.GONE);

                            // Bound after the pager has its adapter, and tabs were added in the
                            // same loop as fragments, so tab i matches page i.
                            RushBuyActivity.getTabLayout().setViewPager(view.getViewPager(), RushBuyActivity.tabItems);
                            // The offscreen limit equals the number of rounds, so every round's
                            // fragment stays created while switching tabs.
                            view.getViewPager().setOffscreenPageLimit(RushBuyActivity.tabItems.size());
                            view.getViewPager().setCurrentItem(currentTabIndex);

                        } else {
                            view.getLoadingLayout().setVisibility(View.GONE);
                        }
                    } else {
                        view.getLoadingLayout().setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void call(Object o) {
                onResponse((ResponseRushBuyRound) o);
            }
        }, new rx.functions.Action1() {
            // On failure only the loading layout is hidden; no pages or tabs are built.
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                view.getLoadingLayout().setVisibility(View.GONE);
            }

            @Override
            public void call(Object o) {
                onError((Throwable) o);
            }
        });
    }
}
