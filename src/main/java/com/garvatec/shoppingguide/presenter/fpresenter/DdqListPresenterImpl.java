/*
 * Loads one rush-buy round's goods in pages of 20. loadGoods fetches page 1 and replaces the
 * banners and goods, building the adapter, click handler and scroll listener on its first success.
 * loadNextPage appends later pages when the scroll listener reaches the bottom. fetchPage serves
 * both and needs round, which init reads from the view and which loadGoods fills in when missing.
 * The adapter's footer state carries the list state: 1 more to load, 0 loading, 4 failed, and,
 * once every good is in, the round status 7 or 8 taken from the first page.
 */
package com.garvatec.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garvatec.shoppingguide.adapter.RecRushBuyGoodsListAdapter;
import com.garvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.garvatec.shoppingguide.model.RushBuyBannerBean;
import com.garvatec.shoppingguide.model.RushBuyGoodsBean;
import com.garvatec.shoppingguide.model.RushBuyRoundBean;
import com.garvatec.shoppingguide.model.response.ResponseDataRushBuy;
import com.garvatec.shoppingguide.model.response.ResponseRushBuy;
import com.garvatec.shoppingguide.network.ApiClient;
import com.garvatec.shoppingguide.network.RequestBuilder;
import com.garvatec.shoppingguide.presenter.fpresenter.contract.DdqListPresenter;
import com.garvatec.shoppingguide.ui.fragment.view.RushBuyView;
import com.garvatec.shoppingguide.util.ListPagingUtil;
import com.garvatec.shoppingguide.util.log.LogUtil;
import com.garvatec.shoppingguide.util.navigation.GoodsDetailNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * DESC    :首页咚咚抢-场次商品列表presenter：横幅、商品、场次状态（底部）
 */
public class DdqListPresenterImpl implements DdqListPresenter {

    private Activity activity;
    private RushBuyView view;
    /**
     * Round whose id and type go into every request; null until init or the first loadGoods.
     */
    private RushBuyRoundBean round;

    /**
     * Replaced by each first-page answer; its size is compared with the server total to choose the
     * footer state.
     */
    private List<RushBuyGoodsBean> goodsList = new ArrayList<>();
    private List<RushBuyBannerBean> bannerList = new ArrayList<>();
    private RecRushBuyGoodsListAdapter rushBuyAdapter;
    /**
     * Total from the first page, as text, for the page-number float button.
     */
    private String totalCount;

    /**
     * 下一页的页码
     */
    private int page = 2;

    /**
     * 状态：8 即将开始，7 进行中
     */
    private int status = 8;

    public DdqListPresenterImpl(RushBuyView view) {
        this.view = view;
        activity = view.getHostActivity();
    }

    /**
     * 初始化：场次取自页面参数
     */
    @Override
    public void init() {
        round = view.getRoundBean();
    }

    /**
     * 根据位置更新页码浮标
     */
    @Override
    public void updatePosition(int position) {
        ListPagingUtil.checkPreload(position, totalCount, 4,
                view.getFloatBtnLayout(), view.getFloatBtnNumCurrentText(), view.getFloatBtnNumTotalText(),
                view.getFloatBtnToTopLayout(), view.getRecyclerView());
    }

    /**
     * 加载场次商品
     *
     * @param entryType 进入请求的类型：加载、刷新、重试
     */
    @Override
    public void loadGoods(int entryType) {
        // The round is read lazily, so loadGoods works even when init was not called first.
        if (round == null) {
            init();
        }
        view.getErrorLinearLayout().setVisibility(View.GONE);
        view.getEmptyBaseView().setVisibility(View.GONE);
        // Entry code 70001 skips the loading view; any other code, such as 70002 from the retry
        // button, shows it.
        view.getLoadingLinearLayout().setVisibility(entryType != 70001 ? View.VISIBLE : View.GONE);
        fetchPage(1)
                .subscribe(new rx.functions.Action1<ResponseRushBuy>() {
                    @Override
                    public void call(ResponseRushBuy response) {
                        // the page's views are gone once it was destroyed
                        if (view.getSwipeToLoadLayout() == null) {
                            return;
                        }
                        view.getLoadingLinearLayout().setVisibility(View.GONE);
                        view.getSwipeToLoadLayout().setRefreshing(false);
                        if (response == null || response.getStatus() != 0 || response.getData() == null) {
                            showRetryView();
                            return;
                        }
                        ResponseDataRushBuy data = response.getData();
                        // Missing lists become empty ones, so the size checks and the empty view
                        // below work for any successful answer.
                        goodsList = data.getList() != null ? data.getList() : new ArrayList<RushBuyGoodsBean>();
                        bannerList = data.getBanner() != null ? data.getBanner() : new ArrayList<RushBuyBannerBean>();
                        totalCount = response.getTotal() + "";
                        // An is_started of 1 gives 7 and any other value gives 8; the footer shows
                        // this once all goods are loaded.
                        status = data.getIs_started() == 1 ? 7 : 8;
                        // Reset so that, after a reload, the next page requested is page 2 again.
                        page = 2;
                        if (rushBuyAdapter != null) {
                            // An existing adapter only gets the new lists and server time, so its
                            // listeners stay bound from the first load.
                            rushBuyAdapter.updateData(bannerList, goodsList, data.getServer_time());
                        } else {
                            rushBuyAdapter = new RecRushBuyGoodsListAdapter(activity, bannerList, goodsList,
                                    data.getServer_time());
                            rushBuyAdapter.setOnItemClickListener(new RecRushBuyGoodsListAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View itemView, int position) {
                                    RushBuyGoodsBean goods = rushBuyAdapter.getItem(position);
                                    IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
                                    bean.setId(goods.getId());
                                    bean.setImage(goods.getImage());
                                    bean.setGoodsName(goods.getTitle());
                                    bean.setPrice(goods.getPrice());
                                    bean.setCoupon_value(goods.getCoupon_value());
                                    bean.setSell_num(goods.getSell_num());
                                    bean.setFromType(20012);
                                    GoodsDetailNavigator.open(activity, bean);
                                }
                            });
                            view.getRecyclerView().setAdapter(rushBuyAdapter);
                            bindScrollListener();
                        }
                        // For example, 20 goods of a total of 35 sets footer 1, while 35 of 35
                        // sets the round status, 7 or 8.
                        rushBuyAdapter.setFooterState(goodsList.size() < response.getTotal() ? 1 : status);
                        // The empty view was hidden at the start of this load and is shown again
                        // only when the round has no goods.
                        if (goodsList.isEmpty()) {
                            view.getEmptyBaseView().setVisibility(View.VISIBLE);
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        LogUtil.log("HTTP_ERROR", "rush goods " + e);
                        if (view.getSwipeToLoadLayout() == null) {
                            return;
                        }
                        view.getLoadingLinearLayout().setVisibility(View.GONE);
                        view.getSwipeToLoadLayout().setRefreshing(false);
                        // If goods were loaded before, a failed reload marks only the footer; the
                        // retry panel appears only when there has been no success yet.
                        if (rushBuyAdapter != null) {
                            rushBuyAdapter.setFooterState(4);
                        } else {
                            showRetryView();
                        }
                    }
                });
    }

    /**
     * 本场第 pageNo 页的商品（每页 20 件），在主线程回答
     */
    private rx.Observable<ResponseRushBuy> fetchPage(int pageNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", RequestBuilder.urlEncode(pageNo + ""));
        map.put("size", RequestBuilder.urlEncode("20"));
        // round must be set here; loadGoods fills it before its own call, and the scroll listener
        // that leads to loadNextPage is only bound after a successful loadGoods.
        map.put("round", RequestBuilder.urlEncode(round.getRound()));
        map.put("round_type", RequestBuilder.urlEncode(round.getRound_type() + ""));
        return ApiClient.create("http://mapi.shopguide.example/")
                .fetchRushBuy(RequestBuilder.buildRequestBody(map, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 加载下一页：追加到列表之后，本场商品全部加载后显示场次状态
     */
    private void loadNextPage() {
        fetchPage(page)
                .subscribe(new rx.functions.Action1<ResponseRushBuy>() {
                    @Override
                    public void call(ResponseRushBuy response) {
                        if (view.getSwipeToLoadLayout() == null) {
                            return;
                        }
                        // An answer with goods is appended and advances page; any other answer
                        // ends paging by showing the round status.
                        if (response != null && response.getStatus() == 0 && response.getData() != null
                                && response.getData().getList() != null && !response.getData().getList().isEmpty()) {
                            // goodsList是适配器的列表，addData追加到其中
                            rushBuyAdapter.addData(response.getData().getList());
                            page++;
                            // For example, with 40 of 55 loaded the footer stays 1; a third page
                            // of 15 brings 55 of 55 and the round status.
                            rushBuyAdapter.setFooterState(goodsList.size() < response.getTotal() ? 1 : status);
                        } else {
                            rushBuyAdapter.setFooterState(status);
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        LogUtil.log("HTTP_ERROR", "rush goods next page " + e);
                        // Once the page is destroyed the footer is left alone.
                        if (view.getSwipeToLoadLayout() != null) {
                            rushBuyAdapter.setFooterState(4);
                        }
                    }
                });
    }

    /**
     * 重新加载
     */
    private void showRetryView() {
        // Each call sets a fresh click handler; a click reloads with entry code 70002, which shows
        // the loading view again.
        view.getErrorLinearLayout().setVisibility(View.VISIBLE);
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGoods(70002);
            }
        });
    }

    /**
     * RecyclerView绑定滑动监听（只绑定一次）
     */
    private void bindScrollListener() {
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scroll steps update the float button from the last visible position.
                updatePosition(view.getLayoutManager().findLastVisibleItemPosition());
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                ListPagingUtil.handleScrollState(newState, view.getFloatBtnNumLayout(),
                        view.getFloatBtnToTopLayout());
                // 到达底部且还有未加载的商品时加载下一页
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && view.getLayoutManager().findLastVisibleItemPosition() + 1 == rushBuyAdapter.getItemCount()
                        && (rushBuyAdapter.getFooterState() == 1 || rushBuyAdapter.getFooterState() == 4)) {
                    // Footer 0 is set before the request, so further idle events at the bottom
                    // fail the state test until an answer arrives; footer 4 lets a stop at the
                    // bottom retry the failed page.
                    rushBuyAdapter.setFooterState(0);
                    loadNextPage();
                }
            }
        });
    }
}
