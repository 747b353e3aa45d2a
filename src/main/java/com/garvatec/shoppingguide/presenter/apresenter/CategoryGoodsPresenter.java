/*
 * Drives one category's goods list. It reads the saved sort order for this category from a local
 * table, requests the first page from the feed API, and either refills the existing RecyclerView
 * adapter or builds it on the first success. A scroll listener then pages further results in
 * through loadMore as the user reaches the end. The methods share the paging fields pageNo, cacId,
 * orderBy, totalCount and lastPosition. The scroll listener is only attached after the adapter
 * exists, so loadMore always has an adapter to append to. Network results are observed on the main
 * thread so the callbacks can touch views directly.
 */
package com.garvatec.shoppingguide.presenter.apresenter;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garvatec.shoppingguide.adapter.RecCategoryGoodsListAdapter;
import com.garvatec.shoppingguide.database.GoodsListOrderByDao;
import com.garvatec.shoppingguide.database.TodayClassifyDao;
import com.garvatec.shoppingguide.database.source.GoodsListOrderByDataSource;
import com.garvatec.shoppingguide.database.source.TodayClassifyDataSource;
import com.garvatec.shoppingguide.model.GoodsNormalBean;
import com.garvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.garvatec.shoppingguide.model.db.Goods_List_Order_By;
import com.garvatec.shoppingguide.model.db.Today_Classify;
import com.garvatec.shoppingguide.model.response.ResponseGoods;
import com.garvatec.shoppingguide.network.ApiClient;
import com.garvatec.shoppingguide.network.RequestBuilder;
import com.garvatec.shoppingguide.presenter.apresenter.contract.CategoryGoodsContract;
import com.garvatec.shoppingguide.ui.activity.view.CategoryView;
import com.garvatec.shoppingguide.ui.widget.GoodsListOrderByView;
import com.garvatec.shoppingguide.util.ListPagingUtil;
import com.garvatec.shoppingguide.util.log.LogUtil;
import com.garvatec.shoppingguide.util.navigation.GoodsDetailNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryGoodsPresenter implements CategoryGoodsContract {
    private CategoryView view;
    private GoodsListOrderByDataSource orderByDao;
    private Context appContext;
    private Activity activity;
    private RecCategoryGoodsListAdapter adapter;
    private TodayClassifyDataSource classifyDao;
    /**
     * Rows from the local classify table for this category; only the first row is used, and its
     * app_pic is handed to the adapter.
     */
    private List<Today_Classify> classifyList;
    private Intent intent;
    private Today_Classify todayClassify;
    /**
     * Next page to request in loadMore. loadData resets it to 1, sets it to 2 once page 1 is
     * shown, and each non-empty loadMore page advances it by one.
     */
    private int pageNo = 1;
    /**
     * Cursor returned with each page and sent back as cac_id on the next loadMore; loadData clears
     * it so a reload starts from the beginning.
     */
    private String cacId = "";
    /**
     * Holds only the most recent page from the server, not the whole list; the adapter keeps the
     * accumulated items.
     */
    private List<GoodsNormalBean> goodsList = new ArrayList<>();
    /**
     * Read once from the intent extra "category_tag". It is sent as the cid parameter and forms
     * the local sort key, e.g. tag 5 gives the key "category_5".
     */
    private String categoryTag;
    /**
     * 默认综合排序
     */
    private String orderBy = "average";
    /**
     * 最后可见Item
     */
    private int lastPosition;
    /**
     * Server total from the last non-empty response, kept as a string; loadMore parses it with
     * Integer.parseInt when a page comes back empty.
     */
    private String totalCount;

    /**
     * The view's host activity and intent must already be available here, since the context, DAOs
     * and category tag are all taken from them once.
     */
    public CategoryGoodsPresenter(CategoryView view) {
        this.view = view;
        activity = this.view.getHostActivity();
        appContext = activity.getApplicationContext();
        classifyDao = new TodayClassifyDao();
        orderByDao = new GoodsListOrderByDao();
        intent = this.view.getHostIntent();
        categoryTag = intent.getStringExtra("category_tag");
    }

    /**
     * 保存排序方式
     */
    private void saveOrderBy(String tag) {
        LogUtil.log("goodsListOrderByList-presenter-change>" + tag);
        String id;
        // sqlEscapeString quotes and escapes the key, so tag 5 gives the clause
        // goods_list='category_5'.
        id = "goods_list=" + DatabaseUtils.sqlEscapeString("category_" + categoryTag);
        ContentValues values = new ContentValues();
        values.put("list_order_by", tag);
        // Changes the row that initOrderByRecord writes, and loadData reads that row back to pick
        // the sort.
        orderByDao.updateWhere(values, id);

        // Jumps to the top because the list is about to be replaced by a reload in the new order.
        view.getRecyclerView().scrollToPosition(0);
    }

    private void showLoading() {
        view.getLoadingView().setVisibility(View.VISIBLE);

    }

    private void hideLoading() {
        view.getLoadingView().setVisibility(View.GONE);
    }

    @Override
    public void initOrderByView() {
        // Only an initial highlight; loadData overrides it with the stored sort when it runs.
        view.getOrderByView().setOrderTagSelected("average");
        view.getOrderByView().setOnOrderTagSelectedListener(new GoodsListOrderByView.OnOrderTagSelectedListener() {
            @Override
            public void onOrderTagSelected(String tag) {
                // The tag is saved before reloading because loadData takes the sort from the
                // table, not from this callback.
                saveOrderBy(tag);
                loadData(70003);
            }
        });
    }

    /**
     * 加载数据
     */
    @Override
    public void loadData(int flag) {
        // Flag 70001 hides the loading view and any other flag shows it; this class itself passes
        // 70003 on a sort change and 70002 on retry.
        if (flag != 70001) {
            showLoading();
        } else {
            hideLoading();
        }
        List<Goods_List_Order_By> goodsListOrderByList;
        // A local object that shadows the field, created up front so the log line below always has
        // an object to read when no row is found.
        Goods_List_Order_By orderBy = new Goods_List_Order_By();
        goodsListOrderByList = orderByDao.queryWhereOrder(" goods_list= " + DatabaseUtils.sqlEscapeString("category_" + categoryTag), "id");
        // If a row exists with a non-null value, that value becomes the sort. If no row exists,
        // the sort is sent empty. A row whose value is null leaves the previous sort in place.
        if (goodsListOrderByList.size() > 0) {
            orderBy = goodsListOrderByList.get(0);
            if (orderBy.getListOrderBy() != null) {
                this.orderBy = orderBy.getListOrderBy();
            }
        } else {
            this.orderBy = "";
        }
        LogUtil.log("goodsListOrderByList-setData-Find>" + orderBy.getListOrderBy());
        view.getOrderByView().setOrderTagSelected(this.orderBy);
        // The order bar stays hidden until the scroll listener sees the list scrolled past its
        // first item.
        view.getOrderByView().setVisibility(View.GONE);
        // Paging restarts, so a reload always fetches page 1 without a cursor.
        pageNo = 1;
        cacId = "";
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("r", RequestBuilder.urlEncode("list/cid"));
        paramsMap.put("page", RequestBuilder.urlEncode("" + pageNo));
        paramsMap.put("cid", RequestBuilder.urlEncode(categoryTag));
        paramsMap.put("size", RequestBuilder.urlEncode("20"));
        paramsMap.put("sort", RequestBuilder.urlEncode(this.orderBy));
        ApiClient.create("http://api.shopguide.example/")
                .fetchGoodsFeed(RequestBuilder.buildRequestBody(paramsMap, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1() {
                    public void onResult(final ResponseGoods responseGoods) {
                        // A null response changes nothing. An empty data list only stops the
                        // refresh spinner and leaves the current list in place.
                        if (responseGoods != null) {
                            if (responseGoods.getData().size() > 0) {
                                hideLoading();
                                goodsList = responseGoods.getData();
                                totalCount = "" + responseGoods.getTotal();
                                // On a reload the existing adapter is reused and its items are
                                // replaced; otherwise the adapter is built below on the first
                                // success.
                                if (adapter != null) {
                                    view.getErrorLayout().setVisibility(View.GONE);
                                    classifyList = classifyDao.queryWhereOrder("cid=" + DatabaseUtils.sqlEscapeString(String.valueOf(categoryTag)), "id");
                                    if (classifyList.size() > 0) {
                                        todayClassify = classifyList.get(0);
                                    }
                                    adapter.setGoodsList(goodsList);
                                    // Page 1 has just been shown, so the next loadMore asks for
                                    // page 2 with the cursor from this response.
                                    pageNo = 2;
                                    cacId = responseGoods.getCac_id();
                                    adapter.setFooterStatus(3);
                                    view.getSwipeRefreshLayout().setRefreshing(false);
                                    // addScrollListener first clears old listeners, so repeated
                                    // reloads never stack duplicate listeners.
                                    addScrollListener();
                                } else {
                                    view.getErrorLayout().setVisibility(View.GONE);
                                    classifyList = classifyDao.queryWhereOrder("cid=" + DatabaseUtils.sqlEscapeString(String.valueOf(categoryTag)), "id");
                                    if (classifyList.size() > 0) {
                                        todayClassify = classifyList.get(0);

                                    } else {
                                        // An empty record when the category has no classify row,
                                        // so getApp_pic can still be called.
                                        todayClassify = new Today_Classify();
                                    }
                                    adapter = new RecCategoryGoodsListAdapter(activity, CategoryGoodsPresenter.this,
                                            categoryTag, goodsList, todayClassify.getApp_pic());
                                    // Items are read from the adapter by position at click time,
                                    // so clicks also work on pages appended later; the from-type
                                    // 20009 is passed as it stands.
                                    adapter.setOnItemClickListener(new RecCategoryGoodsListAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position) {
                                            IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
                                            intentGoodsDetailBean.setId(adapter.getGoods(position).getId());
                                            intentGoodsDetailBean.setImage(adapter.getGoods(position).getImage());
                                            intentGoodsDetailBean.setFromType(20009);
                                            intentGoodsDetailBean.setGoodsName(adapter.getGoods(position).getTitle());
                                            intentGoodsDetailBean.setPrice(adapter.getGoods(position).getPrice());
                                            intentGoodsDetailBean.setCoupon_value(adapter.getGoods(position).getCoupon_value());
                                            intentGoodsDetailBean.setSell_num(adapter.getGoods(position).getSell_num());
                                            GoodsDetailNavigator.open(activity, intentGoodsDetailBean);
                                        }
                                    });
                                    view.getRecyclerView().setAdapter(adapter);
                                    pageNo = 2;
                                    cacId = responseGoods.getCac_id();
                                    view.getSwipeRefreshLayout().setRefreshing(false);
                                    adapter.setFooterStatus(3);
                                    addScrollListener();
                                }
                            } else {
                                view.getSwipeRefreshLayout().setRefreshing(false);
                            }
                        }
                    }

                    @Override
                    public void call(Object o) {
                        onResult((ResponseGoods) o);
                    }
                }, new rx.functions.Action1() {
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        hideLoading();
                        // With an adapter already showing, a failed reload keeps the current list
                        // and sets footer status 3. Without one, the error layout with a retry
                        // button is shown instead.
                        if (adapter != null) {
                            view.getSwipeRefreshLayout().setRefreshing(false);
                            adapter.setFooterStatus(3);
                        } else {
                            showErrorView();
                            view.getSwipeRefreshLayout().setRefreshing(false);
                        }
                    }

                    @Override
                    public void call(Object o) {
                        onError((Throwable) o);
                    }
                });
    }

    @Override
    public void initOrderByRecord() {
        // Deletes every row for this category key and saves a single new one, so afterwards
        // exactly one row holds "average".
        LogUtil.log("goodsListOrderByList-setData-init>" + categoryTag);
        Goods_List_Order_By orderBy = new Goods_List_Order_By();
        orderBy.setGoodsList("category_" + categoryTag);
        orderBy.setListOrderBy("average");
        String deleteWhere = "goods_list = " + DatabaseUtils.sqlEscapeString("category_" + categoryTag);
        orderByDao.deleteWhere(deleteWhere);
        orderByDao.save(orderBy);
    }

    /**
     * 滚动状态变化时更新列表辅助视图
     */
    public void handleScrollState(int newState) {
        ListPagingUtil.handleScrollState(newState, view.getPageNumLayout(), view.getBackTopButton());
    }

    /**
     * show error view and button click listener
     */
    public void showErrorView() {
        view.getErrorLayout().setVisibility(View.VISIBLE);
        // Retry reloads with flag 70002, which shows the loading view again.
        view.getRetryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData(70002);
            }
        });
    }

    /**
     * 根据当前位置更新分页显示
     */
    public void handleScrollPosition(int position) {
        // Passes the last visible position minus one, the server total and 10 as the per-page
        // count, so the helper can update the page counter, float button and back-to-top button.
        ListPagingUtil.checkPreload((position - 1), totalCount,
                10, view.getFloatButton(), view.getCurrentPageText(), view.getTotalPageText(),
                view.getBackTopButton(), view.getRecyclerView());
    }

    /**
     * 加载更多
     */
    public void loadMore() {
        LogUtil.log("goodsListOrderByList--LoadMore>" + orderBy);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("r", RequestBuilder.urlEncode("list/cid"));
        paramsMap.put("page", RequestBuilder.urlEncode("" + pageNo));
        paramsMap.put("cid", RequestBuilder.urlEncode("" + categoryTag));
        paramsMap.put("size", RequestBuilder.urlEncode("20"));
        paramsMap.put("sort", RequestBuilder.urlEncode(orderBy));
        // The sort in force when the request starts; the response handler compares it with the
        // current field.
        final String sort = orderBy;
        // pageNo and cac_id advance only on a non-empty page. A failed or empty request therefore
        // leaves them unchanged, and the next call asks for the same page again. A page answered
        // after the sort has changed is dropped.
        paramsMap.put("cac_id", RequestBuilder.urlEncode(cacId));
        ApiClient.create("http://api.shopguide.example/")
                .fetchGoodsFeed(RequestBuilder.buildRequestBody(paramsMap, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1() {
                    public void onResult(ResponseGoods responseGoods) {
                        if (responseGoods != null && sort.equals(orderBy)) {
                            if (responseGoods.getData().size() > 0) {
                                totalCount = "" + responseGoods.getTotal();
                                adapter.setFooterStatus(3);
                                goodsList = responseGoods.getData();
                                adapter.appendGoods(goodsList);
                                pageNo++;
                                cacId = responseGoods.getCac_id();
                            } else {
                                // An empty page decides the footer by position. For example, with
                                // totalCount "45" and lastPosition 40 the status is 11, while
                                // lastPosition 45 or more gives status 2, which the scroll
                                // listener treats as the end.
                                if (lastPosition < Integer.parseInt(totalCount)) {
                                    adapter.setFooterStatus(11);
                                } else {
                                    adapter.setFooterStatus(2);
                                }
                            }
                        }
                    }

                    @Override
                    public void call(Object o) {
                        onResult((ResponseGoods) o);
                    }
                }, new rx.functions.Action1() {
                    public void onError(Throwable throwable) {
                        LogUtil.log("HTTP_ERROR", "异常");
                        throwable.printStackTrace();
                        adapter.setFooterStatus(4);
                    }

                    @Override
                    public void call(Object o) {
                        onError((Throwable) o);
                    }
                });
    }

    /**
     * 添加列表滚动监听
     */
    public void addScrollListener() {
        // Removing earlier listeners first keeps exactly one listener on the list, however often a
        // reload succeeds.
        view.getRecyclerView().clearOnScrollListeners();
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                handleScrollState(newState);
                // Paging is only considered once scrolling stops, using the last fully settled
                // position.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    lastPosition = view.getLayoutManager().findLastVisibleItemPosition();
                    // An item count of 1 sets status 2, which also blocks any further loadMore
                    // through the check below.
                    if (view.getLayoutManager().getItemCount() == 1) {
                        adapter.setFooterStatus(2);
                    } else if (lastPosition + 1 == view.getLayoutManager().getItemCount()) {
                        LogUtil.log("getLoadStatus()----->", "" + adapter.getFooterStatus());
                        // Statuses 0 and 2 skip loading. Status 0 is set just before loadMore and
                        // stays until its response or error sets 3, 11, 2 or 4, so one request is
                        // in flight at a time.
                        if (adapter.getFooterStatus() != 0 && adapter.getFooterStatus() != 2) {
                            adapter.setFooterStatus(1);
                            adapter.setFooterStatus(0);
                            loadMore();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastPosition = view.getLayoutManager().findLastVisibleItemPosition();
                handleScrollPosition(lastPosition);
                // Probes the list child at the horizontal middle of the order bar and one pixel
                // from the top. Each item view is expected to carry a numeric content description;
                // a value of 1 or more shows the order bar and 0 hides it.
                View view = recyclerView.findChildViewUnder(CategoryGoodsPresenter.this.view.getOrderByView().getMeasuredWidth() / 2, 1.0f);
                if (view != null) {
                    if (Integer.parseInt(view.getContentDescription().toString()) >= 1) {
                        CategoryGoodsPresenter.this.view.getOrderByView().setVisibility(View.VISIBLE);
                    } else {
                        CategoryGoodsPresenter.this.view.getOrderByView().setVisibility(View.GONE);
                    }
                    LogUtil.log("getContentDescription()", view.getContentDescription() + "");
                }
            }
        });
    }
}
