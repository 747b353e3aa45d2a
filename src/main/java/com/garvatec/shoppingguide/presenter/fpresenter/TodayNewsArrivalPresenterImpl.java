/*
 * Loads the new-arrivals page: loadFirstPage (first visit and pull-to-refresh) fetches the header
 * parts (today's total, banners, navigation, news flash, notice, hot goods, header ads of type
 * 90003, festival banner) together with page 1 of the newest goods, and binds them in one go.
 * Reaching the footer asks for the next page with the cac_id of the previous answer and appends
 * it. updatePosition updates the parent's floating position button.
 */
package com.garvatec.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.adapter.RecNewsArrivalGoodsListAdapter;
import com.garvatec.shoppingguide.adapter.holder.NewsArrivalHeaderVH;
import com.garvatec.shoppingguide.database.local.RefreshIntervalStore;
import com.garvatec.shoppingguide.model.AdPopularizeInfoBean;
import com.garvatec.shoppingguide.model.AdPopularizeListBean;
import com.garvatec.shoppingguide.model.CommonDoubleElevenBean;
import com.garvatec.shoppingguide.model.GoodsNormalBean;
import com.garvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.garvatec.shoppingguide.model.TodayNewBannerBean;
import com.garvatec.shoppingguide.model.TodayNewNavigationBean;
import com.garvatec.shoppingguide.model.response.ResponseAdNewsFlash;
import com.garvatec.shoppingguide.model.response.ResponseAdPopularize;
import com.garvatec.shoppingguide.model.response.ResponseCommonData;
import com.garvatec.shoppingguide.model.response.ResponseGoods;
import com.garvatec.shoppingguide.model.response.ResponseTodayBanner;
import com.garvatec.shoppingguide.model.response.ResponseTodayNavigation;
import com.garvatec.shoppingguide.model.response.ResponseTodayTotalUpdateData;
import com.garvatec.shoppingguide.model.response.ResponseToolsNotice;
import com.garvatec.shoppingguide.network.ApiClient;
import com.garvatec.shoppingguide.network.RequestBuilder;
import com.garvatec.shoppingguide.presenter.fpresenter.contract.TodayNewsArrivalPresenter;
import com.garvatec.shoppingguide.ui.fragment.view.RecyclerListView;
import com.garvatec.shoppingguide.util.ListPagingUtil;
import com.garvatec.shoppingguide.util.log.LogUtil;
import com.garvatec.shoppingguide.util.navigation.GoodsDetailNavigator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.FuncN;
import rx.schedulers.Schedulers;

public class TodayNewsArrivalPresenterImpl implements TodayNewsArrivalPresenter {
    /**
     * Server for every request made here.
     */
    private static final String BASE_URL = "http://api.shoppingguide.example/";
    /**
     * Shared Gson instance used by convert.
     */
    private static final Gson GSON = new Gson();

    private RecyclerListView view;
    private Activity activity;
    private Context context;
    /**
     * Created on the first first-page answer that has goods and reused afterwards; the scroll
     * check and loadMoreGoods work on it.
     */
    private RecNewsArrivalGoodsListAdapter adapter;
    /**
     * Next page to request: set to 2 after page 1 arrives and raised by one after each appended
     * page.
     */
    private int pageNumber = 1;
    /**
     * Cursor from the last goods answer, sent as cac_id with the next page request.
     */
    private String cacId = "";
    /**
     * Total from the last goods answer, as text, passed to ListPagingUtil.checkPreload; null until
     * the first goods answer arrives.
     */
    private String totalCount;
    /**
     * True while loadFirstPage's combined request runs, so a second call, such as a pull during
     * the first visit, is dropped. Both outcomes reset it.
     */
    private boolean loading = false;

    // header parts of the last answer
    private String totalText = "";
    /**
     * These header fields keep their last good value: showFirstPage replaces one only when its
     * part answered, except notice, and the header binder reads them whenever the header is bound.
     */
    private List<TodayNewBannerBean> banners = new ArrayList<>();
    private List<TodayNewNavigationBean> navigations = new ArrayList<>();
    private ResponseAdNewsFlash newsFlash = new ResponseAdNewsFlash();
    private ResponseToolsNotice.Notice notice;
    private List<GoodsNormalBean> hotGoods = new ArrayList<>();
    private List<AdPopularizeListBean> adList = new ArrayList<>();
    private AdPopularizeInfoBean adInfo;
    private CommonDoubleElevenBean doubleEleven;

    public TodayNewsArrivalPresenterImpl(RecyclerListView view) {
        this.view = view;
        activity = view.getHostActivity();
        context = activity.getApplicationContext();
    }

    @Override
    public void bindScrollListener() {
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                ListPagingUtil.handleScrollState(newState, view.getLinearLayout(), view.getToTopLayout());
                // Loads the next page when scrolling stops with the last row visible. Footer
                // status 0 is set while a page is on its way and 2 once no more is expected. The
                // check skips both, so one request runs at a time and none after the end, while 3
                // and 4 allow another try.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && adapter != null
                        && view.getGridLayoutManager().findLastVisibleItemPosition() + 1 == adapter.getItemCount()
                        && adapter.getFooterStatus() != 0 && adapter.getFooterStatus() != 2) {
                    adapter.setFooterStatus(0);
                    loadMoreGoods();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Each scroll step reports the last visible row to updatePosition.
                updatePosition(view.getGridLayoutManager().findLastVisibleItemPosition());
            }
        });
    }

    /**
     * The header sits at position 0, so a last visible position of 11 reaches checkPreload as 10.
     */
    @Override
    public void updatePosition(int lastPosition) {
        // The header row is not counted.
        ListPagingUtil.checkPreload(lastPosition - 1, totalCount, 10, view.getRelativeLayout(), view.getTextView(),
                view.getTotalTextView(), view.getToTopLayout(), view.getRecyclerView());
    }

    @Override
    public void loadFirstPage() {
        // Drops the call while a first-page request is still running.
        if (loading) {
            return;
        }
        loading = true;
        ApiClient api = ApiClient.create(BASE_URL);
        Map<String, Object> hotParams = new HashMap<>();
        hotParams.put("size", RequestBuilder.urlEncode("10"));
        Map<String, Object> adParams = new HashMap<>();
        adParams.put("r", RequestBuilder.urlEncode("recommend/fixed"));
        adParams.put("ad_type", RequestBuilder.urlEncode("90003"));
        // Nine requests, whose order fixes the slot each answer has in showFirstPage: 0 total, 1
        // banners, 2 navigation, 3 news flash, 4 notice, 5 hot goods (size 10), 6 ads of type
        // 90003, 7 common data, 8 page 1 of the goods. Each is wrapped by orNull, so a failing
        // part leaves null in its slot instead of failing the whole zip.
        List<Observable<?>> requests = Arrays.<Observable<?>>asList(
                orNull(api.fetchTodayTotalUpdate(body(null))),
                orNull(api.fetchTodayBanner(body(null))),
                orNull(api.fetchTodayNavigation(body(null))),
                orNull(api.fetchAdNewsFlash(body(null))),
                orNull(api.fetchToolsNotice(body(null))),
                orNull(api.fetchGoodsRanking(body(hotParams))),
                orNull(api.fetchAdPopularize(body(adParams))),
                orNull(api.fetchCommonData(body(null))),
                orNull(api.fetchGoodsByTime(body(pageParams(1)))));
        // zip waits for one answer from each request and passes them on as an array in list order.
        Observable.zip(requests, new FuncN<Object[]>() {
            @Override
            public Object[] call(Object... answers) {
                return answers;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object[]>() {
                    @Override
                    public void call(Object[] answers) {
                        loading = false;
                        showFirstPage(answers);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loading = false;
                        LogUtil.log("HTTP_ERROR", "news arrival " + throwable);
                        // The error path only stops the refresh indicator; the list and the error
                        // layout keep their state.
                        view.getSwipeToLoadLayout().setRefreshing(false);
                    }
                });
    }

    private void showFirstPage(Object[] answers) {
        view.getSwipeToLoadLayout().setRefreshing(false);
        ResponseTodayTotalUpdateData total = (ResponseTodayTotalUpdateData) answers[0];
        if (total != null && total.getData() != null) {
            totalText = activity.getString(R.string.today_total_update, total.getData().getTotal());
        }
        ResponseTodayBanner banner = (ResponseTodayBanner) answers[1];
        if (banner != null && banner.getData() != null) {
            // Rows are copied into the header's bean type by convert.
            banners = convert(banner.getData(), new TypeToken<List<TodayNewBannerBean>>() {}.getType());
        }
        ResponseTodayNavigation navigation = (ResponseTodayNavigation) answers[2];
        if (navigation != null && navigation.getData() != null) {
            navigations = convert(navigation.getData(), new TypeToken<List<TodayNewNavigationBean>>() {}.getType());
        }
        if (answers[3] != null) {
            newsFlash = (ResponseAdNewsFlash) answers[3];
        }
        ResponseToolsNotice toolsNotice = (ResponseToolsNotice) answers[4];
        // notice is reset on every load, so a missing or failed notice part removes the earlier
        // notice.
        notice = toolsNotice == null ? null : toolsNotice.getData();
        // A notice the user closed is not shown again.
        if (notice != null && notice.getNotice_id() != null
                && notice.getNotice_id().equals(RefreshIntervalStore.getClosedNoticeId(context))) {
            notice = null;
        }
        ResponseGoods hot = (ResponseGoods) answers[5];
        if (hot != null && hot.getData() != null) {
            hotGoods = hot.getData();
        }
        ResponseAdPopularize ad = (ResponseAdPopularize) answers[6];
        if (ad != null && ad.getData() != null) {
            adInfo = ad.getData().getInfo();
            adList = ad.getData().getList() == null ? new ArrayList<AdPopularizeListBean>() : ad.getData().getList();
        }
        ResponseCommonData common = (ResponseCommonData) answers[7];
        if (common != null && common.getData() != null) {
            doubleEleven = common.getData().getDouble_eleven();
        }
        ResponseGoods goods = (ResponseGoods) answers[8];
        // Without goods the list is not rebuilt. The error view appears only when nothing has been
        // shown yet; otherwise the earlier list stays.
        if (goods == null || goods.getData() == null) {
            if (adapter == null) {
                showError();
            }
            return;
        }
        view.getErrorReloadLayout().setVisibility(View.GONE);
        totalCount = "" + goods.getTotal();
        // Page 1 has just arrived, so the next request is page 2, with this answer's cac_id.
        pageNumber = 2;
        cacId = goods.getCac_id();
        if (adapter == null) {
            // The binder reads the fields when the header is bound, not when the adapter is
            // created, so later loads show new header data once the header is bound again.
            adapter = new RecNewsArrivalGoodsListAdapter(activity, goods.getData(), new RecNewsArrivalGoodsListAdapter.HeaderBinder() {
                @Override
                public void bindHeader(NewsArrivalHeaderVH holder) {
                    holder.bindData(totalText, banners, navigations, newsFlash, notice, hotGoods, adList, adInfo, doubleEleven);
                }
            });
            adapter.setItemClickListener(new RecNewsArrivalGoodsListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    // The clicked row's fields are copied into the bean that GoodsDetailNavigator
                    // opens.
                    GoodsNormalBean item = adapter.getGoodsAt(position);
                    IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
                    bean.setId(item.getId());
                    bean.setImage(item.getImage());
                    bean.setFromType(20009);
                    bean.setGoodsName(item.getTitle());
                    bean.setPrice(item.getPrice());
                    bean.setCoupon_value(item.getCoupon_value());
                    bean.setSell_num(item.getSell_num());
                    GoodsDetailNavigator.open(activity, bean);
                }
            });
            view.getRecyclerView().setAdapter(adapter);
        } else {
            adapter.setGoods(goods.getData());
        }
        // 3 while fewer goods than the total are loaded, else 2: 20 of 50 gives 3, and 20 of 20
        // gives 2.
        adapter.setFooterStatus(goods.getData().size() < goods.getTotal() ? 3 : 2);
    }

    private void loadMoreGoods() {
        // Uses the current pageNumber and cacId, both of which the previous answer set.
        Map<String, Object> params = pageParams(pageNumber);
        params.put("cac_id", RequestBuilder.urlEncode(cacId));
        ApiClient.create(BASE_URL)
                .fetchGoodsByTime(body(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseGoods>() {
                    @Override
                    public void call(ResponseGoods response) {
                        // An empty or missing page ends paging with status 2 and leaves the page
                        // number unchanged.
                        if (response.getData() != null && response.getData().size() > 0) {
                            totalCount = "" + response.getTotal();
                            adapter.appendGoods(response.getData());
                            pageNumber++;
                            cacId = response.getCac_id();
                            // Compares the item count less two with the total: 42 items and a
                            // total of 50 give 40 < 50, so 3.
                            adapter.setFooterStatus(adapter.getItemCount() - 2 < response.getTotal() ? 3 : 2);
                        } else {
                            adapter.setFooterStatus(2);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log("HTTP_ERROR", "news arrival goods " + throwable);
                        // Status 4 lets the scroll check ask for the same page again, since
                        // pageNumber was not raised.
                        adapter.setFooterStatus(4);
                    }
                });
    }

    private void showError() {
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        // The error layout is hidden again only when a later first page brings goods.
        view.getErrorReloadLayout().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadFirstPage();
            }
        });
    }

    /**
     * Pages hold 20 goods and are numbered from 1.
     */
    private static Map<String, Object> pageParams(int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", RequestBuilder.urlEncode("" + page));
        params.put("size", RequestBuilder.urlEncode("20"));
        return params;
    }

    private okhttp3.RequestBody body(Map<String, Object> params) {
        // Null params become an empty map, so every request still gets a built body.
        return RequestBuilder.buildRequestBody(params == null ? new HashMap<String, Object>() : params, context);
    }

    /**
     * A failed part gives null, so the other parts still show.
     */
    private static <T> Observable<T> orNull(Observable<T> request) {
        // Each failure is logged, then null is emitted as that request's single answer and the
        // stream completes, which is what zip needs from each part.
        return request.onErrorReturn(new Func1<Throwable, T>() {
            @Override
            public T call(Throwable throwable) {
                LogUtil.log("HTTP_ERROR", "news arrival part " + throwable);
                return null;
            }
        });
    }

    /**
     * The server's banner and navigation rows as the header's beans (same field names).
     */
    private static <T> List<T> convert(Object rows, Type type) {
        // Writing the rows to JSON and parsing them again copies them onto the target type by
        // field name. Gson drops fields the target lacks.
        return GSON.fromJson(GSON.toJson(rows), type);
    }
}
