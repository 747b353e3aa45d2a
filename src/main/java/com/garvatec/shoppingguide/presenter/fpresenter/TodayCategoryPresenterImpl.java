/*
 * Loads and pages the goods list for one category, keyed by view.getKeyword(), and keeps that
 * list's sort choice in a stored row named "cid_" plus the keyword. loadGoodsList reads the stored
 * sort, resets paging and requests page 1. Its response callback builds the adapter the first time
 * or swaps in new goods later; the first time it also attaches the scroll listener from
 * bindScrollListener.
 * Scrolling to the last item calls loadMoreGoods, which sends pageNumber and the cacId from the
 * previous response and appends the results. The order-by widget stores the chosen sort through
 * saveOrderBy and then reloads, so loadGoodsList reads that sort from the row and loadMoreGoods
 * reuses the field it set.
 */
package com.garvatec.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garvatec.shoppingguide.database.GoodsListOrderByDao;
import com.garvatec.shoppingguide.database.TodayClassifyDao;
import com.garvatec.shoppingguide.database.source.GoodsListOrderByDataSource;
import com.garvatec.shoppingguide.database.source.TodayClassifyDataSource;
import com.garvatec.shoppingguide.adapter.RecTodayCategoryListAdapter;
import com.garvatec.shoppingguide.model.GoodsNormalBean;
import com.garvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.garvatec.shoppingguide.model.db.Goods_List_Order_By;
import com.garvatec.shoppingguide.model.db.Today_Classify;
import com.garvatec.shoppingguide.model.response.ResponseGoods;
import com.garvatec.shoppingguide.network.ApiClient;
import com.garvatec.shoppingguide.network.RequestBuilder;
import com.garvatec.shoppingguide.presenter.fpresenter.contract.TodayCategoryPresenter;
import com.garvatec.shoppingguide.ui.fragment.view.GoodsSortView;
import com.garvatec.shoppingguide.ui.widget.GoodsListOrderByView;
import com.garvatec.shoppingguide.util.ListPagingUtil;
import com.garvatec.shoppingguide.util.common.DensityUtil;
import com.garvatec.shoppingguide.util.log.LogUtil;
import com.garvatec.shoppingguide.util.navigation.GoodsDetailNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TodayCategoryPresenterImpl implements TodayCategoryPresenter
{
    /**
     * Total from the last response that had goods, kept as text. loadMoreGoods parses it as an int
     * and onPageScrolled passes it to ListPagingUtil. It stays null until a page with goods has
     * arrived.
     */
    private String totalCount;
    /**
     * Set from the grid layout manager's findLastVisibleItemPosition() on every scroll and at
     * idle. It is compared with the parsed total when a later page comes back empty.
     */
    private int lastVisiblePosition;
    /**
     * Next page to request. loadGoodsList resets it to 1, the first page's arrival sets it to 2,
     * and each non-empty loadMoreGoods result adds one. Example: the first load sends 1, the next
     * two load-mores send 2 and 3, and it is left at 4.
     */
    private int pageNumber=1;
    /**
     * The cac_id returned by the previous response, sent back with the next page request. It is
     * cleared on every fresh load.
     */
    private String cacId="";
    /**
     * The load-more request in flight, cancelled by loadGoodsList so that a page of the previous
     * list is not appended to the reloaded one.
     */
    private rx.Subscription loadMoreSubscription;

    private Activity activity;
    private Context appContext;
    private GoodsSortView view;
    //列表适配器，源数据
    private RecTodayCategoryListAdapter categoryAdapter;
    /**
     * Holds only the most recent page from the server. The adapter keeps the full list, so this
     * field is overwritten, not appended to.
     */
    private List<GoodsNormalBean> goodsList=new ArrayList<>();
    //数据库对象及数据库操作方法
    private TodayClassifyDataSource todayClassifyDao;
    private GoodsListOrderByDataSource goodsListOrderByDao;
    /**
     * Category row whose app_pic is handed to the adapter when the adapter is first built. It
     * keeps its previous value if a later lookup finds no row.
     */
    private Today_Classify todayClassify;
    private List<Today_Classify> classifyList;
    /**
     * Sort key sent with every request. It starts at "average". loadGoodsList replaces it from the
     * stored row, or sets it to empty when no row exists for this category.
     */
    private String sortOrder="average";
    /**
     * Takes the activity from the view, so the view must already have a host activity. The
     * application context is kept for the pixel-to-dp conversion in the scroll listener.
     */
    public TodayCategoryPresenterImpl(GoodsSortView view){
        this.view=view;
        this.activity=view.getHostActivity();
        this.appContext=activity.getApplicationContext();
        todayClassifyDao=new TodayClassifyDao();
        goodsListOrderByDao=new GoodsListOrderByDao();
    }

    //存储排序
    private void saveOrderBy(String orderName){
        // Writes the chosen sort into the list_order_by column of the row matched by goods_list.
        // It uses the same "cid_" key that loadGoodsList reads back, so the reload that follows
        // sends this sort.
        LogUtil.log("goodsListOrderByList-setData-set>"+orderName);
        String goodsListKey="cid_"+view.getKeyword();//keyWord
        String selection="goods_list='"+goodsListKey+"'";
        ContentValues contentValues=new ContentValues();
        contentValues.put("list_order_by",orderName);
        goodsListOrderByDao.updateWhere(contentValues,selection);
        //重置RecyclerView
        view.getRecyclerView().scrollToPosition(0);
    }

    private void showLoading() {
        view.getLoadingLinearLayout().setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        if (view.getLoadingLinearLayout() != null) {
            view.getLoadingLinearLayout().setVisibility(View.GONE);
        }
    }

    /**
     * Marks "average" as selected before any data loads. On each tag choice it stores the new
     * sort, then reloads page 1 with method 70003, which shows the loading layout. Saving must
     * come first because loadGoodsList takes sortOrder from the stored row.
     */
    @Override
    public void bindOrderByView() {//排序View
        //设置默认选择
        view.getOrderByView().setOrderTagSelected("average");
        //事件监听
        view.getOrderByView().setOnOrderTagSelectedListener(new GoodsListOrderByView.OnOrderTagSelectedListener() {
            @Override
            public void onOrderTagSelected(final String listOrderBy){
                saveOrderBy(listOrderBy);
                loadGoodsList(70003);
            }
        });
    }

    /**
     * Fresh load of page 1. Every method except 70001 shows the loading layout; 70001 hides it.
     * The sort comes from the first stored row for this category, ordered by id. A row with a null
     * value keeps the current sortOrder, and no row at all sends an empty sort. pageNumber and
     * cacId are reset before the request, so even if it fails, a later loadMoreGoods starts from
     * page 1 with no cac_id.
     */
    @Override
    public void loadGoodsList(final int method) {
        if (method!= 70001){showLoading();}else {hideLoading();}
        Goods_List_Order_By goodsListOrderByDb=new Goods_List_Order_By();
        String goodsListKey="cid_"+view.getKeyword();//keyWord
        String selection="goods_list='"+goodsListKey+"'";
        List<Goods_List_Order_By> goodsListOrderByList=goodsListOrderByDao.queryWhereOrder(selection,"id");
        if (goodsListOrderByList.size()>0){
            goodsListOrderByDb=goodsListOrderByList.get(0);
            if (goodsListOrderByDb.getListOrderBy()!=null){
                sortOrder=goodsListOrderByDb.getListOrderBy();
            }
        }else{
            sortOrder = "";
        }
        LogUtil.log("goodsListOrderByList-setData-Find>"+goodsListOrderByDb.getListOrderBy());
        // Syncs the widget to the sort actually sent, which overrides the "average" set in
        // bindOrderByView.
        view.getOrderByView().setOrderTagSelected(sortOrder);
        pageNumber=1;
        cacId="";
        if (loadMoreSubscription != null) {
            loadMoreSubscription.unsubscribe();
        }
        Map<String, Object> fieldMap = new HashMap<>();
        fieldMap.put("r", RequestBuilder.urlEncode("list/cid"));
        fieldMap.put("page", RequestBuilder.urlEncode("" + pageNumber));
        fieldMap.put("cid", RequestBuilder.urlEncode("" + view.getKeyword()));
        fieldMap.put("size", RequestBuilder.urlEncode("20"));
        fieldMap.put("sort", RequestBuilder.urlEncode(sortOrder));

        ApiClient.create("http://mapi.guide.example/")
                .fetchGoodsFeed(RequestBuilder.buildRequestBody(fieldMap,activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseGoods>() {
                    @Override
                    public void call(ResponseGoods responseGoods) {
                        // A null response does nothing. An empty data list hides the loading
                        // layout, shows the empty view and stops the refresh spinner, leaving any
                        // existing adapter and the paging state as they were.
                        if (responseGoods != null) {
                            if (responseGoods.getData().size() > 0) {
                                hideLoading();
                                goodsList = responseGoods.getData();
                                totalCount=""+responseGoods.getTotal();

                                // Later loads reuse the adapter and replace its goods wholesale;
                                // only the first successful load builds it.
                                if (categoryAdapter != null) {
                                    // Hides the empty view in case an earlier failure showed it.
                                    view.getErrorLinearLayout().setVisibility(View.GONE);
                                    String clause="cid="+view.getKeyword();
                                    classifyList = todayClassifyDao.queryWhereOrder(clause,"id");
                                    if (classifyList.size()>0){
                                        todayClassify=classifyList.get(0);
                                    }
                                    categoryAdapter.setGoods(goodsList);
                                    // Page 1 is now shown, so the next load-more asks for page 2
                                    // with the cac_id from this response.
                                    pageNumber = 2;
                                    cacId=responseGoods.getCac_id();
                                    categoryAdapter.setFooterStatus(3);
                                    view.getSwipeToLoadLayout().setRefreshing(false);
                                } else {
                                    view.getErrorLinearLayout().setVisibility(View.GONE);
                                    String clause="cid="+view.getKeyword();
                                    classifyList = todayClassifyDao.queryWhereOrder(clause,"id");
                                    if (classifyList.size()>0){
                                        todayClassify=classifyList.get(0);
                                    }else{
                                        // With no stored category row, an empty Today_Classify is
                                        // used so the adapter can still be built, taking whatever
                                        // getApp_pic returns for it.
                                        todayClassify=new Today_Classify();
                                    }
                                    //initial adapter
                                    categoryAdapter=new RecTodayCategoryListAdapter(activity,TodayCategoryPresenterImpl.this,view.getKeyword(),goodsList,todayClassify.getApp_pic());
                                    //实例化单击事件监听
                                    categoryAdapter.setItemClickListener(new RecTodayCategoryListAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position) {
                                            //传送商品信息及Type
                                            IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
                                            // Reads each field from the adapter at the clicked
                                            // position, so clicks also work for goods appended by
                                            // load-more.
                                            intentGoodsDetailBean.setId(categoryAdapter.getGoodsAt(position).getId());
                                            intentGoodsDetailBean.setImage(categoryAdapter.getGoodsAt(position).getImage());
                                            intentGoodsDetailBean.setFromType(20009);
                                            intentGoodsDetailBean.setGoodsName(categoryAdapter.getGoodsAt(position).getTitle());
                                            intentGoodsDetailBean.setPrice(categoryAdapter.getGoodsAt(position).getPrice());
                                            intentGoodsDetailBean.setCoupon_value(categoryAdapter.getGoodsAt(position).getCoupon_value());
                                            intentGoodsDetailBean.setSell_num(categoryAdapter.getGoodsAt(position).getSell_num());
                                            //商品详情跳转方法
                                            GoodsDetailNavigator.open(activity,intentGoodsDetailBean);
                                        }
                                    });
                                    view.getRecyclerView().setAdapter(categoryAdapter);
                                    pageNumber = 2;
                                    cacId=responseGoods.getCac_id();
                                    view.getSwipeToLoadLayout().setRefreshing(false);
                                    categoryAdapter.setFooterStatus(3);
                                    // Attached only once an adapter exists, because the listener
                                    // reads categoryAdapter without a null check.
                                    bindScrollListener();
                                }
                            } else {
                                hideLoading();
                                showEmptyView();
                                view.getSwipeToLoadLayout().setRefreshing(false);
                            }
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Hides the loading layout. If goods are already shown, only the footer
                        // changes, to 3. Otherwise the empty view with its reload button is shown.
                        throwable.printStackTrace();
                        hideLoading();
                        if (categoryAdapter != null) {
                            view.getSwipeToLoadLayout().setRefreshing(false);
                            categoryAdapter.setFooterStatus(3);
                        } else {
                            showEmptyView();
                            view.getSwipeToLoadLayout().setRefreshing(false);
                        }
                    }
                });
    }

    @Override
    public void saveDefaultOrderBy() {
        // Resets this category's sort to "average". Deleting before inserting keeps a single row
        // per "cid_" key, which loadGoodsList relies on when it takes the first row by id.
        Goods_List_Order_By goodsListOrderBy=new Goods_List_Order_By();
        goodsListOrderBy.setGoodsList("cid_"+view.getKeyword());
        goodsListOrderBy.setListOrderBy("average");
        goodsListOrderByDao.deleteWhere("goods_list='cid_"+view.getKeyword()+"'");
        goodsListOrderByDao.save(goodsListOrderBy);
    }
    //////////////////////////////////////////////////////页码跳转部分
    public void onScrollStateChanged(int newState) {
        // Called from the listener in bindScrollListener on every scroll-state change, before the
        // refresh toggling there.
        ListPagingUtil.handleScrollState(newState, view.getLinearLayout(), view.getToTopLayout());
    }

    /**
     * 显示Empty View
     */
    public void showEmptyView() {
        // Reached when a load fails before any adapter exists or when a load returns no goods. The
        // reload button retries with method 70002, which shows the loading layout.
        view.getErrorLinearLayout().setVisibility(View.VISIBLE);
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGoodsList(70002);
            }
        });
    }

    /**
     * 页码跳转效果
     */
    @Override
    public void onPageScrolled(int lastPosition) {
        // Passes lastPosition minus one, the text total and a fixed 10 to ListPagingUtil.
        // totalCount is null until a page with goods has loaded.
        ListPagingUtil.checkPreload(lastPosition-1, totalCount, 10, view.getRelativeLayout(), view.getTextView(), view.getTotalTextView(), view.getToTopLayout(), view.getRecyclerView());
    }

    /**
     * 加载更多商品
     */
    public void loadMoreGoods() {
        // Requests the next page with the same keyword, size and sortOrder as the first load, plus
        // the cac_id from the last response. A non-empty result is appended and advances
        // pageNumber and cacId. An empty result sets footer 11 while lastVisiblePosition is below
        // the total, and 2 otherwise: with total "45", position 40 gives 11 and position 45 gives
        // 2. A failure sets footer 4 and leaves pageNumber unchanged, so the next bottom scroll
        // asks for the same page again.
        LogUtil.log("goodsListOrderByList--LoadMore>"+sortOrder);
        Map<String, Object> fieldMap = new HashMap<>();
        fieldMap.put("r", RequestBuilder.urlEncode("list/cid"));
        fieldMap.put("page", RequestBuilder.urlEncode("" + pageNumber));
        fieldMap.put("cid", RequestBuilder.urlEncode("" + view.getKeyword()));
        fieldMap.put("size", RequestBuilder.urlEncode("20"));
        fieldMap.put("sort", RequestBuilder.urlEncode(sortOrder));
        fieldMap.put("cac_id", RequestBuilder.urlEncode(cacId));

        loadMoreSubscription = ApiClient.create("http://mapi.guide.example/")
                .fetchGoodsFeed(RequestBuilder.buildRequestBody(fieldMap,activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseGoods>() {
                    @Override
                    public void call(ResponseGoods responseGoods) {
                        if (responseGoods != null) {
                            if (responseGoods.getData().size() > 0) {
                                totalCount=""+responseGoods.getTotal();
                                categoryAdapter.setFooterStatus(3);
                                goodsList = responseGoods.getData();
                                categoryAdapter.appendGoods(goodsList);
                                pageNumber++;
                                cacId=responseGoods.getCac_id();
                            } else {
                                if (lastVisiblePosition < Integer.parseInt(totalCount)) {
                                    categoryAdapter.setFooterStatus(11);
                                } else {
                                    categoryAdapter.setFooterStatus(2);
                                }
                            }
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log("HTTP_ERROR", "异常");
                        throwable.printStackTrace();
                        categoryAdapter.setFooterStatus(4);
                    }
                });
    }

    /**
     * 底部自动加载
     */
    public void bindScrollListener() {
        // Each state change first goes to onScrollStateChanged. Then pull-to-refresh is toggled
        // from the on-screen Y of view.getNewsView(), converted to dp: 30 or less disables it, 60 or
        // more enables it, and in between the previous setting stays, so small movements do not
        // flip it. A missing view gives -100, which disables refresh.
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                TodayCategoryPresenterImpl.this.onScrollStateChanged(newState);
                View view = TodayCategoryPresenterImpl.this.view.getNewsView();
                int top=-100;
                if (view!=null){
                    int[] location=new int[2];
                    view.getLocationOnScreen(location);
                    int y=location[1];
                    //屏幕Y坐标转为dp
                    top= DensityUtil.pxToDp(appContext,y);
                }
                if (top<=30){
                    TodayCategoryPresenterImpl.this.view.getSwipeToLoadLayout().setRefreshEnabled(false);
                    TodayCategoryPresenterImpl.this.view.getSwipeToLoadLayout().setRefreshing(false);
                }
                if (top>=60){
                    TodayCategoryPresenterImpl.this.view.getSwipeToLoadLayout().setRefreshEnabled(true);
                    TodayCategoryPresenterImpl.this.view.getSwipeToLoadLayout().setRefreshing(false);
                }
                LogUtil.log("vwCutLine-top->"+top);
                // At rest, when getItemCount() is 1 the footer becomes 2. When the last visible item is the
                // final one and the footer is neither 0 nor 2, the footer is set to 0 and the next
                // page is requested. The 0 blocks a second request until the response sets 3, 11,
                // 2 or 4, and a 2 stops further loading.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    lastVisiblePosition = TodayCategoryPresenterImpl.this.view.getGridLayoutManager().findLastVisibleItemPosition();
                    if (TodayCategoryPresenterImpl.this.view.getGridLayoutManager().getItemCount() == 1) {
                        categoryAdapter.setFooterStatus(2);
                    } else if (lastVisiblePosition + 1 == TodayCategoryPresenterImpl.this.view.getGridLayoutManager().getItemCount()) {
                        LogUtil.log("getLoadStatus()----->",""+categoryAdapter.getFooterStatus());
                        if (categoryAdapter.getFooterStatus() != 0
                                && categoryAdapter.getFooterStatus() != 2) {
                            categoryAdapter.setFooterStatus(1);
                            categoryAdapter.setFooterStatus(0);
                            loadMoreGoods();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //页码跳转
                lastVisiblePosition = TodayCategoryPresenterImpl.this.view.getGridLayoutManager().findLastVisibleItemPosition();
                onPageScrolled(lastVisiblePosition);
                //排序View
                View view=recyclerView.findChildViewUnder(TodayCategoryPresenterImpl.this.view.getOrderByView().getMeasuredWidth()/2, 1.0F);// find view location
                if (view!=null){
                    int position=Integer.parseInt(view.getContentDescription().toString());
                    if (position>=1){
                        TodayCategoryPresenterImpl.this.view.getOrderByView().setVisibility(View.VISIBLE);
                    }else {
                        TodayCategoryPresenterImpl.this.view.getOrderByView().setVisibility(View.GONE);
                    }
                }
            }
        });
    }
}
