package com.garvatec.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.adapter.holder.ForecastGoodsListGridVH;
import com.garvatec.shoppingguide.model.GoodsNormalBean;
import com.garvatec.shoppingguide.model.response.ResponseGoods;
import com.garvatec.shoppingguide.network.ApiClient;
import com.garvatec.shoppingguide.network.RequestBuilder;
import com.garvatec.shoppingguide.ui.activity.base.BaseActivity;
import com.garvatec.shoppingguide.util.log.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 预告商品列表: goods by their start time, shown as coming-soon grid cells (ForecastGoodsListGridVH).
 * Titled with intent_title when the starter gave one.
 */
public class ForecastGoodsListActivity extends BaseActivity {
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
        String title = intent.getStringExtra("intent_title");
        ((TextView) findViewById(R.id.tv_goods_list_plain_title))
                .setText(TextUtils.isEmpty(title) ? getString(R.string.coming_soon) : title);
        recyclerGoodsList = (RecyclerView) findViewById(R.id.recycler_goods_list_plain);
        recyclerGoodsList.setLayoutManager(new GridLayoutManager(this, 2));
    }

    @Override
    protected void initAfterView() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", RequestBuilder.urlEncode("1"));
        params.put("size", RequestBuilder.urlEncode("20"));
        ApiClient.create2(BASE_URL)
                .fetchGoodsByTime(RequestBuilder.buildRequestBody(params, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseGoods>() {
                    @Override
                    public void call(ResponseGoods response) {
                        if (response.getData() != null) {
                            recyclerGoodsList.setAdapter(new ForecastAdapter(response.getData()));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log("HTTP_ERROR", "forecast goods " + throwable);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.linear_goods_list_back) {
            finish();
        }
    }

    private class ForecastAdapter extends RecyclerView.Adapter<ForecastGoodsListGridVH> {
        private List<GoodsNormalBean> goods;

        ForecastAdapter(List<GoodsNormalBean> goods) {
            this.goods = goods;
        }

        @Override
        public ForecastGoodsListGridVH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(), R.layout.item_recycler_forecast_goods_grid, null);
            return new ForecastGoodsListGridVH(view, getApplicationContext());
        }

        @Override
        public void onBindViewHolder(ForecastGoodsListGridVH holder, int position) {
            holder.bindData(goods.get(position));
        }

        @Override
        public int getItemCount() {
            return goods.size();
        }
    }
}
