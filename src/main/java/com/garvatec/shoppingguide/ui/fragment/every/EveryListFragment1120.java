/*
 * Shows one category of goods with scheduled start times as a pull-to-refresh list, each row with
 * its own countdown, plus a floating button that scrolls back to the current item. createView
 * reads the category and banner URL from the arguments that newInstance stores; initData builds
 * the RecyclerView and adapter, then loadRushGoods requests the goods on an IO thread and handles
 * the reply on the main thread. showRushGoods works out each item's remaining seconds from its
 * start time and server time, hands the list to the adapter, starts one timer per item and calls
 * scrollToCurrentRush, which fetches the server time to choose a row. Refreshing repeats the
 * request; onDestroyView cancels the timers and the goods subscription.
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
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EveryListFragment1120 extends BaseFragment implements OnRefreshListener, OnItemClickListener {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.linear_float_rush_to_position)
    LinearLayout linear_float_rush_to_position;

    /**
     * 接口数据
     */
    private String typeString = "";
    /**
     * Banner image URL from the arguments; it becomes the single banner entry given to the adapter
     * and may be null if the argument is absent.
     */
    private String bannerUrl = "";

    /**
     * 变量
     */
    private List<DdqBannerBean> bannerList = new ArrayList<>();    //轮播图
    /**
     * Goods as last received; showRushGoods puts the same item objects into rushGoodsList after
     * setting their countdowns.
     */
    private List<HalfFareDataBean> goodsList = new ArrayList<>();     //商品列表
    /**
     * List the adapter shows and the timers index by position; it is replaced, not cleared, on
     * each successful load.
     */
    private List<HalfFareDataBean> rushGoodsList = new ArrayList<>(); //抢购商品列表
    private LinearLayoutManager layoutManager;

    /**
     * 计时器
     */
    List<RushCountDownTimer> countDownTimers = new ArrayList<>();
    /**
     * Holds only the latest goods request so onDestroyView can stop its reply; server-time
     * requests are not kept.
     */
    private Subscription goodsSubscription;

    /**
     * Adapter
     */
    private RecHalfFareReadyListAdapter1120 adapter;

    /**
     * 标识变量
     */
    private boolean isRefreshing = false;

    private int selectedPosition = 0;

    /**
     * Both are reset on each server-time reply; together they let scrollToCurrentRush scroll to a
     * started item, or else to the first upcoming one.
     */
    boolean hasStartedRush = false,hasScrolledToRush=false;

    /**
     * Static, so one instance is shared by every fragment of this class.
     */
    public static EveryRushSortBean rushSortBean = new EveryRushSortBean();

    private void loadRushGoods() {
        // Form fields are the fixed route value and the category type, both URL-encoded before the
        // body is built.
        Map<String, Object> params = new HashMap<>();
        params.put("r", RequestBuilder.urlEncode("ddq/every"));
        params.put("type", RequestBuilder.urlEncode("" + typeString));
        // Subscribes on the IO scheduler and observes on the main thread, so the callbacks below
        // may touch views.
        goodsSubscription = ApiClient.create("http://api.shopping-guide.example/").fetchHalfFare(RequestBuilder.buildRequestBody(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseHalfFare>() {
                    @Override
                    public void call(ResponseHalfFare responseHalfFareSortGoods) {
                        // The spinner stops on any reply, whatever its status.
                        mSwipeToLoadLayout.setRefreshing(false);
                        // Only a non-null response with status 0 is applied; any other response
                        // leaves the list and its running timers as they are.
                        if (responseHalfFareSortGoods != null && responseHalfFareSortGoods.getStatus() == 0) {

                            bannerList = new ArrayList<>();
                            DdqBannerBean model = new DdqBannerBean();
                            model.setUrl(bannerUrl);
                            bannerList.add(model);

                            goodsList = responseHalfFareSortGoods.getData();
                            showRushGoods(goodsList);

                        }

                    }

                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the refresh spinner stops, and the current list and timers
                        // stay as they are.
                        throwable.printStackTrace();
                        mSwipeToLoadLayout.setRefreshing(false);
                    }
                });
    }

    public static EveryListFragment1120 newInstance(String typeString, String typeBanner) {

        // These keys must match what createView reads back: typeString and banner.
        Bundle args = new Bundle();
        args.putString("typeString", typeString);
        args.putString("banner", typeBanner);
        EveryListFragment1120 fragment = new EveryListFragment1120();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 创建某一条目的计时器
     *
     * @param model
     * @param position
     */
    private RushCountDownTimer createCountDownTimer(HalfFareDataBean model, int position) {
        RushCountDownTimer rushCountDownTimer;
        // The count is in seconds and the timer works in milliseconds with a 10 ms tick; a count
        // of 90 gives 90000 ms.
        long countDownMillis = 1000L * model.getCountTime();
        rushCountDownTimer = new RushCountDownTimer(countDownMillis, 10L) {
            @Override
            public void onFinish() {
                LogUtil.log("every_rush-test-onFinish-->" + position);
                // position is fixed when the timer is created and names the same row in both the
                // adapter and rushGoodsList.
                adapter.expireItem(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onTick(long millisUntilFinished) {

                // Converts back to whole seconds by integer division: 45999 ms left stores 45, the
                // same unit showRushGoods wrote.
                rushGoodsList.get(position).setCountTime(millisUntilFinished / 1000L);

                adapter.refreshCountdowns();
            }
        };
        // Started at once, so each countdown runs from the moment the list is shown.
        rushCountDownTimer.start();
        return rushCountDownTimer;
    }


    private void showRushGoods(List<HalfFareDataBean> dataList) {
        // Old timers must stop before the new list is shown. They index rushGoodsList by position,
        // and this replaces that list.
        if (countDownTimers.size() > 0) {
            for (RushCountDownTimer timer : countDownTimers) {
                timer.cancel();
            }
            // A fresh list, so the loop below fills an empty one and onDestroyView cancels only
            // the current timers.
            countDownTimers = new ArrayList<>();
        }

        //对数据处理
        List<HalfFareDataBean> formatData = new ArrayList<>();
        for (HalfFareDataBean model : dataList) {
            // Seconds until start: an item starting at 1000 when the server time is 400 gets 600,
            // and an item that has already started gets a negative count.
            long startTime = TimeUtil.toTimestamp(model.getStart_time());
            long countTime = startTime - model.getServer_time();
            LogUtil.log("every_rush-test-Start_time-->" + model.getStart_time());
            LogUtil.log("every_rush-test-countTime-->" + countTime);
            // Written onto the response objects themselves, so goodsList sees the same counts.
            model.setCountTime(countTime);

            formatData.add(model);
        }

        // The adapter keeps this same list, so the countdowns onTick writes appear after
        // refreshCountdowns.
        rushGoodsList = formatData;
        // The scroll target and the timers below use rushGoodsList, which now matches what the
        // adapter shows.
        adapter.replaceData(rushGoodsList);
        LogUtil.log("every_rush-test-formatData-size->" + rushGoodsList.size());

        scrollToCurrentRush(rushGoodsList);

        /**
         * 返回到当前抢购位置
         */
        linear_float_rush_to_position.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field at click time, so after a refresh the button scrolls through the
                // newest list; each load also replaces the previous listener.
                scrollToCurrentRush(rushGoodsList);

            }
        });

        for (int i = 0; i < rushGoodsList.size(); i++) {
            // Timer i belongs to row i, and onTick and onFinish rely on that index.
            countDownTimers.add(createCountDownTimer(rushGoodsList.get(i), i));
        }

    }


    private void scrollToCurrentRush(final List<HalfFareDataBean> formatData) {
        // Hidden while the jump runs; RushScrollListener shows it again once scrolling goes idle.
        linear_float_rush_to_position.setVisibility(View.GONE);

        // A fresh server time is fetched here instead of using the items' own server_time, so a
        // later tap measures against the current time.
        ApiClient.create("http://static.shopping-guide.example/").fetchServerTime()
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseServerTime>() {
                    @Override
                    public void call(ResponseServerTime responseServerTime) {
                        if (responseServerTime != null && responseServerTime.getStatus() == 0) {

                            hasStartedRush = false;
                            hasScrolledToRush=false;
                            // Compared below with start times in the same seconds unit as the item
                            // counts, where 3600 is one hour.
                            long serverTimeLong = (long) responseServerTime.getData().getTime();
                            LogUtil.log("every_rush-test-serverTimeLong-->" + serverTimeLong);

                            for (int i = 0; i < formatData.size(); i++) {
                                LogUtil.log("every_rush-test-serverTimeLong-->" + serverTimeLong);
                                long startTime = TimeUtil.toTimestamp(formatData.get(i).getStart_time());//抢购开启时标
                                // A positive distance means the item has started; zero or a
                                // negative value means it has not.
                                long distance = serverTimeLong - startTime;

                                //开抢不足1小时或尚未开抢
                                if (distance < 3600L) {


                                    LogUtil.log("every_rush-test-getStartTime-->" + startTime);
                                    LogUtil.log("every_rush-test-getFirstItemPosition-->" + i);
                                    // Traced with server time 10000 and starts 5000, 8000, 9500,
                                    // 12000, the distances are 5000, 2000, 500 and -2000. The item
                                    // at 5000 is skipped as more than an hour old. The items at
                                    // 2000 and 500 both scroll, so the last started item wins. The
                                    // item at -2000 is skipped because a started item was already
                                    // found. If no item started within the hour, the first
                                    // upcoming item is chosen.
                                    if (distance > 0L) {//已开抢

                                        hasStartedRush = true;
                                        hasScrolledToRush=true;

                                        // The list index plus one gives the adapter position used
                                        // for scrolling.
                                        layoutManager.scrollToPositionWithOffset(i + 1, 0);

                                    } else {//尚未开抢
                                        if (!hasStartedRush&&!hasScrolledToRush) {
                                            layoutManager.scrollToPositionWithOffset(i + 1, 0);
                                            hasScrolledToRush=true;
                                        }
                                    }
                                }
                            }
                        }

                    }

                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure no scroll happens, and the button stays hidden until the list
                        // next goes idle.
                        LogUtil.log("HTTP_ERROR", "异常");
                        throwable.printStackTrace();

                    }
                });


    }


    @Override
    protected void onInvisible() {
        super.onInvisible();

        if (hasLoadedData) {

        }


    }

    @Override
    protected void loadData() {
        // Lazy loading fetches nothing here; initData and onRefresh call loadRushGoods directly.
        if (isVisibleToUser && !isInitialized) {


        }


    }


    @Override
    protected void initData() {

        recyclerGoodsList.setHasFixedSize(true);

        // Vertical list whose manager scrollToCurrentRush uses to jump to a row.
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10010, 8));


        DdqBannerBean model = new DdqBannerBean();
        model.setUrl(bannerUrl);
        // bannerUrl is already set because BaseFragment runs createView before initData.
        bannerList.add(model);

        // The adapter gets the initial empty rushGoodsList; showRushGoods later passes the
        // replacement list through replaceData.
        adapter = new RecHalfFareReadyListAdapter1120(getActivity(), bannerList, rushGoodsList);
        recyclerGoodsList.setAdapter(adapter);

        recyclerGoodsList.addOnScrollListener(new RushScrollListener());

        // Set before loadData so that its not-initialized check sees the finished setup.
        isInitialized = true;

        loadData();

        mSwipeToLoadLayout.setOnRefreshListener(this);

        // The first request goes out when the view is created, whether or not the page is visible.
        loadRushGoods();
    }


    @Override
    public void initViews() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // super.onCreateView runs createView, initViews and initData, so the goods request has
        // already started when this returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onItemClick(int i) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    class RushScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The scroll state drives the floating button's visibility.
            updateFloatVisibility(newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            layoutManager.findLastVisibleItemPosition();
        }
    }

    public void updateFloatVisibility(int newState) {

        LogUtil.log("every_rush-test-newState-->" + newState);
        // Skips the update once the field has been unbound and is null.
        if (linear_float_rush_to_position != null) {

            // The button shows only when scrolling stops.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                linear_float_rush_to_position.setVisibility(View.VISIBLE);
            } else {
                linear_float_rush_to_position.setVisibility(View.GONE);
            }
        }

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sets rootView, which BaseFragment binds and returns.
        rootView = inflater.inflate(R.layout.fragment_every_rush_goods_list, container, false);

        // Requires the arguments that newInstance sets; a missing or empty type keeps the default
        // empty string.
        String typeString = getArguments().getString("typeString");
        bannerUrl = getArguments().getString("banner");

        if (!TextUtils.isEmpty(typeString)) {
            this.typeString = typeString;
        }
    }

    @Override
    public void onRefresh() {
        // A successful reload cancels the running timers before new ones start.
        loadRushGoods();
    }

    @Override
    public void dispatchLazyLoad() {
        // Delegates to BaseFragment, which calls loadData.
        super.dispatchLazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops ticks and finish calls that would otherwise update the adapter after the view is
        // gone.
        for (RushCountDownTimer timer : countDownTimers) {
            timer.cancel();
        }
        // A goods answer arriving later would touch the views unbound below.
        if (goodsSubscription != null) {
            goodsSubscription.unsubscribe();
        }
        // Runs last, after the timers and the subscription that use the bound views have stopped.
        ButterKnife.unbind(this);
    }
}
