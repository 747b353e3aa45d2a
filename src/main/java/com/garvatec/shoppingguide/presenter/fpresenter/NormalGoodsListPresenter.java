/*
 * Drives a paged grid of goods: it asks for pages of 20 items, sorted by the chosen order tag and
 * filtered by a range key, and fills a RecNormalGoodsListAdapter. loadFirstPage resets page to 1
 * and cancels any pending next-page request. On success it either refreshes the existing adapter
 * or, the first time, builds the adapter, wires item clicks to the goods detail screen and binds
 * the scroll listener. That listener calls loadNextPage when the grid stops on its last item and
 * the footer state allows it. Each successful next page advances page and stores the returned
 * cacId and total, which the next request and the floating counter use. Results are delivered on
 * the main thread, where these shared fields are updated.
 */
package com.garvatec.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garvatec.shoppingguide.adapter.RecNormalGoodsListAdapter;
import com.garvatec.shoppingguide.model.GoodsNormalBean;
import com.garvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.garvatec.shoppingguide.model.response.ResponseGoods;
import com.garvatec.shoppingguide.network.ApiClient;
import com.garvatec.shoppingguide.network.RequestBuilder;
import com.garvatec.shoppingguide.presenter.fpresenter.contract.NineNineListPresenter;
import com.garvatec.shoppingguide.ui.fragment.view.OrderedGoodsListView;
import com.garvatec.shoppingguide.ui.widget.GoodsListOrderByView;
import com.garvatec.shoppingguide.util.ListPagingUtil;
import com.garvatec.shoppingguide.util.log.LogUtil;
import com.garvatec.shoppingguide.util.navigation.GoodsDetailNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * DESC    :普通商品样式-商品列表presenter
 */
public class NormalGoodsListPresenter implements NineNineListPresenter {
    /**
     * 当前页码
     */
    private int page = 1;
    /**
     * 标签cac_id
     */
    private String cacId = "";
    /**
     * 加载更多的请求，重新加载第一页时取消
     */
    private rx.Subscription nextPageSubscription;
    /**
     * Host activity, used to build each request body and to open the detail screen.
     */
    private Activity activity;
    private OrderedGoodsListView view;

    /**
     * Holds only the most recent page from the server; it is replaced on every response, and the
     * adapter keeps the accumulated list.
     */
    private List<GoodsNormalBean> goodsList = new ArrayList<>();
    /**
     * Null until the first successful first-page load; whether it is null decides between the
     * refresh path and the build path, and how errors are shown.
     */
    private RecNormalGoodsListAdapter goodsListAdapter;
    private String categoryKey;
    /**
     * Sent as the range parameter; the constructor sets it to empty only when the keyword is
     * empty, otherwise it keeps its default null.
     */
    private String rangeKey;
    /**
     * 默认排序
     */
    private String sortType = "average";
    /**
     * 最后一个可见的item的位置
     */
    private int lastVisiblePosition;

    /**
     * Total item count from the latest response, kept as text; null until a response succeeds,
     * then parsed in loadNextPage and handed to checkPreload.
     */
    private String totalCount;

    /**
     * Reads the host activity and keyword once, so the view must already be able to supply both.
     */
    public NormalGoodsListPresenter(OrderedGoodsListView view) {
        this.view = view;
        activity = view.getHostActivity();
        categoryKey = view.getKeyword();
        //传给接口的价格区间
        if (categoryKey.equals("")) {
            rangeKey = "";
        } else if (categoryKey.equals("")) {
            rangeKey = "";
        }
    }

    /**
     * 更改排序方式
     *
     * @param sortType 排序类型
     */
    private void changeSort(String sortType) {
        // Stores the new order before reloading, because loadFirstPage reads sortType when it
        // builds the request.
        this.sortType = sortType;
        // Jumps to the top so the reloaded first page is what the user sees.
        view.getRecyclerView().scrollToPosition(0);
        // 70003 is not 70001, so the loading layout is shown during a sort change.
        loadFirstPage(70003);
    }

    /**
     * 显示loading
     */
    private void showLoading() {
        // Called before every first-page request whose entry type is not 70001.
        view.getLoadingLinearLayout().setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏loading
     */
    private void hideLoading() {
        // null once the list's view is destroyed, so an answer arriving after that is dropped
        if (view.getLoadingLinearLayout() != null) {
            view.getLoadingLinearLayout().setVisibility(View.GONE);
        }
    }

    /**
     * 初始化
     */
    @Override
    public void init() {
        // Marks the same tag as the default sortType, so the highlighted tag matches the first
        // request.
        view.getOrderByView().setOrderTagSelected("average");
        view.getOrderByView().setOnOrderTagSelectedListener(
                new GoodsListOrderByView.OnOrderTagSelectedListener() {
                    @Override
                    public void onOrderTagSelected(String sortTypeChanged) {
                        // Every tag selection reloads from page one with the new order.
                        changeSort(sortTypeChanged);
                    }
                });
    }

    /**
     * 加载第一页
     *
     * @param entryType 进入请求的类型：加载、刷新、重试
     */
    @Override
    public void loadFirstPage(int entryType) {
        //隐藏重新加载
        if (view.getErrorLinearLayout() != null) {
            // Clears an earlier failure screen before trying again.
            view.getErrorLinearLayout().setVisibility(View.GONE);
        }
        //加载时是否显示loading
        if (entryType != 70001) {
            // 70001 hides the loading layout instead; the retry button passes 70002 and a sort
            // change passes 70003, and both show it.
            showLoading();
        } else {
            hideLoading();
        }
        // A pending next-page answer would otherwise append items for the old page or order after
        // this first page replaces the data.
        page = 1;
        if (nextPageSubscription != null) {
            nextPageSubscription.unsubscribe();
        }
        //请求数据
        Map<String, Object> map = new HashMap<>();
        map.put("", RequestBuilder.urlEncode("home/price-range"));
        // Always 1 here, because page was reset just above.
        map.put("page", RequestBuilder.urlEncode(page + ""));
        // Page size 20; the server returns at most this many goods per page.
        map.put("size", RequestBuilder.urlEncode("20"));
        //价格区间
        map.put("range", RequestBuilder.urlEncode(rangeKey + ""));
        map.put("sort", RequestBuilder.urlEncode(sortType));

        // The request runs on the io scheduler and is observed on the main thread, so the
        // callbacks can update views directly.
        ApiClient.create("http://mapi.shopguide.example/")
                .fetchGoodsByBrand(RequestBuilder.buildRequestBody(map, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseGoods>() {
                    @Override
                    public void call(ResponseGoods response) {
                        if (response != null) {
                            hideLoading();
                            // Status 0 counts as success; any other status shows the retry view,
                            // but only while the swipe layout still exists.
                            int status = response.getStatus();
                            if (status == 0) {
                                goodsList = response.getData();
                                // Stored as text for checkPreload and for the empty-page test in
                                // loadNextPage.
                                totalCount = response.getTotal() + "";
                                // Refresh, retry or sort change: the data is replaced and page
                                // becomes 2, so the next scroll load asks for the second page with
                                // the cac id returned here.
                                if (goodsListAdapter != null) {
                                    page = 2;
                                    cacId = response.getCac_id();
                                    goodsListAdapter.setData(goodsList);
                                    view.getSwipeToLoadLayout().setRefreshing(false);
                                    goodsListAdapter.setFooterState(3);
                                } else {
                                    // First success: the adapter is built only while the swipe
                                    // layout exists; otherwise the answer is dropped and page
                                    // stays 1.
                                    if (view.getSwipeToLoadLayout() != null) {
                                        page = 2;
                                        cacId = response.getCac_id();
                                        goodsListAdapter = new RecNormalGoodsListAdapter(activity,goodsList);
                                        goodsListAdapter.setOnItemClickListener(
                                                new RecNormalGoodsListAdapter.OnItemClickListener() {
                                                    @Override
                                                    public void onItemClick(View itemView, int position) {
                                                        IntentGoodsDetailBean intentGoodsDetailBean = new
                                                                IntentGoodsDetailBean();
                                                        // The item is looked up in the adapter by position
                                                        // at click time, so clicks reflect data added later
                                                        // by setData or addData.
                                                        intentGoodsDetailBean.setId(
                                                                goodsListAdapter.getItem(position).getId());
                                                        intentGoodsDetailBean.setImage(
                                                                goodsListAdapter.getItem(position).getImage());
                                                        // Source code 20009 is handed to the detail screen
                                                        // together with the item's fields.
                                                        intentGoodsDetailBean.setFromType(20009);
                                                        intentGoodsDetailBean.setGoodsName(
                                                                goodsListAdapter.getItem(position).getTitle());
                                                        intentGoodsDetailBean.setPrice(
                                                                goodsListAdapter.getItem(position).getPrice());
                                                        intentGoodsDetailBean.setCoupon_value(
                                                                goodsListAdapter.getItem(position)
                                                                        .getCoupon_value());
                                                        intentGoodsDetailBean.setSell_num(
                                                                goodsListAdapter.getItem(position).getSell_num());

                                                        GoodsDetailNavigator.open(activity, intentGoodsDetailBean);
                                                    }
                                                });
                                        // This branch runs only while the adapter is null, so the
                                        // scroll listener bound below is added exactly once.
                                        view.getRecyclerView().setAdapter(goodsListAdapter);
                                        view.getSwipeToLoadLayout().setRefreshing(false);
                                        goodsListAdapter.setFooterState(3);
                                        //绑定滑动侦听
                                        bindScrollListener();
                                    }
                                }
                            } else {
                                if (view.getSwipeToLoadLayout() != null) {
                                    view.getSwipeToLoadLayout().setRefreshing(false);
                                    //显示重新加载
                                    showRetryView();
                                }
                            }
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(final Throwable e) {
                        // On failure an existing list is kept and only its footer is updated; with
                        // no list yet, the retry view is shown instead.
                        hideLoading();
                        e.printStackTrace();
                        //服务器异常重新加载
                        if (view.getSwipeToLoadLayout() != null) {
                            if (goodsListAdapter != null) {
                                view.getSwipeToLoadLayout().setRefreshing(false);
                                goodsListAdapter.setFooterState(3);
                            } else {
                                showRetryView();
                                view.getSwipeToLoadLayout().setRefreshing(false);
                            }
                        }
                    }
                });
    }

    /**
     * 重新加载
     */
    public void showRetryView() {
        // Each call sets a new click listener, replacing the previous one; the button reloads with
        // 70002, which shows the loading layout.
        if (view.getErrorLinearLayout() != null) {
            view.getErrorLinearLayout().setVisibility(View.VISIBLE);
            view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadFirstPage(70002);
                }
            });
        }
    }

    /**
     * 根据滑动状态更新页面
     *
     * @param recyclerViewState recyclerView的状态
     */
    public void handleScrollState(int recyclerViewState) {
        // Hands the scroll state and the two floating layouts to ListPagingUtil.
        ListPagingUtil.handleScrollState(recyclerViewState, view.getFloatBtnNumLayout(),
                view.getFloatBtnToTopLayout());
    }

    /**
     * 加载更多
     */
    public void loadNextPage() {
        //请求数据
        Map<String, Object> map = new HashMap<>();
        map.put("", RequestBuilder.urlEncode("home/price-range"));
        // Uses the page left by the previous success: 2 after the first page, then 3, and so on.
        map.put("page", RequestBuilder.urlEncode(page + ""));
        map.put("size", RequestBuilder.urlEncode("20"));
        //价格区间
        map.put("range", RequestBuilder.urlEncode(rangeKey + ""));
        map.put("sort", RequestBuilder.urlEncode(sortType));
        // This second put under the empty key replaces the value set above, so the request carries
        // cacId under that key.
        map.put("", RequestBuilder.urlEncode(cacId));

        // Kept so that loadFirstPage can cancel this request if page one is reloaded while it is
        // pending.
        nextPageSubscription = ApiClient.create("http://mapi.shopguide.example/")
                .fetchGoodsByBrand(RequestBuilder.buildRequestBody(map, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseGoods>() {
                    @Override
                    public void call(ResponseGoods response) {
                        if (response != null) {
                            // A non-empty page is appended and page advances; for example, after
                            // the first page page is 2, and this success makes the next request
                            // ask for 3.
                            if (response.getData().size() > 0) {
                                totalCount = response.getTotal() + "";
                                goodsListAdapter.setFooterState(3);
                                goodsList = response.getData();
                                goodsListAdapter.addData(goodsList);
                                page = page + 1;
                                cacId = response.getCac_id();
                            } else {
                                // On an empty page, the last visible position is compared with the
                                // total; with a total of 45, position 39 sets footer 11 and
                                // position 45 sets footer 2. Footer 2 stops the scroll listener
                                // from loading again.
                                if (lastVisiblePosition < Integer.parseInt(totalCount)) {
                                    //最后可见位置没有到达总条数
                                    goodsListAdapter.setFooterState(11);
                                } else {
                                    goodsListAdapter.setFooterState(2);
                                }
                            }
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        LogUtil.log("HTTP_ERROR", "");
                        e.printStackTrace();
                        // Footer 4 is not one of the states the scroll listener skips, so
                        // scrolling to the end again retries the load.
                        goodsListAdapter.setFooterState(4);
                    }
                });
    }

    /**
     * RecyclerView滚动监听
     *
     * @param lastPosition 最后一个可见的item的位置
     */
    @Override
    public void preloadOnScroll(int lastPosition) {
        // Passes the last position, the total, a threshold of 10 and the floating views to
        // ListPagingUtil.checkPreload.
        ListPagingUtil.checkPreload(lastPosition, totalCount, 10,
                view.getFloatBtnLayout(), view.getFloatBtnNumCurrentText(), view.getFloatBtnNumTotalText(),
                view.getFloatBtnToTopLayout(), view.getRecyclerView());
    }

    /**
     * RecyclerView绑定滑动监听
     */
    public void bindScrollListener() {
        // Bound once, when the adapter is first built.
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //更新最后可见的那个item
                lastVisiblePosition = view.getGridLayoutManager().findLastVisibleItemPosition();
                // Runs on every scroll step, so the floating counter follows the list as it moves.
                preloadOnScroll(lastVisiblePosition);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                handleScrollState(newState);
                // Loading is decided only once scrolling stops, not while the list is still
                // moving.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    lastVisiblePosition = view.getGridLayoutManager().findLastVisibleItemPosition();
                    // With exactly one item in the layout manager, the footer is set to 2 and no
                    // load starts.
                    if (view.getGridLayoutManager().getItemCount() == 1) {
                        goodsListAdapter.setFooterState(2);
                    } else if (lastVisiblePosition + 1 == view.getGridLayoutManager().getItemCount()) {
                        // Footer 0 or 2 blocks a new load, so a request already in flight or a
                        // finished list is not asked for again.
                        if (goodsListAdapter.getFooterState() != 0
                                && goodsListAdapter.getFooterState() != 2) {
                            // Setting footer 1 and then 0 leaves it at 0, which blocks repeat
                            // triggers until the response sets another state.
                            goodsListAdapter.setFooterState(1);
                            goodsListAdapter.setFooterState(0);
                            loadNextPage();
                        }
                    }
                }
            }
        });
    }

}
