/*
 * Shows the browse history kept in the local Foot_Goods_Local table and keeps each row's expired
 * flag in step with the server. On opening, the stored list is shown at once. Then the stored
 * goods ids are sent to the server, each returned overdue value is written back, and the list is
 * read again; a pull repeats the server step. loadBrowseList is the one place that reads the table
 * and feeds the adapter, and it also ends the refresh indicator.
 */
package com.garvatec.shoppingguide.ui.activity;

import android.content.ContentValues;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.adapter.RecBrowseGoodsListAdapter;
import com.garvatec.shoppingguide.database.FootGoodsLocalDao;
import com.garvatec.shoppingguide.database.source.FootGoodsLocalDataSource;
import com.garvatec.shoppingguide.model.GoodsNormalBean;
import com.garvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.garvatec.shoppingguide.model.db.Foot_Goods_Local;
import com.garvatec.shoppingguide.model.response.ResponseFootGoods;
import com.garvatec.shoppingguide.network.ApiClient;
import com.garvatec.shoppingguide.network.RequestBuilder;
import com.garvatec.shoppingguide.ui.activity.base.BaseActivity;
import com.garvatec.shoppingguide.util.log.LogUtil;
import com.garvatec.shoppingguide.util.navigation.GoodsDetailNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 足迹: the stored browse history (Foot_Goods_Local), newest first: valid goods, the button that
 * clears the expired ones, then the expired goods (overdue 1). On opening and on pull, the server's
 * state of the stored goods is asked and their overdue stored, and the list shown again.
 */
public class BrowseHistoryActivity extends BaseActivity implements OnRefreshListener {
    /**
     * Server for the goods-state request.
     */
    private static final String BASE_URL = "http://mapi.guide.example/";

    private RecyclerView recyclerBrowse;
    private SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Built on the first loadBrowseList call and given new lists after that.
     */
    private RecBrowseGoodsListAdapter adapter;
    /**
     * Local table access, created in initViews; every later method relies on initViews having run.
     */
    private FootGoodsLocalDataSource footGoodsDao;

    @Override
    protected void initBeforeView() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_browse_history;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // swipe_target is the content id that SwipeToLoadLayout looks for.
        recyclerBrowse = (RecyclerView) findViewById(R.id.swipe_target);
        recyclerBrowse.setLayoutManager(new LinearLayoutManager(this));
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnRefreshListener(this);
        footGoodsDao = new FootGoodsLocalDao();
    }

    @Override
    public void initListeners() {
        findViewById(R.id.linear_browse_history_back).setOnClickListener(this);
    }

    @Override
    protected void initAfterView() {
        // The stored list shows first so the screen does not wait on the network;
        // loadFootGoodsState shows it again once the states come back.
        loadBrowseList();
        loadFootGoodsState();
    }

    /**
     * Stores the overdue the server gives for each stored goods, then shows the list again.
     */
    private void loadFootGoodsState() {
        List<String> ids = new ArrayList<>();
        // Ids are collected newest first, and rows without a goods id are skipped.
        for (Foot_Goods_Local foot : footGoodsDao.queryWhereOrder("goods_id is not null", "browsing_time desc")) {
            ids.add(foot.getGoods_id());
        }
        Map<String, Object> params = new HashMap<>();
        // Ids go comma-joined, with their count as size: ids a, b, c give "a,b,c" and size 3. With
        // no stored goods the request still goes out, with an empty ids value and size 0.
        params.put("ids", RequestBuilder.urlEncode(TextUtils.join(",", ids)));
        params.put("size", RequestBuilder.urlEncode("" + ids.size()));
        ApiClient.create(BASE_URL)
                .fetchFootGoods(RequestBuilder.buildRequestBody(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseFootGoods>() {
                    @Override
                    public void call(ResponseFootGoods response) {
                        // Only a status-0 answer with data is written; rows missing from the
                        // answer keep their stored overdue.
                        if (response.getStatus() == 0 && response.getData() != null) {
                            for (GoodsNormalBean goods : response.getData()) {
                                ContentValues values = new ContentValues();
                                values.put("overdue", goods.getOverdue());
                                footGoodsDao.updateWhere(values, "goods_id = ?", goods.getId());
                            }
                        }
                        // The list is shown again whether or not anything was written, which also
                        // stops the refresh indicator.
                        loadBrowseList();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log("HTTP_ERROR", "foot goods " + throwable);
                        // On failure the stored states are shown unchanged and the pull still
                        // ends.
                        loadBrowseList();
                    }
                });
    }

    private void loadBrowseList() {
        // Two queries split the rows, each newest first: overdue 0 for valid goods and any other
        // value for expired ones.
        List<Foot_Goods_Local> browseList = footGoodsDao.queryWhereOrder("overdue = 0", "browsing_time desc");
        List<Foot_Goods_Local> invalidList = footGoodsDao.queryWhereOrder("overdue != 0", "browsing_time desc");
        if (adapter == null) {
            adapter = new RecBrowseGoodsListAdapter(this, browseList, invalidList);
            adapter.setOnItemClickListener(new RecBrowseGoodsListAdapter.OnBrowseItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
                    // Only the goods id and the source code go to the detail screen.
                    bean.setId(adapter.getGoodsAt(position).getGoods_id());
                    bean.setFromType(20009);
                    GoodsDetailNavigator.open(BrowseHistoryActivity.this, bean);
                }
            });
            adapter.setOnClearClickListener(new RecBrowseGoodsListAdapter.OnBrowseItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Removes every expired row from the table, then re-reads the list so the
                    // shown rows match the table.
                    footGoodsDao.deleteWhere("overdue != 0");
                    loadBrowseList();
                }
            });
            recyclerBrowse.setAdapter(adapter);
        } else {
            adapter.setBrowseData(browseList, invalidList);
        }
        // Status 2 with empty text, because the whole history is shown at once with no further
        // pages.
        adapter.setFooterStatus(2, "");
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        loadFootGoodsState();
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled here.
        if (v.getId() == R.id.linear_browse_history_back) {
            finish();
        }
    }
}
