/*
 * Connects a GoodsListGridVH to the views of one grid cell and later releases them. bind looks up
 * each of the ten views by its resource id in source, casts it to the type of the matching field
 * and stores it in the holder, and unbind sets the same ten fields back to null. The holder's
 * constructor calls ButterKnife.bind, which runs this bind, so the fields are filled before
 * bindData can use them.
 */
package com.garvatec.shoppingguide.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app814060.R;

public class GoodsListGridVH$$ViewBinder<T extends GoodsListGridVH> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, findRequiredView throws an exception if source has no view with that id, and
   * castView throws one if the view is not of the field's type. The quoted string names the field
   * in that error message. A cell layout that lacks any of these ten ids therefore fails to bind
   * at all instead of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused for each lookup; only the cast result is kept, in the holder's
    // field.
    view = finder.findRequiredView(source, R.id.item_normal_recycler_image_goods_pic, "field 'item_normal_recycler_image_goods_pic'");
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
    view = finder.findRequiredView(source, R.id.item_recycler_gird_coupon_bac, "field 'item_recycler_gird_coupon_bac'");
    target.item_recycler_gird_coupon_bac = finder.castView(view, R.id.item_recycler_gird_coupon_bac, "field 'item_recycler_gird_coupon_bac'");
  }

  /**
   * Clears every field that bind set, so the holder no longer references the cell's views. After
   * this, bindData on the same holder would meet null fields.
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
    target.item_recycler_gird_coupon_bac = null;
  }
}
