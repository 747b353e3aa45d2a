/*
 * Row holder for a category goods list that holds six views: the picture, the coupon, the "new"
 * flag, the name, the price and the sales count. CategoryListVH$$ViewBinder fills these fields, so
 * they stay package-visible. The holder has no binding method of its own.
 */
package com.garvatec.shoppingguide.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app814060.R;

public class CategoryListVH extends RecyclerView.ViewHolder {

    /**
     * 商品图片
     */
    @Bind(R.id.item_normal_recycler_image_goods_pic)
    ImageView item_normal_recycler_image_goods_pic;
    /**
     * 优惠券价格
     */
    @Bind(R.id.item_normal_recycler_tv_goods_coupon)
    TextView item_normal_recycler_tv_goods_coupon;
    /**
     * new 是否显示
     */
    @Bind(R.id.item_normal_recycler_linear_new_flag)
    LinearLayout item_normal_recycler_linear_new_flag;
    /**
     * 商品名称
     */
    @Bind(R.id.item_normal_recycler_tv_goods_name)
    TextView item_normal_recycler_tv_goods_name;
    /**
     * 商品价格
     */
    @Bind(R.id.item_normal_recycler_tv_goods_price)
    TextView item_normal_recycler_tv_goods_price;
    /**
     * 商品销量
     */
    @Bind(R.id.item_normal_recycler_tv_sale_num)
    TextView item_normal_recycler_tv_sale_num;

    /**
     * Protected no-argument constructor that passes null as the item view to the superclass.
     */
    protected CategoryListVH() {
        super(null);
    }
}
