/*
 * Shows the goods currently on sale as a vertical RecyclerView list, each with a live countdown.
 * loadRushGoods cancels earlier timers and the pending request, posts a request for the list and,
 * on a status-0 reply, hands the items to showRushGoods, which derives each item's round tag and
 * remaining time, gives them to the adapter and starts one timer per item indexed by position.
 * Each tick writes the remaining seconds back into goodsList and asks the adapter to refresh its
 * countdowns. A scroll listener reads the parent's static divider and refresh layout to decide
 * when pull-to-refresh may be enabled, and tapping an item asks the server for a link and opens
 * it.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.adapter.RecHalfFareIngListAdapter1120;
import com.garvatec.shoppingguide.model.EveryRushGoodsBean;
import com.garvatec.shoppingguide.model.response.ResponseEveryRush;
import com.garvatec.shoppingguide.model.response.ResponseEveryRushIntentData;
import com.garvatec.shoppingguide.network.ApiClient;
import com.garvatec.shoppingguide.network.RequestBuilder;
import com.garvatec.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.garvatec.shoppingguide.util.RushCountDownTimer;
import com.garvatec.shoppingguide.util.SpaceItemDecoration;
import com.garvatec.shoppingguide.util.common.DensityUtil;
import com.garvatec.shoppingguide.util.log.LogUtil;
import com.garvatec.shoppingguide.util.time.TimeUtil;
import com.garvatec.shoppingguide.util.web.WebPageLauncher;

import rx.Subscription;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 每日好货 - 抢购中的商品列表
 */

public class EveryRushListIngFragment1120 extends BaseChildFragment {

    // rushing
    private String typeString = "";
    /**
     * Last list from a successful reply; showRushGoods edits these same bean objects in place,
     * which goodsList then holds.
     */
    private List<EveryRushGoodsBean> rushGoods = new ArrayList<>();
    /**
     * One timer per item in goodsList, in the same order, so the position captured by each timer
     * is its index in goodsList.
     */
    List<RushCountDownTimer> countDownTimers = new ArrayList<>();
    /**
     * The in-flight list request, kept so a new load or onDestroyView can unsubscribe before its
     * reply arrives.
     */
    private Subscription subscription;
    /**
     * The list handed to the adapter; timers write into it by position, and each new load replaces
     * the whole list rather than editing it.
     */
    private List<EveryRushGoodsBean> goodsList = new ArrayList<>();


    // UI 控件
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    /**
     * Created in initViews; the scroll listener reads the first and last visible positions from
     * it.
     */
    private LinearLayoutManager layoutManager;
    private RecHalfFareIngListAdapter1120 goodsAdapter;
    // 当前fragment的根view
    public static View contentView;

    /**
     * Reloads the rushing list: earlier timers and the pending request are dropped first, then a
     * body with r, rob and type is posted on an io thread and the reply is handled on the main
     * thread.
     */
    private void loadRushGoods() {
        // 取消上一次加载留下的倒计时和尚未返回的请求
        if (countDownTimers.size() > 0) {
            // Old timers must stop because onTick writes into goodsList by index; after a reload
            // that field holds the new list, so a surviving timer would overwrite a new item's
            // countdown.
            for (RushCountDownTimer timer : countDownTimers) {
                timer.cancel();
            }
            countDownTimers = new ArrayList<>();
        }
        // Unsubscribing keeps a late reply to an earlier request from reaching showRushGoods after
        // this newer one and starting a second set of timers.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // Each value is URL-encoded before RequestBuilder builds the request body from the map.
        Map<String, Object> rushingParamsMap = new HashMap<>();
        rushingParamsMap.put("r", RequestBuilder.urlEncode("ddq/every"));
        rushingParamsMap.put("rob", RequestBuilder.urlEncode("1"));
        rushingParamsMap.put("type", RequestBuilder.urlEncode("1"));

        subscription = ApiClient.create("http://mapi.shopguide.example/").fetchEveryRush(
            RequestBuilder.buildRequestBody(rushingParamsMap, activity)).subscribeOn(Schedulers
            .io()).observeOn
            (rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<ResponseEveryRush>() {
            @Override
            public void call(ResponseEveryRush responseEveryRush) {
                if (null != responseEveryRush) {
                    // Any non-null reply ends the parent's refresh state, whatever its status,
                    // which requires the parent's view to exist; a null reply leaves it unchanged.
                    EveryRushFragment.swipeLayout.setRefreshing(false);
                    // Only status 0 updates the list; any other status keeps what is already
                    // shown.
                    if (responseEveryRush.getStatus() == 0) {
                        rushGoods = responseEveryRush.getData();
                        showRushGoods(rushGoods);
                    }
                }


            }
        }, new rx.functions.Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Errors also end the refresh state so it does not stay on after a failed request;
                // the list keeps its previous contents.
                EveryRushFragment.swipeLayout.setRefreshing(false);
                throwable.printStackTrace();
            }
        });

    }

    /**
     * countTime is taken as seconds, so 30 becomes a 30000 ms countdown; position must be the
     * item's index in goodsList, since onTick writes back through it.
     */
    private RushCountDownTimer createCountDownTimer(EveryRushGoodsBean everyRushGoodsBean, final int position) {
        long timeLong = everyRushGoodsBean.getCountTime();
        long countDownMillis = 1000 * timeLong;
        RushCountDownTimer rushCountDownTimer = new RushCountDownTimer(countDownMillis, 10) {
            @Override
            public void onFinish() {
                // When a countdown ends the whole list is redrawn rather than only that row.
                goodsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 29999 ms left is stored as 29 s on the bean in
                // goodsList.
                goodsList.get(position).setCountTime(millisUntilFinished / 1000);
                relayoutContent(true);
                goodsAdapter.refreshCountdowns();
            }
        };
        rushCountDownTimer.start(); // 启动倒计时
        return rushCountDownTimer;
    }

    private void onFirstVisibleChanged(int lastPosition) {
    }


    /**
     * Derives the per-item display values in place, then hands the list to the adapter and starts
     * one timer per item.
     */
    private void showRushGoods(List<EveryRushGoodsBean> goods) {

        List<EveryRushGoodsBean> parseList = new ArrayList<>();

        for (EveryRushGoodsBean goodsBean : goods) {
            // Requires start_time to be at least 8 characters long; the tag is the five characters
            // ending three before the end, so a value ending in 10:30:00 gives 10:30.
            goodsBean.setRushRoundTag(goodsBean.getStart_time().substring(goodsBean.getStart_time().length() - 8, goodsBean
                .getStart_time().length() - 3));
            // 开始时间戳
            long start_time = TimeUtil.toTimestamp(goodsBean.getStart_time());
            LogUtil.log("every_rushing-1120-Start_time-->" + goodsBean.getStart_time());
            LogUtil.log("every_rushing-1120-qiang_sort-->" + goodsBean.getQiang_sort());
            long qiang_sort = TimeUtil.parseSortTime(goodsBean.getQiang_sort());
            goodsBean.setCountTag(10000002);
            // Remaining time is the start timestamp plus the parsed qiang_sort value minus the
            // server time; for example 1000 + 60 - 1030 = 30, which createCountDownTimer turns
            // into a 30 s countdown.
            long countTime = start_time + qiang_sort - goodsBean.getServer_time();
            LogUtil.log("every_rushing-test-countTime-->" + countTime);
            goodsBean.setCountTime(countTime);
            parseList.add(goodsBean);
        }
        goodsList = new ArrayList<>();
        goodsList = parseList;
        // With no items the adapter is not updated, the parent pager jumps to the ready page and
        // the loop below starts no timers.
        if (goodsList.size() > 0) {
            goodsAdapter.setGoodsList(goodsList);
        } else {
            // 当前没有商品，让父tab定位到第二个页面
            EveryRushFragment.setPage(1);
        }
        // 为每个商品启动倒计时
        for (int i = 0; i < goodsList.size(); i++) {
            countDownTimers.add(createCountDownTimer(goodsList.get(i), i));
        }
        // The listener is set again on every load because initEvents can replace the adapter; the
        // tapped item's id drives the detail request.
        goodsAdapter.setOnItemClickListener(new RecHalfFareIngListAdapter1120.RushingItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                EveryRushGoodsBean goodsBean = goodsAdapter.getGoodsItem(position);
                String goodsId = goodsBean.getId();
                openGoodsDetail(goodsId);
            }
        });
    }


    /**
     * 重新布局RecyclerView所占view
     */
    private void relayoutContent(boolean requestLayout) {
        // true asks the fragment's root view for a new layout pass and is skipped when getView()
        // is null; false only invalidates, redrawing without a new measure pass.
        if (requestLayout) {
            if (getView() != null) {
                LogUtil.log("every_rushing-EveryRushListIngFragment1120-isLayoutRequested-->" + getView()
                    .isLayoutRequested());
                getView().requestLayout();
            }
        } else {
            getView().invalidate();
        }
    }

    /**
     * 新建Fragment
     */
    public static EveryRushListIngFragment1120 newInstance(String typeString) {
        // The typeString argument is read back in createView; an empty or missing value leaves the
        // field at its default empty string.
        Bundle bundle = new Bundle();
        bundle.putString("typeString", typeString);
        EveryRushListIngFragment1120 everyRushingGoodsFragment = new EveryRushListIngFragment1120();
        everyRushingGoodsFragment.setArguments(bundle);
        return everyRushingGoodsFragment;
    }

    /**
     * Posts the item id with the r and id parameters and, on a status-0 reply, opens the returned
     * URL from the activity; failures are only printed.
     */
    private void openGoodsDetail(String goodsId) {
        Map<String, Object> intentParamsMap = new HashMap<>();
        intentParamsMap.put("r", RequestBuilder.urlEncode("ddq/miu"));
        // Concatenating with "" turns a null id into the text null rather than throwing.
        intentParamsMap.put("id", RequestBuilder.urlEncode("" + goodsId));

        ApiClient.create("http://mapi.shopguide.example/").fetchEveryRushIntentData(
            RequestBuilder.buildRequestBody
                (intentParamsMap, getActivity())).subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers
            .mainThread()).subscribe(new rx.functions.Action1<ResponseEveryRushIntentData>() {
            @Override
            public void call(ResponseEveryRushIntentData responseEveryRushIntentData) {
                if (null != responseEveryRushIntentData) {
                    if (responseEveryRushIntentData.getStatus() == 0) {
                        String url = responseEveryRushIntentData.getData().getUrl();
                        WebPageLauncher.open(getActivity(), url, 30000);
                    }
                }
            }
        }, new rx.functions.Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    /**
     * 滚动监听类
     */
    class ScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            relayoutContent(true);
            // 处理下拉刷新逻辑
            View cutLineView = EveryRushFragment.cutLineView;
            // When cutLineView is null the value stays -100, below both thresholds, so refresh
            // ends up disabled.
            int vwCutLineTop = -100;
            if (null != cutLineView) {
                int[] vwOuterLocation = new int[2];
                cutLineView.getLocationOnScreen(vwOuterLocation);
                int x = vwOuterLocation[0];
                int y = vwOuterLocation[1];
                // 换算成dp
                vwCutLineTop = DensityUtil.pxToDp(activity.getApplicationContext(), y);
            }
            int firstVisble = layoutManager.findFirstVisibleItemPosition();

            LogUtil.log("vwCutLine-top->" + vwCutLineTop);
            LogUtil.log("vwCutLine-top-first->" + firstVisble);
            // 分割线位置不大于200或第一个可见项不为0时，关闭下拉刷新
            if ((vwCutLineTop > 200) && (firstVisble == 0)) {

            } else {
                EveryRushFragment.swipeLayout.setRefreshEnabled(false);
                EveryRushFragment.swipeLayout.setRefreshing(false);
            }
            if ((vwCutLineTop >= 210) && (firstVisble == 0)) {
                // 分割线位置不小于210且第一个可见项为0时，再打开下拉刷新的功能
                EveryRushFragment.swipeLayout.setRefreshEnabled(true);
                EveryRushFragment.swipeLayout.setRefreshing(false);
            }

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int lastVisbleItem = layoutManager.findLastVisibleItemPosition();
            onFirstVisibleChanged(lastVisbleItem);
            relayoutContent(true);
        }

    }


    /**
     * override 方法
     */
    protected void onVisible() {
        if (hasLoaded) {

        }
    }

    /**
     * Called by EveryRushFragment.onRefresh for page 0; it swaps in a fresh empty list and adapter
     * and then reloads, and the old timers keep running until loadRushGoods cancels them at its
     * start.
     */
    @Override
    public void initEvents() {
        relayoutContent(true);
        goodsList = new ArrayList<>();
        goodsAdapter = new RecHalfFareIngListAdapter1120(this, getActivity(), goodsList);
        recyclerGoodsList.setAdapter(goodsAdapter);
        loadRushGoods();
    }

    @Override
    protected void loadData() {
        if (isVisibleToUser && !isDataReady) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        contentView = getView();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * 继承BaseFragment相关方法
     */
    @Override
    protected void initViews() {
        // The order matters: the layout manager must exist before the scroll listener fires, and
        // the adapter before loadRushGoods, whose reply calls goodsAdapter.
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10010, 8));
        goodsAdapter = new RecHalfFareIngListAdapter1120(this, getActivity(), goodsList);
        recyclerGoodsList.setAdapter(goodsAdapter);
        recyclerGoodsList.addOnScrollListener(new EveryRushListIngFragment1120.ScrollListener()); // 其中判断是否可以打开下拉刷新
        // isDataReady is set before loadData so its check sees the views as ready; the actual
        // request comes from loadRushGoods below.
        isDataReady = true;
        loadData();
        loadRushGoods(); //首次加载完控件之后，首次加载数据
    }

    @Override
    public void initData() {

    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_every_rushing_goods_list, container, false);
        Bundle bundle = getArguments();
        // Arguments are required here; a fragment made without newInstance has null arguments.
        String typeParams = bundle.getString("typeString");
        if (!TextUtils.isEmpty(typeParams)) {
            typeString = typeParams;
        }
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By now the view from onCreateView is attached, so getView() returns it; contentView is
        // static and so shared by every instance.
        contentView = getView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping the timers keeps ticks from calling relayoutContent or the adapter after the
        // view is gone; the timer list itself is only replaced on the next load.
        for (RushCountDownTimer timer : countDownTimers) {
            timer.cancel();
        }
        // 页面销毁后返回的数据会启动无人取消的倒计时
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // Unbinding after the cancellations nulls recyclerGoodsList, so nothing that still runs
        // may touch it.
        ButterKnife.unbind(this);
    }

}
