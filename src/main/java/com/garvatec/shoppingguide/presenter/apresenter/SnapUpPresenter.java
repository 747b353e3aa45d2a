/*
 * Loads a snap-up goods list into a RecyclerView with pull-to-refresh and paging. loadGoods
 * fetches page 1 with size 100. On first success it creates the adapter, wiring item clicks to the
 * goods detail page and attaching the scroll listener; later successes only swap in the data. Each
 * success stores page = 2 and the returned cac_id. The scroll listener calls loadMore when the
 * list comes to rest on its last item; loadMore sends the current page and cac_id, appends the
 * results and advances both. The adapter's footer status serves as the paging state: it gates
 * loadMore and each reply sets it.
 */
package com.garvatec.shoppingguide.presenter.apresenter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garvatec.shoppingguide.adapter.RecSnapUpGoodsListAdapter;
import com.garvatec.shoppingguide.model.GoodsNormalBean;
import com.garvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.garvatec.shoppingguide.model.response.ResponseGoods;
import com.garvatec.shoppingguide.network.ApiClient;
import com.garvatec.shoppingguide.network.RequestBuilder;
import com.garvatec.shoppingguide.presenter.apresenter.contract.SnapUpGoodsListPresenter;
import com.garvatec.shoppingguide.ui.activity.contract.SnapUpGoodsListView;
import com.garvatec.shoppingguide.util.ListPagingUtil;
import com.garvatec.shoppingguide.util.log.LogUtil;
import com.garvatec.shoppingguide.util.navigation.GoodsDetailNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


public class SnapUpPresenter implements SnapUpGoodsListPresenter {

    private SnapUpGoodsListView view;

    private Activity activity;
    private Context context;
    private RecSnapUpGoodsListAdapter goodsAdapter;
    /**
     * Last visible adapter position, refreshed on every scroll step and when scrolling stops.
     */
    private int lastVisiblePosition;

    public SnapUpPresenter(SnapUpGoodsListView view) {
        this.view = view;
        activity = view.getActivity();
        context = activity.getApplicationContext();
    }

    private List<GoodsNormalBean> goodsList = new ArrayList<>();
    /**
     * Token from the latest successful reply, sent with the next page request; empty until
     * loadGoods succeeds.
     */
    private String cacId = "";
    /**
     * Next page to request: reset to 1 for a fresh load, set to 2 when that load succeeds, then
     * incremented after each non-empty extra page.
     */
    private int page;
    /**
     * 0 until the first successful load, then 100; passed as text to the preload check.
     */
    private int pageSize;

    private void showLoading() {
        view.getLoadingMessage().setText("正在加载...");
        view.getLinearLoading().setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        view.getLinearLoading().setVisibility(View.GONE);
    }

    /**
     * Shows the reload panel. Each call sets a new click listener replacing the old one, and a tap
     * reloads with source 70002, which takes the showLoading path.
     */
    public void showRetryButton() {
        view.getLinearErrorReload().setVisibility(View.VISIBLE);
        view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGoods(70002);
            }
        });
    }

    @Override
    public void loadGoods(int requestSrc) {
        view.getEmptyLayout().setVisibility(View.GONE);

        // Source 70001 skips the loading panel; every other source shows it.
        if (requestSrc != 70001) {
            showLoading();
        } else {
            hideLoading();
        }
        page = 1;
        Map requestParams = new HashMap<>();
        requestParams.put("r", RequestBuilder.urlEncode("home/snap-up-list"));
        requestParams.put("page", RequestBuilder.urlEncode("" + page));
        requestParams.put("size", RequestBuilder.urlEncode("100"));
        ApiClient.create("http://mapi.shop.example/").fetchGoodsByKeyword(RequestBuilder.buildRequestBody(requestParams, activity))
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1() {
            public void onResponse(ResponseGoods goods) {
                if (goods != null) {
                    if (goods.getStatus() == 0) {
                        hideLoading();
                        view.getLinearErrorReload().setVisibility(View.GONE);
                        // A successful reload replaces the list rather than appending, and paging
                        // restarts from page 2 with the new cac_id.
                        pageSize = 100;

                        goodsList = goods.getData();
                        cacId = goods.getCac_id();
                        page = 2;

                        // Later loads reuse the adapter and stop the refresh spinner. Only the
                        // first success builds it, so the click and scroll listeners are attached
                        // once.
                        if (goodsAdapter != null) {
                            goodsAdapter.setGoods(goodsList);
                            goodsAdapter.setFooterViewType(50002);
                            view.getSwipeToLoadLayout().setRefreshing(false);
                            goodsAdapter.setFooterStatus(3);

                        } else {
                            goodsAdapter = new RecSnapUpGoodsListAdapter(activity, goodsList);
                            goodsAdapter.setFooterViewType(50002);
                            goodsAdapter.setItemClickListener(
                                    new RecSnapUpGoodsListAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position) {
                                            // Detail data is read from the adapter's current item
                                            // at the tapped position, so it stays correct after
                                            // appends or reloads.
                                            IntentGoodsDetailBean mStartGoodsBean = new IntentGoodsDetailBean();
                                            mStartGoodsBean.setId(goodsAdapter.getGoodsAt(position).getId());
                                            mStartGoodsBean.setImage(goodsAdapter.getGoodsAt(position).getImage());
                                            mStartGoodsBean.setFromType(20009);
                                            mStartGoodsBean.setGoodsName(goodsAdapter.getGoodsAt(position).getTitle());
                                            mStartGoodsBean.setPrice(goodsAdapter.getGoodsAt(position).getPrice());
                                            mStartGoodsBean.setCoupon_value(goodsAdapter.getGoodsAt(position).getCoupon_value());
                                            mStartGoodsBean.setSell_num(goodsAdapter.getGoodsAt(position).getSell_num());
                                            GoodsDetailNavigator.open(activity, mStartGoodsBean);
                                        }
                                    });
                            view.getRecyclerGoodsList().setAdapter(goodsAdapter);
                            view.getSwipeToLoadLayout().setRefreshing(false);
                            goodsAdapter.setFooterStatus(3);

                            // Added only here, after the adapter exists, so loadMore never runs
                            // without an adapter.
                            addScrollListener();
                        }
                    } else {
                        // Non-zero status: the retry panel appears only when nothing has loaded
                        // yet; otherwise the list already shown stays.
                        LogUtil.log("GOODS_ERROR", "商品列表为空");
                        hideLoading();
                        view.getSwipeToLoadLayout().setRefreshing(false);
                        if (goodsAdapter == null) {
                            showRetryButton();
                        }
                    }
                }
            }

            @Override
            public void call(Object o) {
                onResponse((ResponseGoods) o);
            }
        }, new rx.functions.Action1() {
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                LogUtil.log("HTTP_ERROR", "异常");
                // Skipped when the swipe layout is null. Otherwise the spinner stops, and retry is
                // offered only if no list exists yet.
                if (view.getSwipeToLoadLayout() != null) {
                    hideLoading();
                    if (goodsAdapter != null) {
                        goodsAdapter.setFooterStatus(3);
                        view.getSwipeToLoadLayout().setRefreshing(false);
                    } else {
                        showRetryButton();
                        view.getSwipeToLoadLayout().setRefreshing(false);
                    }
                }
            }

            @Override
            public void call(Object o) {
                onError((Throwable) o);
            }
        });
    }

    public void loadMore() {
        // Proceeds only when the footer status is neither 0 nor 2. Setting 0 before sending blocks
        // further calls until the reply sets 3 (non-empty page), 2 (empty page, which blocks
        // paging until the next successful loadGoods sets 3) or 4 (error, which lets the next
        // scroll retry).
        if (goodsAdapter.getFooterStatus() != 0 && goodsAdapter.getFooterStatus() != 2) {
            goodsAdapter.setFooterStatus(1);
            goodsAdapter.setFooterStatus(0);
            Map requestParams = new HashMap<>();
            requestParams.put("r", RequestBuilder.urlEncode("home/snap-up-list"));
            requestParams.put("page", RequestBuilder.urlEncode("" + page));
            requestParams.put("size", RequestBuilder.urlEncode("100"));
            requestParams.put("cac_id", RequestBuilder.urlEncode(cacId));
            ApiClient.create("http://mapi.shop.example/").fetchGoodsByKeyword(RequestBuilder.buildRequestBody(requestParams, activity))
                    .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1() {
                public void onResponse(ResponseGoods mResponseGoods) {
                    if (mResponseGoods != null) {
                        // A non-empty page is appended and advances page and cac_id. Example:
                        // after loadGoods, page is 2; this request asks for page 2 and leaves page
                        // at 3.
                        if (mResponseGoods.getData().size() > 0) {
                            goodsAdapter.setFooterStatus(3);
                            goodsList = mResponseGoods.getData();
                            goodsAdapter.appendGoods(goodsList);
                            page++;
                            cacId = mResponseGoods.getCac_id();
                        } else {
                            goodsAdapter.setFooterStatus(2);
                        }
                    }
                }

                @Override
                public void call(Object o) {
                    onResponse((ResponseGoods) o);
                }
            }, new rx.functions.Action1() {
                public void onError(Throwable throwable) {
                    // Status 4 passes the guard, so reaching the end of the list again retries the
                    // same page and cac_id.
                    goodsAdapter.setFooterStatus(4);
                    LogUtil.log("HTTP_ERROR", "异常");
                    throwable.printStackTrace();
                }

                @Override
                public void call(Object o) {
                    onError((Throwable) o);
                }
            });
        }

    }

    public void onScrollStateChanged(int scrollState) {
        // Forwards the scroll state to ListPagingUtil together with the two floating-button
        // layouts.
        ListPagingUtil.handleScrollState(scrollState, view.getLinearFloatBtnNum(), view.getLinearFloatBtnToTop());
    }

    public void addScrollListener() {

        view.getRecyclerGoodsList().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                SnapUpPresenter.this.onScrollStateChanged(newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    lastVisiblePosition = view.getLayoutManager().findLastVisibleItemPosition();
                    // With a single item, the footer is set to 2, which keeps loadMore from
                    // sending.
                    if (view.getLayoutManager().getItemCount() == 1) {
                        goodsAdapter.setFooterStatus(2);
                    } else {
                        // reached the last item: request the next page
                        if (lastVisiblePosition + 1 == view.getLayoutManager().getItemCount()) {
                            // Example: 101 items with last visible position 100 give 100 + 1 ==
                            // 101, so the next page loads.
                            loadMore();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs on every scroll step, so the floating indicator tracks the list position
                // continuously rather than only at rest.
                lastVisiblePosition = view.getLayoutManager().findLastVisibleItemPosition();
                reportScrollPosition(lastVisiblePosition);
            }
        });
    }

    public void reportScrollPosition(int lastVisiblePosition) {
        // Passes the latest position, pageSize as a string and the fixed 10 to ListPagingUtil
        // along with the floating-button views and the list itself.
        ListPagingUtil.checkPreload(lastVisiblePosition, "" + pageSize, 10, view.getRelativeFloatBtn(),
                view.getTvFloatBtnNumCurrent(), view.getTvFloatBtnNumTotal(), view.getLinearFloatBtnToTop(), view.getRecyclerGoodsList());
    }

}
