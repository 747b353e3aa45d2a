/*
 * Fetches the rush-buy rounds from the server, turns each round into a tab, hands rounds and tabs
 * to IndexDdqFragment and moves its pager to the current round. A failed fetch shows a retry view
 * whose button calls loadRounds again. The view's loading layout is shown before the request and
 * hidden when the answer or failure arrives on the main thread, and the error layout is hidden at
 * each new start.
 */
package com.garvatec.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.view.View;

import com.garvatec.shoppingguide.model.RushBuyRoundBean;
import com.garvatec.shoppingguide.model.response.ResponseRushBuyRound;
import com.garvatec.shoppingguide.network.ApiClient;
import com.garvatec.shoppingguide.network.RequestBuilder;
import com.garvatec.shoppingguide.presenter.fpresenter.contract.IndexDdqPresenter;
import com.garvatec.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.garvatec.shoppingguide.ui.fragment.view.ErrorStateView;
import com.garvatec.shoppingguide.ui.widget.tablayout.RushBuyRoundTab;
import com.garvatec.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * DESC    :首页咚咚抢-场次presenter：取场次，场次作为标签页，打开当前场次
 */
public class IndexDdqPresenterImpl implements IndexDdqPresenter {

    /**
     * Host activity taken from the view once and used to build the request body.
     */
    private Activity activity;
    private ErrorStateView view;

    /**
     * 当前选中的场次
     */
    private String currentRound = "";

    public IndexDdqPresenterImpl(ErrorStateView view) {
        this.view = view;
        activity = view.getHostActivity();
    }

    /**
     * 加载场次
     */
    @Override
    public void loadRounds() {
        // Clears any earlier retry view so a reload starts from the loading state alone.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        Map<String, Object> map = new HashMap<>();
        map.put("r", RequestBuilder.urlEncode("ddq/ddq-rounds"));
        ApiClient.create("http://mapi.shopguide.example/")
                .fetchRushBuyRound(RequestBuilder.buildRequestBody(map, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseRushBuyRound>() {
                    @Override
                    public void call(ResponseRushBuyRound response) {
                        // the tab's views are gone once it was destroyed
                        if (view.getLoadingLayout() == null) {
                            return;
                        }
                        view.getLoadingLayout().setVisibility(View.GONE);
                        // A null answer, a non-zero status or missing data all count as failure
                        // and end in the retry view, with no tabs refreshed.
                        if (response == null || response.getStatus() != 0 || response.getData() == null) {
                            showRetryView();
                            return;
                        }
                        List<RushBuyRoundBean> rounds = response.getData();
                        List<RushBuyRoundTab> tabs = new ArrayList<>();
                        // Index of the round to open. It stays 0 when no round is marked current,
                        // and a later marked round overrides an earlier one: with is_current
                        // values 0, 1, 0 it ends as 1.
                        int current = 0;
                        for (int i = 0; i < rounds.size(); i++) {
                            RushBuyRoundBean round = rounds.get(i);
                            RushBuyRoundTab tab = new RushBuyRoundTab();
                            tab.setTitle(round.getRound_show());
                            tab.setRound(round.getRound());
                            tab.setOver(round.getOver());
                            tab.setRoundType(round.getRound_type());
                            tabs.add(tab);
                            //当前场次
                            if (round.getIs_current() == 1) {
                                current = i;
                            }
                        }
                        IndexDdqFragment.refreshRounds(rounds, tabs);
                        // The size check keeps an empty list from moving the pager: with no
                        // rounds, current is 0 and 0 < 0 fails. Passing false jumps to the page
                        // without the swipe animation.
                        if (IndexDdqFragment.getViewPager() != null && current < rounds.size()) {
                            IndexDdqFragment.getViewPager().setCurrentItem(current, false);
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        LogUtil.log("HTTP_ERROR", "rush rounds " + e);
                        // Same destroyed-view check as on success, made after logging so the
                        // failure is still recorded.
                        if (view.getLoadingLayout() == null) {
                            return;
                        }
                        view.getLoadingLayout().setVisibility(View.GONE);
                        showRetryView();
                    }
                });
    }

    /**
     * 重新加载
     */
    private void showRetryView() {
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        // Each failure sets a fresh listener that replaces the one before, so one click starts one
        // reload, and loadRounds hides this layout again.
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRounds();
            }
        });
    }

    /**
     * 选中场次：每页的列表在可见时自行加载
     */
    @Override
    public void selectRound(int position, String round) {
        // Only records and logs the round; the pages load their own lists.
        currentRound = round;
        LogUtil.log("ddq round-->" + position + " " + currentRound);
    }
}
