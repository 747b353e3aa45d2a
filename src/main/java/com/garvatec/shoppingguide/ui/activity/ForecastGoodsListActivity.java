/*
 * Reuses GoodsListActivity's paging, footer handling and goods opening, and changes only three
 * hooks: the title, the page request and the adapter. Each page request carries coming=1 and goes
 * to fetchGoodsByTime instead of the tag endpoint, so the intent_tag extra is not sent. Items of
 * view type 0 get a forecast grid holder; every other view type and holder falls back to the
 * parent adapter.
 */
package com.garvatec.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.adapter.RecNormalGoodsListAdapter;
import com.garvatec.shoppingguide.adapter.holder.ForecastGoodsListGridVH;
import com.garvatec.shoppingguide.model.GoodsNormalBean;
import com.garvatec.shoppingguide.model.response.ResponseGoods;
import com.garvatec.shoppingguide.network.ApiClient;
import com.garvatec.shoppingguide.network.RequestBuilder;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 预告商品列表: goods not yet started, by their start time, shown as coming-soon grid cells
 * (ForecastGoodsListGridVH) and paged like the goods list. Titled with intent_title when the
 * starter gave one.
 */
public class ForecastGoodsListActivity extends GoodsListActivity {
    private static final String BASE_URL = "http://mapi.guide.example/";

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The parent sets the title from intent_title first; the lines below then overwrite it,
        // falling back to the coming_soon string when the extra is null or empty.
        super.initViews(savedInstanceState);
        String title = intent.getStringExtra("intent_title");
        ((TextView) findViewById(R.id.tv_goods_list_plain_title))
                .setText(TextUtils.isEmpty(title) ? getString(R.string.coming_soon) : title);
    }

    @Override
    protected Observable<ResponseGoods> fetchPage(Map<String, Object> params) {
        // 只要即将开始的商品
        params.put("coming", RequestBuilder.urlEncode("1"));
        // params already holds page, size and, after the first page, cac_id from loadPage; coming
        // is added to that map before the body is built.
        return ApiClient.create(BASE_URL).fetchGoodsByTime(RequestBuilder.buildRequestBody(params, this));
    }

    @Override
    protected RecNormalGoodsListAdapter createAdapter(List<GoodsNormalBean> goods) {
        return new ForecastAdapter(goods);
    }

    private class ForecastAdapter extends RecNormalGoodsListAdapter {

        ForecastAdapter(List<GoodsNormalBean> goods) {
            super(ForecastGoodsListActivity.this, goods);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType != 0) {
                return super.onCreateViewHolder(parent, viewType);
            }
            View view = View.inflate(parent.getContext(), R.layout.item_recycler_forecast_goods_grid, null);
            return new ForecastGoodsListGridVH(view, getApplicationContext());
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            if (!(holder instanceof ForecastGoodsListGridVH)) {
                super.onBindViewHolder(holder, position);
                return;
            }
            ((ForecastGoodsListGridVH) holder).bindData(getItem(position));
            // Forecast cells never reach the parent's bind, so they get their click listener here;
            // it reads the holder's adapter position at click time rather than the bound position,
            // so it follows items that moved after binding.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openGoods(getItem(holder.getAdapterPosition()));
                }
            });
        }
    }
}
