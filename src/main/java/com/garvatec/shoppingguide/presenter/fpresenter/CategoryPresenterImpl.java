/*
 * A grid presenter for one category. refresh fetches page 1 and, on success, either builds the
 * adapter with its click handler and scroll listener or swaps the adapter's data. loadNextPage
 * appends later pages when the scroll listener finds the last item visible. page, cacId and
 * totalCount change only on a successful answer, while loading marks a next page in flight. The
 * adapter's footer state links the two paths: 3 more to load, 2 the end, 4 a failed request and 0
 * a page in flight. Only state 3 lets the scroll listener ask for another page.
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
import com.garvatec.shoppingguide.presenter.fpresenter.contract.CategoryPresenter;
import com.garvatec.shoppingguide.ui.fragment.view.GridListView;
import com.garvatec.shoppingguide.util.ListPagingUtil;
import com.garvatec.shoppingguide.util.log.LogUtil;
import com.garvatec.shoppingguide.util.navigation.GoodsDetailNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * DESC    :分类商品列表presenter：分类（cid = 页面的分类标签）商品网格，下拉刷新，到底加载下一页
 */
public class CategoryPresenterImpl implements CategoryPresenter {

    private Activity activity;
    private GridListView view;
    /**
     * Sent as cid with every page request; taken from the view's keyword once, at construction.
     */
    private String categoryTag;

    /**
     * Number of the next page to request: refresh sets it to 2 and each non-empty next page adds
     * one.
     */
    private int page = 1;
    /**
     * Value from the last successful answer, sent back as cac_id only on pages after the first.
     */
    private String cacId = "";
    /**
     * Total from the first page, kept as text for the page-number float button.
     */
    private String totalCount;
    /**
     * True while loadNextPage waits for its answer, so idle scroll events do not start a second
     * request.
     */
    private boolean loading;
    private RecNormalGoodsListAdapter goodsListAdapter;

    public CategoryPresenterImpl(GridListView view) {
        this.view = view;
        activity = view.getHostActivity();
        categoryTag = view.getKeyword();
    }

    /**
     * For page 3 this gives r=list/cid, cid, page=3, size=20 and the cac_id from page 2's answer,
     * each URL-encoded; page 1 carries no cac_id.
     */
    private Map<String, Object> params(int pageNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("r", RequestBuilder.urlEncode("list/cid"));
        map.put("cid", RequestBuilder.urlEncode(categoryTag));
        map.put("page", RequestBuilder.urlEncode(pageNo + ""));
        map.put("size", RequestBuilder.urlEncode("20"));
        if (pageNo > 1) {
            map.put("cac_id", RequestBuilder.urlEncode(cacId));
        }
        return map;
    }

    /**
     * 加载第一页（首次加载与下拉刷新）
     */
    @Override
    public void refresh() {
        view.getNoNetLayout().setVisibility(View.GONE);
        ApiClient.create("http://mapi.guide.example/")
                .fetchGoodsFeed(RequestBuilder.buildRequestBody(params(1), activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseGoods>() {
                    @Override
                    public void call(ResponseGoods response) {
                        // the page's views are gone once it was destroyed
                        if (view.getSwipeToLoadLayout() == null) {
                            return;
                        }
                        view.getSwipeToLoadLayout().setRefreshing(false);
                        // A non-zero status or missing data shows the retry panel whether or not a
                        // list is already on screen.
                        if (response == null || response.getStatus() != 0 || response.getData() == null) {
                            showRetryView();
                            return;
                        }
                        // Copied into a new ArrayList, so the adapter gets its own list rather
                        // than the response's.
                        List<GoodsNormalBean> goodsList = new ArrayList<>(response.getData());
                        totalCount = response.getTotal() + "";
                        page = 2;
                        cacId = response.getCac_id();
                        // The adapter is built on the first success only; later refreshes swap its
                        // data, so the click handler and scroll listener are bound once.
                        if (goodsListAdapter != null) {
                            goodsListAdapter.setData(goodsList);
                        } else {
                            goodsListAdapter = new RecNormalGoodsListAdapter(activity, goodsList);
                            goodsListAdapter.setOnItemClickListener(new RecNormalGoodsListAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View itemView, int position) {
                                    GoodsNormalBean goods = goodsListAdapter.getItem(position);
                                    IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
                                    bean.setId(goods.getId());
                                    bean.setImage(goods.getImage());
                                    bean.setFromType(20009);
                                    bean.setGoodsName(goods.getTitle());
                                    bean.setPrice(goods.getPrice());
                                    bean.setCoupon_value(goods.getCoupon_value());
                                    bean.setSell_num(goods.getSell_num());
                                    GoodsDetailNavigator.open(activity, bean);
                                }
                            });
                            view.getRecyclerView().setAdapter(goodsListAdapter);
                            bindScrollListener();
                        }
                        // For example, 20 goods of a total of 57 sets footer 3 (more to load),
                        // while 20 of 20 sets footer 2 (no more).
                        goodsListAdapter.setFooterState(goodsList.size() < response.getTotal() ? 3 : 2);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        LogUtil.log("HTTP_ERROR", "category goods " + e);
                        if (view.getSwipeToLoadLayout() == null) {
                            return;
                        }
                        view.getSwipeToLoadLayout().setRefreshing(false);
                        // With a list already on screen, a failed refresh only marks the footer as
                        // failed; the retry panel is used only when nothing has loaded yet.
                        if (goodsListAdapter != null) {
                            goodsListAdapter.setFooterState(4);
                        } else {
                            showRetryView();
                        }
                    }
                });
    }

    /**
     * Each call sets a new click handler; a click runs refresh, which hides this panel again
     * before fetching.
     */
    private void showRetryView() {
        view.getNoNetLayout().setVisibility(View.VISIBLE);
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
    }

    /**
     * 加载下一页
     */
    private void loadNextPage() {
        loading = true;
        // Footer 0, together with loading, keeps the scroll listener from asking for this page
        // again while it is in flight.
        goodsListAdapter.setFooterState(0);
        ApiClient.create("http://mapi.guide.example/")
                .fetchGoodsFeed(RequestBuilder.buildRequestBody(params(page), activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseGoods>() {
                    @Override
                    public void call(ResponseGoods response) {
                        loading = false;
                        // The status is not checked here: any answer with goods is appended. An
                        // empty or missing page ends paging with footer 2 and leaves page and
                        // cacId unchanged.
                        if (response != null && response.getData() != null && response.getData().size() > 0) {
                            goodsListAdapter.addData(response.getData());
                            page = page + 1;
                            cacId = response.getCac_id();
                            goodsListAdapter.setFooterState(3);
                        } else {
                            goodsListAdapter.setFooterState(2);
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        loading = false;
                        LogUtil.log("HTTP_ERROR", "category next page " + e);
                        // page stays as it was; since the scroll listener loads only at footer 3,
                        // the next page waits for a refresh to set the footer again.
                        goodsListAdapter.setFooterState(4);
                    }
                });
    }

    /**
     * 根据位置更新页码浮标与回到顶部
     */
    @Override
    public void updatePosition(int position) {
        ListPagingUtil.checkPreload(position, totalCount, 10, view.getFloatBtnLayout(), view.getFloatBtnNumCurrentText(),
                view.getFloatBtnNumTotalText(), view.getFloatBtnToTopLayout(), view.getRecyclerView());
    }

    private void bindScrollListener() {
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each scroll step updates the float button from the last visible grid position.
                updatePosition(view.getGridLayoutManager().findLastVisibleItemPosition());
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                ListPagingUtil.handleScrollState(newState, view.getFloatBtnNumLayout(), view.getFloatBtnToTopLayout());
                // A page loads only when scrolling has stopped, no page is in flight, the last
                // item is visible and the footer is 3. For example, with 41 items a last visible
                // position of 40 passes the test.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading
                        && view.getGridLayoutManager().findLastVisibleItemPosition() + 1
                        == view.getGridLayoutManager().getItemCount()
                        && goodsListAdapter.getFooterState() == 3) {
                    loadNextPage();
                }
            }
        });
    }
}
