/*
 * Holds the header row that carries the goods list sort control, a GoodsListOrderByView found by
 * id. showOrderView makes that control visible.
 */
package com.garvatec.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.ui.widget.GoodsListOrderByView;

/**
 * 商品列表 商品排序 ViewHolder
 */
public class TodayCategoryListHeader2VH extends RecyclerView.ViewHolder {
    private Context context;
    private Activity activity;
    public GoodsListOrderByView orderView;

    public TodayCategoryListHeader2VH(View itemView, Activity activity) {
        super(itemView);
        // No field in this class has @Bind, so the sort view is fetched by findViewById below.
        ButterKnife.bind(this, itemView);
        this.context = activity.getApplicationContext();
        this.activity = activity;

        // The cast requires the view with this id in the row layout to be a GoodsListOrderByView.
        orderView = (GoodsListOrderByView) itemView.findViewById(R.id.item_order_view_today_category);
    }

    public void showOrderView() {
        orderView.setVisibility(View.VISIBLE);
    }
}
