/*
 * Links each view field of GoodsListViewHolder to the view with the matching id in the inflated
 * cell, as a ButterKnife.ViewBinder. The holder's constructor call ButterKnife.bind(this,
 * itemView) leads to bind, which looks up each id under source through the Finder and casts the
 * view to the field's type. unbind sets the same nine fields back to null. Field names and ids
 * must stay in step with the holder's @Bind annotations and with the cell layout.
 */
package com.garvatec.shoppingguide.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app814060.R;

/**
 * T is bounded by the holder so its fields can be assigned directly, which needs those fields to
 * stay package-visible and this class to stay in the same package.
 */
public class RecSearchRecommendGoodsListAdapter$GoodsListViewHolder$$ViewBinder<T extends com.garvatec.shoppingguide.adapter.RecSearchRecommendGoodsListAdapter.GoodsListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing under source; the quoted field name only goes
    // into that error message.
    view = finder.findRequiredView(source, R.id.item_normal_recycler_image_goods_pic, "field 'item_normal_recycler_image_goods_pic'");
    // castView casts to the field's declared type, here ImageView, and fails if the layout puts
    // another view class under this id.
    target.item_normal_recycler_image_goods_pic = finder.castView(view, R.id.item_normal_recycler_image_goods_pic, "field 'item_normal_recycler_image_goods_pic'");
    view = finder.findRequiredView(source, R.id.item_normal_double_eleven_tag, "field 'item_normal_double_eleven_tag'");
    target.item_normal_double_eleven_tag = finder.castView(view, R.id.item_normal_double_eleven_tag, "field 'item_normal_double_eleven_tag'");
    view = finder.findRequiredView(source, R.id.item_normal_recycler_tv_goods_coupon, "field 'item_normal_recycler_tv_goods_coupon'");
    target.item_normal_recycler_tv_goods_coupon = finder.castView(view, R.id.item_normal_recycler_tv_goods_coupon, "field 'item_normal_recycler_tv_goods_coupon'");
    view = finder.findRequiredView(source, R.id.item_normal_recycler_linear_new_flag, "field 'item_normal_recycler_linear_new_flag'");
    target.item_normal_recycler_linear_new_flag = finder.castView(view, R.id.item_normal_recycler_linear_new_flag, "field 'item_normal_recycler_linear_new_flag'");
    view = finder.findRequiredView(source, R.id.item_normal_recycler_linear_video_tag, "field 'item_normal_recycler_linear_video_tag'");
    target.item_normal_recycler_linear_video_tag = finder.castView(view, R.id.item_normal_recycler_linear_video_tag, "field 'item_normal_recycler_linear_video_tag'");
    view = finder.findRequiredView(source, R.id.item_normal_recycler_tv_goods_name, "field 'item_normal_recycler_tv_goods_name'");
    target.item_normal_recycler_tv_goods_name = finder.castView(view, R.id.item_normal_recycler_tv_goods_name, "field 'item_normal_recycler_tv_goods_name'");
    view = finder.findRequiredView(source, R.id.item_normal_recycler_tv_goods_price, "field 'item_normal_recycler_tv_goods_price'");
    target.item_normal_recycler_tv_goods_price = finder.castView(view, R.id.item_normal_recycler_tv_goods_price, "field 'item_normal_recycler_tv_goods_price'");
    view = finder.findRequiredView(source, R.id.item_normal_recycler_tv_goods_price_tag, "field 'item_normal_recycler_tv_goods_price_tag'");
    target.item_normal_recycler_tv_goods_price_tag = finder.castView(view, R.id.item_normal_recycler_tv_goods_price_tag, "field 'item_normal_recycler_tv_goods_price_tag'");
    view = finder.findRequiredView(source, R.id.item_normal_recycler_tv_sale_num, "field 'item_normal_recycler_tv_sale_num'");
    target.item_normal_recycler_tv_sale_num = finder.castView(view, R.id.item_normal_recycler_tv_sale_num, "field 'item_normal_recycler_tv_sale_num'");
  }

  /**
   * After this the holder's views are null, so bindGoods would throw a NullPointerException until
   * bind runs again.
   */
  @Override public void unbind(T target) {
    target.item_normal_recycler_image_goods_pic = null;
    target.item_normal_double_eleven_tag = null;
    target.item_normal_recycler_tv_goods_coupon = null;
    target.item_normal_recycler_linear_new_flag = null;
    target.item_normal_recycler_linear_video_tag = null;
    target.item_normal_recycler_tv_goods_name = null;
    target.item_normal_recycler_tv_goods_price = null;
    target.item_normal_recycler_tv_goods_price_tag = null;
    target.item_normal_recycler_tv_sale_num = null;
  }
}
