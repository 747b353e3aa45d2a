package com.garvatec.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.adapter.GoodsDetailRecommendAdapter;
import com.garvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.garvatec.shoppingguide.model.response.ResponseGoods;
import com.garvatec.shoppingguide.network.ApiClient;
import com.garvatec.shoppingguide.network.RequestBuilder;
import com.garvatec.shoppingguide.ui.activity.base.BaseActivity;
import com.garvatec.shoppingguide.util.log.LogUtil;
import com.garvatec.shoppingguide.util.navigation.GoodsDetailNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 商品列表: the goods carrying the tag of the intent_tag extra, titled with intent_title.
 */
public class GoodsListActivity extends BaseActivity {
    private static final String BASE_URL = "http://mapi.guide.example/";

    private RecyclerView recyclerGoodsList;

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
        recyclerGoodsList.setLayoutManager(new GridLayoutManager(this, 2));
    }

    @Override
    protected void initAfterView() {
        Map<String, Object> params = new HashMap<>();
        params.put("tag", RequestBuilder.urlEncode(intent.getStringExtra("intent_tag")));
        params.put("page", RequestBuilder.urlEncode("1"));
        params.put("size", RequestBuilder.urlEncode("20"));
        ApiClient.create2(BASE_URL)
                .fetchGoodsByTag(RequestBuilder.buildRequestBody(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseGoods>() {
                    @Override
                    public void call(ResponseGoods response) {
                        if (response.getData() == null) {
                            return;
                        }
                        final GoodsDetailRecommendAdapter adapter = new GoodsDetailRecommendAdapter(
                                GoodsListActivity.this, new ArrayList<>(response.getData()));
                        adapter.setOnItemClickListener(new GoodsDetailRecommendAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
                                bean.setId(adapter.getGoodsAt(position).getId());
                                bean.setFromType(20009);
                                GoodsDetailNavigator.open(GoodsListActivity.this, bean);
                            }
                        });
                        recyclerGoodsList.setAdapter(adapter);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log("HTTP_ERROR", "goods list " + throwable);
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
