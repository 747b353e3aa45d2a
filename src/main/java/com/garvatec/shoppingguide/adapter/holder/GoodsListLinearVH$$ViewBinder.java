/*
 * Connects a GoodsListLinearVH to the nine views of one goods row and later releases them. bind
 * finds each view by resource id in source, casts it to the type of the matching field and stores
 * it there, and unbind sets the same nine fields to null. The holder's ButterKnife.bind call runs
 * this bind, so the fields are filled before any bindData.
 */
package com.garvatec.shoppingguide.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app814060.R;

public class GoodsListLinearVH$$ViewBinder<T extends GoodsListLinearVH> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws, with the quoted field name in its message, if the id is absent from source
   * or the view has another type. The row layout must therefore hold all nine ids.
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
  }

  /**
   * Drops every reference that bind stored. After this, bindData on the holder would meet null
   * fields.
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
  }
}
