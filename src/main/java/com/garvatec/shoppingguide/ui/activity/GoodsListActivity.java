/*
 * Loads a two-column goods grid page by page, twenty goods per page, starting at page 1 and asking
 * for the next one when an idle scroll leaves the last item visible. The first response builds the
 * adapter and later ones append to it; each success advances page, stores the cac_id the server
 * returned and adds to the count of goods loaded. The adapter's footer state carries the loading
 * status between requests. Subclasses change the request, the adapter or what a click opens
 * through fetchPage, createAdapter and openGoods.
 */
package com.garvatec.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.adapter.RecNormalGoodsListAdapter;
import com.garvatec.shoppingguide.model.GoodsNormalBean;
import com.garvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.garvatec.shoppingguide.model.response.ResponseGoods;
import com.garvatec.shoppingguide.network.ApiClient;
import com.garvatec.shoppingguide.network.RequestBuilder;
import com.garvatec.shoppingguide.ui.activity.base.BaseActivity;
import com.garvatec.shoppingguide.util.log.LogUtil;
import com.garvatec.shoppingguide.util.navigation.GoodsDetailNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 商品列表: the goods carrying the tag of the intent_tag extra, titled with intent_title. The next
 * page loads when the list is scrolled to its end; the footer tells when all are in.
 */
public class GoodsListActivity extends BaseActivity {
    private static final String BASE_URL = "http://mapi.guide.example/";

    private RecyclerView recyclerGoodsList;
    private GridLayoutManager layoutManager;
    /**
     * Null until the first page arrives; loadPage and the scroll listener both treat null as no
     * page shown yet.
     */
    private RecNormalGoodsListAdapter adapter;
    private int page = 1;
    /**
     * Running total of goods received, compared with the server's total to decide whether more
     * pages remain.
     */
    private int loadedCount;
    private String cacId = "";

    @Override
    protected void initBeforeView() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_list_plain;
    }

    @Override
    public void initListeners() {
        findViewById(R.id.linear_goods_list_back).setOnClickListener(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_goods_list_plain_title)).setText(intent.getStringExtra("intent_title"));
        recyclerGoodsList = (RecyclerView) findViewById(R.id.recycler_goods_list_plain);
        layoutManager = new GridLayoutManager(this, 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 滑到最后一行时加载下一页 (正在加载或已加载全部时不再请求)
                if (newState == RecyclerView.SCROLL_STATE_IDLE && adapter != null
                        && adapter.getFooterState() != 0 && adapter.getFooterState() != 2
                        && layoutManager.findLastVisibleItemPosition() + 1 == layoutManager.getItemCount()) {
                    // loadPage sets footer 0 while a request runs and the response sets 2 once
                    // everything is in, so scroll loads happen only in other states such as 3 or
                    // 4; after a failure (4) the same page number is asked again, since page
                    // advances only on success.
                    loadPage();
                }
            }
        });
    }

    @Override
    protected void initAfterView() {
        loadPage();
    }

    /**
     * The request for one page (page, size and, after the first, cac_id).
     */
    protected Observable<ResponseGoods> fetchPage(Map<String, Object> params) {
        // Subclasses that override this drop the tag and add their own parameters; the map already
        // holds page, size and possibly cac_id.
        params.put("tag", RequestBuilder.urlEncode(intent.getStringExtra("intent_tag")));
        return ApiClient.create(BASE_URL).fetchGoodsByTag(RequestBuilder.buildRequestBody(params, this));
    }

    protected RecNormalGoodsListAdapter createAdapter(List<GoodsNormalBean> goods) {
        return new RecNormalGoodsListAdapter(this, goods);
    }

    protected void openGoods(GoodsNormalBean goods) {
        IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
        bean.setId(goods.getId());
        bean.setFromType(20009);
        GoodsDetailNavigator.open(this, bean);
    }

    private void loadPage() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", RequestBuilder.urlEncode("" + page));
        params.put("size", RequestBuilder.urlEncode("20"));
        // From the second page on, the previous response's cac_id goes with the request, and
        // footer 0 blocks further scroll-triggered loads until this one ends.
        if (adapter != null) {
            params.put("cac_id", RequestBuilder.urlEncode(cacId));
            adapter.setFooterState(0);
        }
        fetchPage(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseGoods>() {
                    @Override
                    public void call(ResponseGoods response) {
                        // A response with null data changes neither page, cac_id nor loadedCount.
                        if (response.getData() == null) {
                            return;
                        }
                        if (adapter == null) {
                            adapter = createAdapter(new ArrayList<>(response.getData()));
                            adapter.setOnItemClickListener(new RecNormalGoodsListAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    openGoods(adapter.getItem(position));
                                }
                            });
                            recyclerGoodsList.setAdapter(adapter);
                        } else {
                            adapter.addData(response.getData());
                        }
                        page++;
                        cacId = response.getCac_id();
                        loadedCount += response.getData().size();
                        // Example with a total of 45: pages 1 and 2 bring the count to 20 and 40,
                        // both below 45, so the footer is 3; page 3 brings 5, the count reaches 45
                        // and the footer becomes 2. An empty page also sets 2, whatever the total
                        // says.
                        adapter.setFooterState(response.getData().size() > 0 && loadedCount < response.getTotal() ? 3 : 2);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log("HTTP_ERROR", "goods list " + throwable);
                        if (adapter != null) {
                            // With no adapter there is no footer, so a failed first page changes
                            // nothing on screen.
                            adapter.setFooterState(4);
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.linear_goods_list_back) {
            finish();
        }
    }
}
