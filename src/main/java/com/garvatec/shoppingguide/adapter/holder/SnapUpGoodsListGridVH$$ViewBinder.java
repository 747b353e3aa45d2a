/*
 * Assigns the eleven view fields of SnapUpGoodsListGridVH from views found by id in a source, and
 * clears them again. bind looks up each id through the Finder and casts the view to the field's
 * declared type. The quoted field name only labels the failure message. unbind sets each of the
 * same eleven fields back to null, so the holder stops referring to the views.
 */
package com.garvatec.shoppingguide.adapter.holder;

import com.dataoke.shoppingguide.app814060.R;

/**
 * T accepts SnapUpGoodsListGridVH or any subclass of it, so the same field assignments serve both.
 */
public class SnapUpGoodsListGridVH$$ViewBinder<T extends com.garvatec.shoppingguide.adapter.holder.SnapUpGoodsListGridVH> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * ButterKnife.bind(this, itemView) in the holder's constructor leads here, with itemView as
   * source. Every field is therefore set before the holder's bindData can run.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    android.view.View view;
    // findRequiredView throws, naming the field, when the layout has no view with this id. A
    // layout edit that drops a view therefore fails when the holder is created, not later in
    // bindData.
    view = finder.findRequiredView(source, R.id.item_snap_recycler_image_goods_pic, "field 'item_snap_recycler_image_goods_pic'");
    // castView turns the found View into the field's type, here ImageView. A view of another class
    // under this id fails at this point with the same field name.
    target.item_snap_recycler_image_goods_pic = finder.castView(view, R.id.item_snap_recycler_image_goods_pic, "field 'item_snap_recycler_image_goods_pic'");
    // Each later pair repeats the same find-then-cast step for one more field; only the id, the
    // field and the expected type change.
    view = finder.findRequiredView(source, R.id.item_snap_iv_double_eleven_tag, "field 'item_snap_iv_double_eleven_tag'");
    target.item_snap_iv_double_eleven_tag = finder.castView(view, R.id.item_snap_iv_double_eleven_tag, "field 'item_snap_iv_double_eleven_tag'");
    view = finder.findRequiredView(source, R.id.item_snap_recycler_tv_goods_coupon, "field 'item_snap_recycler_tv_goods_coupon'");
    target.item_snap_recycler_tv_goods_coupon = finder.castView(view, R.id.item_snap_recycler_tv_goods_coupon, "field 'item_snap_recycler_tv_goods_coupon'");
    view = finder.findRequiredView(source, R.id.item_snap_recycler_linear_new_flag, "field 'item_snap_recycler_linear_new_flag'");
    target.item_snap_recycler_linear_new_flag = finder.castView(view, R.id.item_snap_recycler_linear_new_flag, "field 'item_snap_recycler_linear_new_flag'");
    view = finder.findRequiredView(source, R.id.item_snap_recycler_linear_video_tag, "field 'item_snap_recycler_linear_video_tag'");
    target.item_snap_recycler_linear_video_tag = finder.castView(view, R.id.item_snap_recycler_linear_video_tag, "field 'item_snap_recycler_linear_video_tag'");
    view = finder.findRequiredView(source, R.id.item_snap_recycler_tv_goods_name, "field 'item_snap_recycler_tv_goods_name'");
    target.item_snap_recycler_tv_goods_name = finder.castView(view, R.id.item_snap_recycler_tv_goods_name, "field 'item_snap_recycler_tv_goods_name'");
    view = finder.findRequiredView(source, R.id.item_snap_recycler_tv_goods_price, "field 'item_snap_recycler_tv_goods_price'");
    target.item_snap_recycler_tv_goods_price = finder.castView(view, R.id.item_snap_recycler_tv_goods_price, "field 'item_snap_recycler_tv_goods_price'");
    view = finder.findRequiredView(source, R.id.item_snap_recycler_tv_goods_price_tag, "field 'item_snap_recycler_tv_goods_price_tag'");
    target.item_snap_recycler_tv_goods_price_tag = finder.castView(view, R.id.item_snap_recycler_tv_goods_price_tag, "field 'item_snap_recycler_tv_goods_price_tag'");
    view = finder.findRequiredView(source, R.id.item_snap_recycler_rank, "field 'item_snap_recycler_rank'");
    target.item_snap_recycler_rank = finder.castView(view, R.id.item_snap_recycler_rank, "field 'item_snap_recycler_rank'");
    view = finder.findRequiredView(source, R.id.item_snap_recycler_tv_sale_num, "field 'item_snap_recycler_tv_sale_num'");
    target.item_snap_recycler_tv_sale_num = finder.castView(view, R.id.item_snap_recycler_tv_sale_num, "field 'item_snap_recycler_tv_sale_num'");
    // This id belongs to the LinearLayout behind the coupon text, whose background bindData swaps
    // according to the new-item flag.
    view = finder.findRequiredView(source, R.id.item_recycler_gird_coupon_bac, "field 'item_recycler_gird_coupon_bac'");
    target.item_recycler_gird_coupon_bac = finder.castView(view, R.id.item_recycler_gird_coupon_bac, "field 'item_recycler_gird_coupon_bac'");
  }

  /**
   * After unbind, any read of these fields gives null. Calls to bindData on the holder must stop
   * once views are unbound.
   */
  @Override public void unbind(T target) {
    target.item_snap_recycler_image_goods_pic = null;
    target.item_snap_iv_double_eleven_tag = null;
    target.item_snap_recycler_tv_goods_coupon = null;
    target.item_snap_recycler_linear_new_flag = null;
    target.item_snap_recycler_linear_video_tag = null;
    target.item_snap_recycler_tv_goods_name = null;
    target.item_snap_recycler_tv_goods_price = null;
    target.item_snap_recycler_tv_goods_price_tag = null;
    target.item_snap_recycler_rank = null;
    target.item_snap_recycler_tv_sale_num = null;
    target.item_recycler_gird_coupon_bac = null;
  }
}
