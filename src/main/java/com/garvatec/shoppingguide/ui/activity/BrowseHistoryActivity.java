package com.garvatec.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.adapter.RecBrowseGoodsListAdapter;
import com.garvatec.shoppingguide.database.FootGoodsLocalDao;
import com.garvatec.shoppingguide.database.source.FootGoodsLocalDataSource;
import com.garvatec.shoppingguide.model.db.Foot_Goods_Local;
import com.garvatec.shoppingguide.ui.activity.base.BaseActivity;

import java.util.List;

/**
 * 足迹: the stored browse history (Foot_Goods_Local), newest first: valid goods, the button that
 * clears the expired ones, then the expired goods (overdue 1). Pull to reload from the store.
 */
public class BrowseHistoryActivity extends BaseActivity implements OnRefreshListener {

    private RecyclerView recyclerBrowse;
    private SwipeToLoadLayout swipeToLoadLayout;
    private RecBrowseGoodsListAdapter adapter;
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
        loadBrowseList();
    }

    private void loadBrowseList() {
        List<Foot_Goods_Local> browseList = footGoodsDao.queryWhereOrder("overdue = 0", "browsing_time desc");
        List<Foot_Goods_Local> invalidList = footGoodsDao.queryWhereOrder("overdue != 0", "browsing_time desc");
        if (adapter == null) {
            adapter = new RecBrowseGoodsListAdapter(this, browseList, invalidList);
            adapter.setOnItemClickListener(new RecBrowseGoodsListAdapter.OnBrowseItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // the stored goods keep no goods id, so there is no detail page to open
                }
            });
            adapter.setOnClearClickListener(new RecBrowseGoodsListAdapter.OnBrowseItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    footGoodsDao.deleteWhere("overdue != 0");
                    loadBrowseList();
                }
            });
            recyclerBrowse.setAdapter(adapter);
        } else {
            adapter.setBrowseData(browseList, invalidList);
        }
        adapter.setFooterStatus(2, "");
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        loadBrowseList();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.linear_browse_history_back) {
            finish();
        }
    }
}
