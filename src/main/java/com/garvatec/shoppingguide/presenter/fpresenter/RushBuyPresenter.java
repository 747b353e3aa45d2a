/*
 * Drives a linear flash-sale list for one round, taken from the view's round tab: it asks for
 * pages of 20 goods by round and round_type and shows banners and goods in a
 * RecRushBuyGoodsListAdapter. Each successful first-page load records whether the round has
 * started in status, rebuilds the round tabs through loadRounds, and then either refreshes the
 * adapter or builds it the first time. status doubles as the footer state used when a page holds
 * fewer than 20 goods. The scroll listener starts no load while the footer is 0, 2 or that status,
 * so a short page ends paging. Results are delivered on the main thread, where the shared fields
 * are updated.
 */
package com.garvatec.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dataoke.shoppingguide.app814060.R;

import com.garvatec.shoppingguide.adapter.RecRushBuyGoodsListAdapter;
import com.garvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.garvatec.shoppingguide.model.RushBuyBannerBean;
import com.garvatec.shoppingguide.model.RushBuyGoodsBean;
import com.garvatec.shoppingguide.model.RushBuyRoundBean;
import com.garvatec.shoppingguide.model.response.ResponseDataRushBuy;
import com.garvatec.shoppingguide.model.response.ResponseRushBuy;
import com.garvatec.shoppingguide.model.response.ResponseRushBuyRound;
import com.garvatec.shoppingguide.network.ApiClient;
import com.garvatec.shoppingguide.network.RequestBuilder;
import com.garvatec.shoppingguide.presenter.fpresenter.contract.RushBuyContract;
import com.garvatec.shoppingguide.ui.activity.RushBuyActivity;
import com.garvatec.shoppingguide.ui.fragment.view.LinearGoodsListView;
import com.garvatec.shoppingguide.ui.widget.tablayout.RushBuyRoundTab;
import com.garvatec.shoppingguide.util.ListPagingUtil;
import com.garvatec.shoppingguide.util.navigation.GoodsDetailNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * DESC    :限时秒杀-商品列表presenter
 */
public class RushBuyPresenter implements RushBuyContract {

    /**
     * 当前页码
     */
    private int page = 1;

    /**
     * Host activity, used for request bodies, navigation and the viewpager lookup in loadRounds.
     */
    private Activity activity;
    private Context context;

    private LinearGoodsListView view;
    /**
     * Read once in the constructor; its round and round type go into every page request, so this
     * tab object decides which round the list shows.
     */
    private RushBuyRoundTab roundTab;

    /**
     * Goods from the most recent first page; next pages go straight to the adapter.
     */
    private List<RushBuyGoodsBean> goodsList = new ArrayList<>();
    private List<RushBuyBannerBean> bannerList = new ArrayList<>();
    /**
     * Null until the first successful first-page load; it chooses between the refresh and build
     * paths, and between the error footer and the retry view.
     */
    private RecRushBuyGoodsListAdapter rushBuyAdapter;
    /**
     * Total from the last first-page response, kept as text for checkPreload.
     */
    private String totalCount;

    /**
     * 最后一个可见的item的位置
     */
    private int lastVisiblePosition;

    /**
     * 状态
     */
    private int status = 8;

    public RushBuyPresenter(LinearGoodsListView view) {
        this.view = view;
        activity = view.getHostActivity();
        context = activity.getApplicationContext();
        // The indicator tab supplies the round parameters for every request this presenter sends.
        roundTab = view.getIndicator();
    }

    /**
     * 控制广告横幅是否显示
     *
     * @param isBannerVisible 广告横幅显示状态，true表示显示广告横幅
     */
    private void setBannerVisible(boolean isBannerVisible) {
        // Both calls in this class pass false, so here it only hides the view's empty base view,
        // and only when that view exists.
        if (view.getEmptyBaseView() != null) {
            if (isBannerVisible) {
                view.getEmptyBaseView().setVisibility(View.VISIBLE);
            } else {
                view.getEmptyBaseView().setVisibility(View.GONE);
            }
        }
    }

    /**
     * 加载场次
     */
    private void loadRounds() {
        // Fetches the round list; only a non-null answer with status 0 and at least one round
        // changes the tabs, and errors are only printed.
        Map<String, Object> map = new HashMap();
        map.put("", RequestBuilder.urlEncode(""));
        ApiClient.create("http://mapi.shopguide.example/")
                .fetchRushBuyRound(RequestBuilder.buildRequestBody(map, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseRushBuyRound>() {
                    @Override
                    public void call(ResponseRushBuyRound responseRushBuyRound) {
                        if (responseRushBuyRound != null) {
                            int status = responseRushBuyRound.getStatus();
                            if (status == 0) {
                                List<RushBuyRoundBean> data = responseRushBuyRound.getData();
                                if (data.size() > 0) {
                                    // A fresh list replaces the static tab list, so rounds from an
                                    // earlier refresh are not added twice.
                                    RushBuyActivity.tabItems = new ArrayList<>();
                                    for (int j = 0; j < data.size(); j++) {
                                        RushBuyRoundBean rushBuyRoundBean = data.get(j);

                                        // One tab per round, copying its round, over flag, round
                                        // type and display title.
                                        RushBuyRoundTab rushBuyRoundTab = new RushBuyRoundTab();
                                        rushBuyRoundTab.setRound(rushBuyRoundBean.getRound());
                                        rushBuyRoundTab.setOver(rushBuyRoundBean.getOver());
                                        rushBuyRoundTab.setRoundType(rushBuyRoundBean.getRound_type());
                                        rushBuyRoundTab.setTitle(rushBuyRoundBean.getRound_show());
                                        RushBuyActivity.tabItems.add(rushBuyRoundTab);

                                        //当前场次
                                        if (rushBuyRoundBean.getIs_current() == 1) {
                                        }
                                    }
                                    // Binds the activity's tab layout to the viewpager with id
                                    // viewpager, so the host activity must contain that view.
                                    RushBuyActivity.getTabLayout().setViewPager(
                                            (ViewPager) activity.findViewById(R.id.viewpager), RushBuyActivity.tabItems);
                                }
                            }
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(final Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 初始化
     */
    @Override
    public void init() {

    }

    /**
     * 显示loading
     */
    private void showLoading() {
        // Guarded like hideLoading, so it does nothing once the loading layout is gone.
        if (view.getLoadingLinearLayout() != null) {
            view.getLoadingLinearLayout().setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏loading
     */
    private void hideLoading() {
        if (view.getLoadingLinearLayout() != null) {
            view.getLoadingLinearLayout().setVisibility(View.GONE);
        }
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
            view.getErrorLinearLayout().setVisibility(View.GONE);
        }
        //隐藏广告横幅
        setBannerVisible(false);
        //加载时是否显示loading
        if (entryType != 70001) {
            // 70001 hides loading instead; the retry button passes 70002, which shows it.
            showLoading();
        } else {
            hideLoading();
        }
        // The first request always asks for page 1; page becomes 2 only after a successful answer.
        page = 1;
        //请求数据
        Map<String, Object> map = new HashMap<>();
        map.put("", RequestBuilder.urlEncode(""));
        map.put("page", RequestBuilder.urlEncode(page + ""));
        map.put("size", RequestBuilder.urlEncode("20"));
        // Round and round type come from the tab as they are at call time.
        map.put("round", RequestBuilder.urlEncode(roundTab.getRound() + ""));
        map.put("round_type", RequestBuilder.urlEncode(roundTab.getRoundType() + ""));

        ApiClient.create("http://mapi.shopguide.example/")
                .fetchRushBuy(RequestBuilder.buildRequestBody(map, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseRushBuy>() {
                    @Override
                    public void call(ResponseRushBuy response) {
                        if (response != null) {
                            hideLoading();
                            int responseStatus = response.getStatus();
                            if (responseStatus == 0) {
                                ResponseDataRushBuy dataRushBuy = response.getData();
                                goodsList = dataRushBuy.getList();
                                bannerList = dataRushBuy.getBanner();
                                totalCount = response.getTotal() + "";
                                // The server time goes to the adapter together with banners and
                                // goods.
                                long serverTime = dataRushBuy.getServer_time();
                                switch (dataRushBuy.getIs_started()) {
                                    case 0://即将开始
                                        status = 8;
                                        break;
                                    case 1://进行中
                                        status = 7;
                                        break;
                                    default:
                                        break;
                                }
                                // Called after every successful first page, so the round tabs are
                                // rebuilt on each refresh.
                                loadRounds();
                                // Refresh path: data is replaced and page becomes 2 for the next
                                // scroll load.
                                if (rushBuyAdapter != null) {
                                    page = 2;
                                    rushBuyAdapter.updateData(bannerList, goodsList, serverTime);
                                    view.getSwipeToLoadLayout().setRefreshing(false);
                                    // A short page means no more goods: 12 goods for a round not
                                    // yet started gives footer 8, while a full 20 gives footer 1,
                                    // which leaves paging open.
                                    rushBuyAdapter.setFooterState(goodsList.size() < 20 ? status : 1);
                                } else {
                                    // First success: the adapter is built only while the swipe
                                    // layout exists; otherwise the answer is dropped.
                                    if (view.getSwipeToLoadLayout() != null) {
                                        page = 2;
                                        rushBuyAdapter = new RecRushBuyGoodsListAdapter(activity,bannerList, goodsList,
                                                serverTime);
                                        rushBuyAdapter.setOnItemClickListener(
                                                new RecRushBuyGoodsListAdapter.OnItemClickListener() {
                                                    @Override
                                                    public void onItemClick(View itemView, int position) {
                                                        IntentGoodsDetailBean intentGoodsDetailBean = new
                                                                IntentGoodsDetailBean();
                                                        // Items are looked up in the adapter by position at
                                                        // click time, so clicks see pages added later.
                                                        intentGoodsDetailBean.setId(
                                                                rushBuyAdapter.getItem(position).getId());
                                                        intentGoodsDetailBean.setImage(
                                                                rushBuyAdapter.getItem(position).getImage());
                                                        intentGoodsDetailBean.setGoodsName(
                                                                rushBuyAdapter.getItem(position).getTitle());
                                                        intentGoodsDetailBean.setPrice(
                                                                rushBuyAdapter.getItem(position).getPrice());
                                                        intentGoodsDetailBean.setCoupon_value(
                                                                rushBuyAdapter.getItem(position).getCoupon_value());
                                                        intentGoodsDetailBean.setSell_num(
                                                                rushBuyAdapter.getItem(position).getSell_num());
                                                        // Source code 20012 and an empty source tag are
                                                        // handed to the detail screen.
                                                        intentGoodsDetailBean.setFromType(20012);
                                                        intentGoodsDetailBean.setFromTag("");

                                                        GoodsDetailNavigator.open(activity, intentGoodsDetailBean);
                                                    }
                                                });
                                        // Reached only while the adapter is null, so the scroll
                                        // listener below is bound exactly once.
                                        view.getRecyclerView().setAdapter(rushBuyAdapter);
                                        view.getSwipeToLoadLayout().setRefreshing(false);
                                        rushBuyAdapter.setFooterState(goodsList.size() < 20 ? status : 1);
                                        //绑定滑动侦听
                                        bindScrollListener();
                                    }
                                }
                            } else {
                                // Non-zero status: the banner stays hidden and the retry view is
                                // shown if the swipe layout still exists.
                                setBannerVisible(false);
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
                        // With an existing list the error only changes the footer to 3; without
                        // one, the retry view is shown.
                        hideLoading();
                        e.printStackTrace();
                        //服务器异常重新加载
                        if (view.getSwipeToLoadLayout() != null) {
                            if (rushBuyAdapter != null) {
                                view.getSwipeToLoadLayout().setRefreshing(false);
                                rushBuyAdapter.setFooterState(3);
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
        // Each call sets a new click listener on the reload button, replacing the previous one.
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
        // Same parameters as the first page, with the page that earlier successes have advanced
        // to.
        Map<String, Object> map = new HashMap<>();
        map.put("", RequestBuilder.urlEncode(""));
        map.put("page", RequestBuilder.urlEncode(page + ""));
        map.put("size", RequestBuilder.urlEncode("20"));
        map.put("round", RequestBuilder.urlEncode(roundTab.getRound() + ""));
        map.put("round_type", RequestBuilder.urlEncode(roundTab.getRoundType() + ""));

        ApiClient.create("http://mapi.shopguide.example/")
                .fetchRushBuy(RequestBuilder.buildRequestBody(map, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseRushBuy>() {
                    @Override
                    public void call(ResponseRushBuy response) {
                        // Only a non-null answer with status 0 and at least one good counts;
                        // anything else sets the footer to status, which ends paging.
                        if (response != null && response.getStatus() == 0
                                && response.getData().getList().size() > 0) {
                            List<RushBuyGoodsBean> nextPage = response.getData().getList();
                            rushBuyAdapter.addData(nextPage);
                            // For example, page 3 returning 7 goods is appended, page becomes 4,
                            // and the footer becomes status because 7 is below 20.
                            page++;
                            rushBuyAdapter.setFooterState(nextPage.size() < 20 ? status : 1);
                        } else {
                            rushBuyAdapter.setFooterState(status);
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(final Throwable e) {
                        e.printStackTrace();
                        // Footer 4 differs from 0, 2 and status, so scrolling to the end again
                        // retries.
                        rushBuyAdapter.setFooterState(4);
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
        // Passes a preload threshold of 4, with the total and the floating views, to
        // ListPagingUtil.checkPreload.
        ListPagingUtil.checkPreload(lastPosition, totalCount, 4,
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
                lastVisiblePosition = view.getLayoutManager().findLastVisibleItemPosition();
                // Runs on every scroll step to keep the floating counter current.
                preloadOnScroll(lastVisiblePosition);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                handleScrollState(newState);
                // Loading is decided only once scrolling has stopped.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    lastVisiblePosition = view.getLayoutManager().findLastVisibleItemPosition();
                    // With exactly one item in the layout manager, the footer becomes 2 and
                    // nothing loads.
                    if (view.getLayoutManager().getItemCount() == 1) {
                        rushBuyAdapter.setFooterState(2);
                    } else if (lastVisiblePosition + 1 == view.getLayoutManager().getItemCount()) {
                        if (rushBuyAdapter.getFooterState() != 0
                                && rushBuyAdapter.getFooterState() != 2) {
                            // Footer equal to status means a short page already ended the round's
                            // list, so no further request is sent.
                            if (rushBuyAdapter.getFooterState() != status) {
                                // Setting 1 and then 0 leaves the footer at 0, which blocks repeat
                                // triggers until the response sets another state.
                                rushBuyAdapter.setFooterState(1);
                                rushBuyAdapter.setFooterState(0);
                                loadNextPage();
                            }
                        }
                    }
                }
            }
        });
    }
}
