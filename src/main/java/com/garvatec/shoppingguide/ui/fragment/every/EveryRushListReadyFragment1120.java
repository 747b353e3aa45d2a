/*
 * Shows the upcoming rush-buy items in a vertical list, each with its own countdown to its start
 * time. loadRushData requests the list off the main thread and passes a successful answer to
 * bindRushData. bindRushData cancels the running timers, computes each item's seconds to start,
 * replaces the adapter's data and starts one timer per position. The views, lists, timers, adapter
 * and request subscription are all static, so refreshAll can reload the page from outside, and
 * initViews must create the adapter before any answer is bound. The scroll listener turns the
 * parent page's pull-to-refresh on or off from a cut line's screen position and the first visible
 * row.
 */
package com.garvatec.shoppingguide.ui.fragment.every;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.adapter.RecHalfFareReadyListAdapter1120;
import com.garvatec.shoppingguide.model.HalfFareDataBean;
import com.garvatec.shoppingguide.network.ApiClient;
import com.garvatec.shoppingguide.network.RequestBuilder;
import com.garvatec.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.garvatec.shoppingguide.ui.widget.BetterRecyclerView;
import com.garvatec.shoppingguide.util.RushCountDownTimer;
import com.garvatec.shoppingguide.util.SpaceItemDecoration;
import com.garvatec.shoppingguide.util.common.DensityUtil;
import com.garvatec.shoppingguide.util.log.LogUtil;
import com.garvatec.shoppingguide.util.time.TimeUtil;

import rx.Subscription;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @msg Description: 每日抢列表
 */
public class EveryRushListReadyFragment1120
        extends BaseChildFragment implements OnItemClickListener {
    // 1、Fragment 参数定义
    private static final String TAG_PARAM = "typeString";
    // 3、View
    static BetterRecyclerView recyclerView;
    static LinearLayout floatTopLayout;
    // 5、Data
    private static List<HalfFareDataBean> rushList = new ArrayList<>();
    /**
     * Holds the same bean objects as rushList in the same order, so index i in either list is the
     * same item; this is the list the adapter shows.
     */
    private static List<HalfFareDataBean> readyList = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    /**
     * Index-aligned with readyList: the timer at position i updates and expires the item at
     * position i.
     */
    static List<RushCountDownTimer> countDownTimers = new ArrayList<>();
    /**
     * Only the most recent request is kept here, and that is the one onDestroyView unsubscribes.
     */
    private static Subscription subscription;
    // RecyclerView 滚动位移
    private static long scrolledDistance = 0;
    /**
     * Static so the timer callbacks, which are created in static code, can reach it; it is null
     * until initViews runs.
     */
    private static RecHalfFareReadyListAdapter1120 adapter;
    // 刷新整个 Fragment 页面
    public static void refreshAll() {
        // Can be called from outside the fragment because it only touches static state; the reload
        // resets the scroll offset and rebinds the list when the answer arrives.
        requestRootLayout();
        EveryRushListReadyFragment1120.loadRushData();
    }
    private void requestContentLayout() {
        if (getView() != null) {
            getView().requestLayout();
        }
    }
    private static void loadRushData() {
        // The offset restarts at zero with every load, since onScrolled only ever adds dy to it.
        scrolledDistance = 0;

        Map<String, Object> map = new HashMap<>();
        // Each parameter value is URL-encoded before RequestBuilder turns the map into the request
        // body.
        map.put("r", RequestBuilder.urlEncode("ddq/every"));
        map.put("rob", RequestBuilder.urlEncode("2"));
        map.put("type", RequestBuilder.urlEncode("1"));
        subscription = ApiClient.create("http://mapi.coupon.example/").fetchHalfFare(RequestBuilder.buildRequestBody(map, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A null response leaves the refresh indicator running; a non-zero status
                    // stops it but keeps the current list and timers.
                    if (response != null) {
                        EveryRushFragment.swipeLayout.setRefreshing(false);
                        if (response.getStatus() == 0) {
                            // rushList is replaced only on status 0, and bindRushData copies its
                            // items in order, which keeps rushList and readyList index-aligned.
                            rushList = response.getData();
                            bindRushData(rushList);
                        }
                    }
                }, throwable -> {
                    // On failure the refresh indicator is stopped and the previous list and its
                    // timers stay as they were.
                    EveryRushFragment.swipeLayout.setRefreshing(false);
                    throwable.printStackTrace();
                });

    }




    private static RushCountDownTimer createCountDownTimer(HalfFareDataBean data, int pos) {
        // countTime is treated as seconds and scaled to milliseconds; for countTime 90 the timer
        // runs 90,000 ms and ticks every 10 ms.
        long countTime = data.getCountTime() * 1000L;
        RushCountDownTimer downTimer;
        downTimer = new RushCountDownTimer(countTime, 10) {
            @Override
            public void onFinish() {
                // The adapter is told which position expired and is then redrawn as a whole.
                adapter.expireItem(pos);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Writes back the whole seconds left, so 45,500 ms remaining stores 45;
                // rushList.get(pos) is the same object the adapter shows at pos.
                rushList.get(pos).setCountTime(millisUntilFinished / 1000);
                adapter.refreshCountdowns();
            }
        };
        downTimer.start();
        return downTimer;
    }

    /**
     * Set in onCreateView and again in onActivityCreated(); stays null until then, so
     * requestRootLayout checks it.
     */
    public static View contentView;

    // 刷新根 Fragment 布局
    public static void requestRootLayout() {
        if (contentView != null) {
            contentView.requestLayout();
        }
    }

    /**
     * 带参实例构建
     */
    public static EveryRushListReadyFragment1120 newInstance(String param) {
        Bundle args = new Bundle();
        args.putString(TAG_PARAM, param);
        EveryRushListReadyFragment1120 fragment = new EveryRushListReadyFragment1120();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onItemClick(int position) {

    }

    // 二级头部隐藏
    private void updateFloatTop(long scrollDistance) {
        if (floatTopLayout != null) {
            floatTopLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定抢数据
     */
    private static void bindRushData(List<HalfFareDataBean> list) {
        // Old timers must be cancelled before the new list is bound, or they keep ticking and
        // writing countdowns into the new list by index.
        if (countDownTimers.size() > 0) {
            for (RushCountDownTimer timer : countDownTimers) {
                timer.cancel();
            }
            countDownTimers = new ArrayList<>();
        }
        List<HalfFareDataBean> tempList = new ArrayList<>();
        for (HalfFareDataBean rushDataBean : list) {
            // The wait is the start time as a timestamp minus the server's current time: with
            // server_time 1000 and a start of 1090 the item gets countTime 90, which
            // createCountDownTimer turns into a 90,000 ms timer.
            long countStartTime = rushDataBean.getServer_time();
            long countEndTime = TimeUtil.toTimestamp(rushDataBean.getStart_time());
            long countTime = countEndTime - countStartTime;
            LogUtil.log("every_rush-test-Start_time-->" + rushDataBean.getStart_time());
            LogUtil.log("every_rush-test-countTime-->" + countTime);
            rushDataBean.setCountTime(countTime);
            tempList.add(rushDataBean);
        }
        readyList = tempList;
        // The adapter receives the new list before the timers start, so the first tick already
        // refers to an item the adapter holds.
        adapter.replaceData(readyList);

        // One timer per item, started at once; the loop index becomes the position each timer
        // writes to and expires.
        for (int i = 0; i < readyList.size(); i++) {
            countDownTimers.add(createCountDownTimer(readyList.get(i), i));
        }
    }
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (hasLoaded) {
        }
    }

    /**
     * 初始化事件
     */
    @Override
    public void initEvents() {
        // loadRushData is also called from initViews; each answer cancels the existing timers first.
        loadRushData();
    }
    @Override
    protected void loadData() {
        if (isVisibleToUser && !isDataReady) {


        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        // getView() does not yet return the view being created while onCreateView runs, so
        // onActivityCreated assigns contentView again.
        contentView=getView();
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void initViews() {
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager
                .VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(10010, 8));
        // 设置适配器
        adapter = new RecHalfFareReadyListAdapter1120(getActivity(), readyList);
        recyclerView.setAdapter(adapter);
        // 监听滑动
        recyclerView.addOnScrollListener(new ScrollListener());

        // isDataReady is set before loadData so that its check sees the view as ready.
        isDataReady = true;
        loadData();
        // 数据加载
        EveryRushFragment.swipeLayout.setDebug(true);
        // Must come after the adapter is set, because a successful answer calls
        // adapter.replaceData.
        loadRushData();
    }

    @Override
    public void initData() {

    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Makes the fragment's own view lay itself out again after a lazy load.
        requestContentLayout();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        contentView=getView();
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_every_rush_ready_goods_list, group, false);
        // Stored in static fields, so each new view replaces the ones the list and scroll code
        // use.
        recyclerView = (BetterRecyclerView) rootView.findViewById(R.id.recycler_every_rush_ready);
        floatTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_rush_to_top);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops every running countdown so that no tick writes into the list after the view is
        // gone.
        for (RushCountDownTimer timer : countDownTimers) {
            timer.cancel();
        }
        // An answer arriving later would start timers that nothing cancels.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        ButterKnife.unbind(this);
    }

    // 滚动监听
    class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            requestContentLayout();
            // Default used when the cut line is absent: -100 is below the 200 limit, so refresh is
            // then disabled.
            int top = -100;
            // 页面滑动到 CutLine 开启下拉刷新
            if (EveryRushFragment.cutLineView != null) {
                int[] location = new int[2];
                EveryRushFragment.cutLineView.getLocationOnScreen(location);
                int x = location[0];
                int y = location[1];
                // The cut line's screen y is converted from pixels to dp before the 200 and 210
                // limits are applied.
                top = DensityUtil.pxToDp(activity
                        .getApplicationContext(), y);
            }
            int firstVisiblePos = layoutManager.findFirstVisibleItemPosition();

            LogUtil.log("every_rush-vwCutLine-top->" + top);
            LogUtil.log("every_rush-vwCutLine-top-first->" + firstVisiblePos);


            // Between 200 and 210 dp neither branch runs, so the refresh state from the last
            // scroll is kept. With the first row visible, top 205 changes nothing, top 250 enables
            // refresh and top 150 disables it. Both branches also stop any running refresh.
            if (top <= 200 || firstVisiblePos != 0) {
                EveryRushFragment.swipeLayout.setRefreshEnabled(false);
                EveryRushFragment.swipeLayout.setRefreshing(false);
            }
            if (top >= 210 && firstVisiblePos == 0) {
                EveryRushFragment.swipeLayout.setRefreshEnabled(true);
                EveryRushFragment.swipeLayout.setRefreshing(false);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // 累加计算 Y 轴滑动距离
            scrolledDistance += dy;
            updateFloatTop(scrolledDistance);
        }
    }
}
