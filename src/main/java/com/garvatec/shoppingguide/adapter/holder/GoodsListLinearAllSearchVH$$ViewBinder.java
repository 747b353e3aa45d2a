/*
 * Connects a GoodsListLinearAllSearchVH to the ten views of one search-result row and later
 * releases them. bind finds each view by resource id in source, casts it to the field's type and
 * stores it, and unbind nulls the same ten fields. It covers the same views as the plain linear
 * binder, plus the coupon background layout.
 */
package com.garvatec.shoppingguide.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app814060.R;

public class GoodsListLinearAllSearchVH$$ViewBinder<T extends GoodsListLinearAllSearchVH> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of the wrong type makes the lookup or the cast throw, with the quoted
   * field name in the message. The row layout must therefore contain all ten ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_recycler_goods_pic, "field 'item_recycler_goods_pic'");
    target.item_recycler_goods_pic = finder.castView(view, R.id.item_recycler_goods_pic, "field 'item_recycler_goods_pic'");
    view = finder.findRequiredView(source, R.id.item_normal_double_eleven_tag, "field 'item_normal_double_eleven_tag'");
    target.item_normal_double_eleven_tag = finder.castView(view, R.id.item_normal_double_eleven_tag, "field 'item_normal_double_eleven_tag'");
    view = finder.findRequiredView(source, R.id.item_recycler_goods_price_youhui, "field 'item_recycler_goods_price_youhui'");
    target.item_recycler_goods_price_youhui = finder.castView(view, R.id.item_recycler_goods_price_youhui, "field 'item_recycler_goods_price_youhui'");
    view = finder.findRequiredView(source, R.id.item_recycler_goods_name, "field 'item_recycler_goods_name'");
    target.item_recycler_goods_name = finder.castView(view, R.id.item_recycler_goods_name, "field 'item_recycler_goods_name'");
    view = finder.findRequiredView(source, R.id.item_normal_recycler_linear_video_tag, "field 'item_normal_recycler_linear_video_tag'");
    target.item_normal_recycler_linear_video_tag = finder.castView(view, R.id.item_normal_recycler_linear_video_tag, "field 'item_normal_recycler_linear_video_tag'");
    view = finder.findRequiredView(source, R.id.item_recycler_goods_price1, "field 'item_recycler_goods_price1'");
    target.item_recycler_goods_price1 = finder.castView(view, R.id.item_recycler_goods_price1, "field 'item_recycler_goods_price1'");
    view = finder.findRequiredView(source, R.id.item_normal_recycler_tv_goods_price_tag, "field 'item_normal_recycler_tv_goods_price_tag'");
    target.item_normal_recycler_tv_goods_price_tag = finder.castView(view, R.id.item_normal_recycler_tv_goods_price_tag, "field 'item_normal_recycler_tv_goods_price_tag'");
    view = finder.findRequiredView(source, R.id.item_recycler_goods_volume, "field 'item_recycler_goods_volume'");
    target.item_recycler_goods_volume = finder.castView(view, R.id.item_recycler_goods_volume, "field 'item_recycler_goods_volume'");
    view = finder.findRequiredView(source, R.id.item_recycler_linear_new_flag, "field 'item_recycler_linear_new_flag'");
    target.item_recycler_linear_new_flag = finder.castView(view, R.id.item_recycler_linear_new_flag, "field 'item_recycler_linear_new_flag'");
    // Unlike the plain linear binder, this binder also fills the coupon background field, because
    // the search holder switches that background for each item.
    view = finder.findRequiredView(source, R.id.item_recycler_linear_coupon_bac, "field 'item_recycler_linear_coupon_bac'");
    target.item_recycler_linear_coupon_bac = finder.castView(view, R.id.item_recycler_linear_coupon_bac, "field 'item_recycler_linear_coupon_bac'");
  }

  /**
   * After this runs, the holder no longer references the row's views, and bindData would fail on
   * the null fields.
   */
  @Override public void unbind(T target) {
    target.item_recycler_goods_pic = null;
    target.item_normal_double_eleven_tag = null;
    target.item_recycler_goods_price_youhui = null;
    target.item_recycler_goods_name = null;
    target.item_normal_recycler_linear_video_tag = null;
    target.item_recycler_goods_price1 = null;
    target.item_normal_recycler_tv_goods_price_tag = null;
    target.item_recycler_goods_volume = null;
    target.item_recycler_linear_new_flag = null;
    target.item_recycler_linear_coupon_bac = null;
  }
}
