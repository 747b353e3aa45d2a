/*
 * Shows a list of timed sale goods under one banner, each with a live countdown to its start time.
 * `initData` sets up the list and the adapter, then `loadRushGoods` asks for the goods of
 * `typeString`. A successful answer goes to `formatRushData`, which computes each item's
 * countdown, hands the list to the adapter, starts one timer per item and calls
 * `scrollToCurrentItem` to jump near the current sale. The timers, the float button's click
 * handler and the scroll logic all read the `rushGoods` field, and each timer keeps its item's
 * index into it. Pull-to-refresh runs the load again, and `onDestroyView` stops the timers and the
 * pending goods request before it unbinds the views.
 */
package com.garvatec.shoppingguide.ui.fragment.every;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.adapter.RecHalfFareReadyListAdapter1120;
import com.garvatec.shoppingguide.network.ApiClient;
import com.garvatec.shoppingguide.network.RequestBuilder;
import com.garvatec.shoppingguide.model.DdqBannerBean;
import com.garvatec.shoppingguide.model.EveryRushSortBean;
import com.garvatec.shoppingguide.model.HalfFareDataBean;
import com.garvatec.shoppingguide.model.response.ResponseHalfFare;
import com.garvatec.shoppingguide.model.response.ResponseServerTime;
import com.garvatec.shoppingguide.ui.fragment.base.BaseFragment;
import com.garvatec.shoppingguide.ui.widget.BetterRecyclerView;
import com.garvatec.shoppingguide.util.RushCountDownTimer;
import com.garvatec.shoppingguide.util.SpaceItemDecoration;
import com.garvatec.shoppingguide.util.log.LogUtil;
import com.garvatec.shoppingguide.util.time.TimeUtil;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 每日上新
 */
public class EveryListFragmentNewYear extends BaseFragment implements OnRefreshListener, OnItemClickListener {
    /**
     * Filled by the generated view binder in `onCreateView` and set back to null when
     * `onDestroyView` unbinds.
     */
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.linear_float_rush_to_position)
    LinearLayout linear_float_rush_to_position;
    private LinearLayoutManager layoutManager;

    private RecHalfFareReadyListAdapter1120 adapter;
    /**
     * Static, so one object is shared by every instance of this fragment and outlives each of
     * them.
     */
    public static EveryRushSortBean rushSortBean = new EveryRushSortBean();

    /**
     * Set from the fragment arguments in `createView`, and stays empty when that argument is null
     * or empty. It is sent as the `type` request parameter.
     */
    private String typeString = "";
    private String banner = "";

    /**
     * banner广告位
     */
    private List<DdqBannerBean> banners = new ArrayList<>();

    /**
     * Holds the raw list from the last successful answer, and `rushGoods` holds the same items
     * after their countdowns are set.
     */
    private List<HalfFareDataBean> fareData = new ArrayList<>();
    /**
     * Read by the adapter, the timers and the float button. It is replaced as a whole on each load
     * rather than changed in place.
     */
    private List<HalfFareDataBean> rushGoods = new ArrayList<>();

    /**
     * Holds one timer per `rushGoods` item, in the same order, so entry i drives item i.
     */
    List<RushCountDownTimer> countDownTimers = new ArrayList<>();
    private Subscription goodsSubscription;

    private boolean isLoading = false;
    private int pageIndex = 0;

    /**
     * Posts the request with `r` and `type` URL-encoded into a body built by `RequestBuilder`. The
     * answer arrives on the main thread because the callbacks change views and the adapter. The
     * subscription is kept so that `onDestroyView` can cancel it.
     */
    private void loadRushGoods() {
        Map<String, Object> params = new HashMap<>();
        params.put("r", RequestBuilder.urlEncode("ddq/every"));
        params.put("type", RequestBuilder.urlEncode("" + typeString));
        goodsSubscription = ApiClient.create("http://mapi.example/")
                .fetchHalfFare(RequestBuilder.buildRequestBody(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseHalfFare>() {
                    @Override
                    public void call(ResponseHalfFare responseHalfFare) {
                        // Stops the refresh spinner on every answer, whatever its status, and the
                        // error path does the same.
                        mSwipeToLoadLayout.setRefreshing(false);
                        // A status of 0 counts as success. Any other answer leaves the current
                        // list and timers as they are.
                        if (responseHalfFare != null && responseHalfFare.getStatus() == 0) {
                            banners = new ArrayList<>();
                            DdqBannerBean ddqBannerBean = new DdqBannerBean();
                            ddqBannerBean.setUrl(banner);
                            banners.add(ddqBannerBean);
                            fareData = responseHalfFare.getData();
                            formatRushData(fareData);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        mSwipeToLoadLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * Use this rather than the constructor, because `createView` reads both keys from the
     * arguments this sets.
     */
    public static EveryListFragmentNewYear newInstance(String typeString, String banner) {
        Bundle args = new Bundle();
        args.putString("typeString", typeString);
        args.putString("banner", banner);
        EveryListFragmentNewYear fragment = new EveryListFragmentNewYear();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 是否Pending
     */
    boolean hasPendingScroll = false;
    /**
     * 是否到过当前位置
     */
    boolean hasScrolledToCurrent = false;
    /**
     * 创建CountDownTimer
     *
     * @param rushDataBean rushDataBean
     * @param position     position
     */
    private RushCountDownTimer createCountDownTimer(final HalfFareDataBean rushDataBean, final int position) {
        // The countdown length is `countTime` read as seconds and turned into milliseconds,
        // ticking every 10 ms. An item with `countTime` 60 counts down 60000 ms.
        RushCountDownTimer timer = new RushCountDownTimer(rushDataBean.getCountTime() * 1000L, 10L) {
            @Override
            public void onFinish() {
                LogUtil.log("every_rush-test-onFinish-->" + position);
                // Marks the item at this timer's fixed index as expired and redraws the whole
                // list.
                adapter.expireItem(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Writes the remaining whole seconds back into the item, so the adapter shows the
                // live value when it refreshes.
                rushGoods.get(position).setCountTime(millisUntilFinished / 1000);
                adapter.refreshCountdowns();
            }
        };
        timer.start();
        return timer;
    }


    /**
     * 格式化返回的数据，计算时间 countTime
     *
     * @param rushData rushData
     */
    private void formatRushData(List<HalfFareDataBean> rushData) {
        // Stops every running countdown before the new list is shown. Each timer writes into
        // rushGoods by index, so old timers would tick against the new list. The list is swapped
        // for a fresh one instead of cleared.
        if (countDownTimers.size() > 0) {
            for (RushCountDownTimer countDownTimer : countDownTimers) {
                countDownTimer.cancel();
            }
            countDownTimers = new ArrayList<>();
        }
        // For each item, `countTime` is its start time minus the server time sent with it. A start
        // at 1000 with a server time of 940 gives 60.
        List<HalfFareDataBean> tempRushGoods = new ArrayList<>();
        for (HalfFareDataBean rushDataBean : rushData) {
            long startTime = TimeUtil.toTimestamp(rushDataBean.getStart_time());
            long serverTime = rushDataBean.getServer_time();
            long countTime = startTime - serverTime;
            LogUtil.log("every_rush-test-Start_time-->" + rushDataBean.getStart_time());
            LogUtil.log("every_rush-test-countTime-->" + countTime);
            rushDataBean.setCountTime(countTime);
            tempRushGoods.add(rushDataBean);
        }
        rushGoods = tempRushGoods;
        // The list must reach the adapter before the timers start, since their first ticks refresh
        // the adapter.
        adapter.replaceData(rushGoods);
        LogUtil.log("every_rush-test-formatData-size->" + rushGoods.size());
        scrollToCurrentItem(rushGoods);

        // The listener is set again on each load. It reads the `rushGoods` field when clicked, so
        // it always uses the latest list.
        linear_float_rush_to_position.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToCurrentItem(rushGoods);
            }
        });

        // Timer i is bound to index i, which matches the list just handed to the adapter.
        for (int i = 0; i < rushGoods.size(); i++) {
            countDownTimers.add(createCountDownTimer(rushGoods.get(i), i));
        }
    }

    /**
     * 跳到第一个等待开始的抢购商品位置
     */
    private void scrollToCurrentItem(final List<HalfFareDataBean> rushGoods) {
        // The button is hidden while the server time is fetched, and `updateFloatButton` shows it
        // again once scrolling settles.
        linear_float_rush_to_position.setVisibility(View.GONE);
        ApiClient.create("http://cmsstatic.example/")
                .fetchServerTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseServerTime>() {
                    @Override
                    public void call(ResponseServerTime responseServerTime) {
                        if (responseServerTime != null && responseServerTime.getStatus() == 0) {
                            // Both flags are cleared on each successful answer, so every call
                            // picks its target afresh.
                            hasPendingScroll = false;
                            hasScrolledToCurrent = false;
                            long serverTimeLong = (long) responseServerTime.getData().getTime();
                            LogUtil.log("every_rush-test-serverTimeLong-->" + serverTimeLong);
                            for (int i = 0; i < rushGoods.size(); i++) {
                                LogUtil.log("every_rush-test-serverTimeLong-->" + serverTimeLong);
                                long startTime = TimeUtil.toTimestamp(rushGoods.get(i).getStart_time());
                                long diff = serverTimeLong - startTime;
                                // Only items whose start is less than 3600 time units before the
                                // server time, or still ahead of it, are considered. With server
                                // time 10000 and starts 5000, 9000 and 11000, item 0 (diff 5000)
                                // is skipped, item 1 (diff 1000) scrolls to 2 and sets both flags,
                                // and item 2 (diff -1000) is then ignored.
                                if (diff < 60 * 60) {
                                    LogUtil.log("every_rush-test-getStartTime-->" + startTime);
                                    LogUtil.log("every_rush-test-getFirstItemPosition-->" + i);
                                    // An item that has already started always scrolls, even after
                                    // an earlier one did, so the last started item in range wins.
                                    if (diff > 0) {
                                        hasPendingScroll = true;
                                        hasScrolledToCurrent = true;
                                        // Scrolls to one past the list index, placing that row at
                                        // the top with no offset.
                                        layoutManager.scrollToPositionWithOffset(i + 1, 0);
                                    } else {
                                        // An item not yet started scrolls only if nothing has
                                        // scrolled so far in this pass, so only the first upcoming
                                        // item is used.
                                        if (!hasPendingScroll && !hasScrolledToCurrent) {
                                            layoutManager.scrollToPositionWithOffset(i + 1, 0);
                                            hasScrolledToCurrent = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log("HTTP_ERROR", "异常");
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 当且仅当此Fragment从可见状态变为非可见状态时会执行此方法
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (hasLoadedData) {
        }
    }

    @Override
    protected void loadData() {
        if (isVisibleToUser && !isInitialized) {
        }
    }

    @Override
    protected void initData() {
        // layoutManager and adapter must exist before loadRushGoods runs, because its callbacks use
        // both.
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);

        // The 8 spacing is given to `SpaceItemDecoration` together with its first argument.
        int spacing = 8;
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10010, spacing));

        DdqBannerBean ddqBannerBean = new DdqBannerBean();
        ddqBannerBean.setUrl(banner);
        banners.add(ddqBannerBean);
        // The adapter keeps these two lists as it was given them, and later loads pass new goods
        // through `replaceData`.
        adapter = new RecHalfFareReadyListAdapter1120(getActivity(), banners, rushGoods);
        recyclerGoodsList.setAdapter(adapter);
        recyclerGoodsList.addOnScrollListener(new ScrollListener());

        // `isInitialized` is set before `loadData` because that method checks it.
        isInitialized = true;
        loadData();

        // The refresh listener is set only after the adapter exists, since a refresh calls
        // `loadRushGoods`, whose callback uses the adapter.
        mSwipeToLoadLayout.setOnRefreshListener(this);

        loadRushGoods();
    }

    @Override
    public void initViews() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    // Overrides of EventListeners

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    /**
     * Called on every scroll state change. The null check covers calls after `onDestroyView` has
     * unbound the views.
     */
    public void updateFloatButton(int newState) {
        LogUtil.log("every_rush-test-newState-->" + newState);
        if (linear_float_rush_to_position != null) {
            // The button shows only while the list is at rest, and any drag or fling hides it.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                linear_float_rush_to_position.setVisibility(View.VISIBLE);
            } else {
                linear_float_rush_to_position.setVisibility(View.GONE);
            }
        }
    }

    class ScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView view, int newState) {
            super.onScrollStateChanged(view, newState);
            updateFloatButton(newState);
        }

        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            super.onScrolled(view, dx, dy);
            layoutManager.findLastVisibleItemPosition();
        }
    }

    // Overrides of Fragment Lifecycle methods

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads the arguments set by `newInstance`. `getArguments` is null when the fragment was
        // built without them, and `banner` stays null when that key is missing.
        rootView = inflater.inflate(R.layout.fragment_every_rush_goods_list_new_year, container, false);
        String typeStringArg = getArguments().getString("typeString");
        banner = getArguments().getString("banner");
        if (!TextUtils.isEmpty(typeStringArg)) {
            typeString = typeStringArg;
        }
    }

    @Override
    public void onRefresh() {
        // Reloads the goods. `formatRushData` then cancels the old timers and starts new ones.
        loadRushGoods();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timers are stopped here because their callbacks reach into the adapter and the list
        // of this view.
        for (RushCountDownTimer timer : countDownTimers) {
            timer.cancel();
        }
        // A goods answer arriving later would touch the views unbound below.
        if (goodsSubscription != null) {
            goodsSubscription.unsubscribe();
        }
        ButterKnife.unbind(this);
    }
}
