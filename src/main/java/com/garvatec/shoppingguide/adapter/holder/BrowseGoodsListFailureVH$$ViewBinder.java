/*
 * ButterKnife binder for BrowseGoodsListFailureVH. bind looks up ten views in the row by resource
 * id and stores each in the matching package-visible field of the holder. unbind sets all ten
 * fields back to null. For each field, bind first calls findRequiredView and then castView, and
 * the quoted text such as "field 'item_recycler_goods_name'" labels that field in ButterKnife's
 * error message when a view is missing or has the wrong type.
 */
package com.garvatec.shoppingguide.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app814060.R;

public class BrowseGoodsListFailureVH$$ViewBinder<T extends BrowseGoodsListFailureVH> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is the holder's item view. The finder searches inside it, so every id listed here
   * must exist in the row layout, or binding fails at that line.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // castView's generic return type comes from the field it is assigned to, so the widget type in
    // the layout has to match the field's declared type (here, ImageView).
    view = finder.findRequiredView(source, R.id.item_recycler_goods_pic, "field 'item_recycler_goods_pic'");
    target.item_recycler_goods_pic = finder.castView(view, R.id.item_recycler_goods_pic, "field 'item_recycler_goods_pic'");
    view = finder.findRequiredView(source, R.id.item_recycler_goods_name, "field 'item_recycler_goods_name'");
    target.item_recycler_goods_name = finder.castView(view, R.id.item_recycler_goods_name, "field 'item_recycler_goods_name'");
    view = finder.findRequiredView(source, R.id.item_recycler_goods_price_coupon, "field 'item_recycler_goods_price_coupon'");
    target.item_recycler_goods_price_coupon = finder.castView(view, R.id.item_recycler_goods_price_coupon, "field 'item_recycler_goods_price_coupon'");
    view = finder.findRequiredView(source, R.id.item_recycler_goods_volume, "field 'item_recycler_goods_volume'");
    target.item_recycler_goods_volume = finder.castView(view, R.id.item_recycler_goods_volume, "field 'item_recycler_goods_volume'");
    view = finder.findRequiredView(source, R.id.item_recycler_goods_price1, "field 'item_recycler_goods_price1'");
    target.item_recycler_goods_price1 = finder.castView(view, R.id.item_recycler_goods_price1, "field 'item_recycler_goods_price1'");
    view = finder.findRequiredView(source, R.id.item_recycler_browse_time, "field 'item_recycler_browse_time'");
    target.item_recycler_browse_time = finder.castView(view, R.id.item_recycler_browse_time, "field 'item_recycler_browse_time'");
    view = finder.findRequiredView(source, R.id.item_linear_status_failure, "field 'item_linear_status_failure'");
    target.item_linear_status_failure = finder.castView(view, R.id.item_linear_status_failure, "field 'item_linear_status_failure'");
    view = finder.findRequiredView(source, R.id.item_browse_recycler_linear_video_tag, "field 'item_browse_recycler_linear_video_tag'");
    target.item_browse_recycler_linear_video_tag = finder.castView(view, R.id.item_browse_recycler_linear_video_tag, "field 'item_browse_recycler_linear_video_tag'");
    // The name-and-price container is cast to the LinearLayout type declared on the holder's
    // field.
    view = finder.findRequiredView(source, R.id.item_relative_name_price, "field 'item_relative_name_price'");
    target.item_relative_name_price = finder.castView(view, R.id.item_relative_name_price, "field 'item_relative_name_price'");
    view = finder.findRequiredView(source, R.id.item_recycler_linear_new_flag, "field 'item_recycler_linear_new_flag'");
    target.item_recycler_linear_new_flag = finder.castView(view, R.id.item_recycler_linear_new_flag, "field 'item_recycler_linear_new_flag'");
  }

  /**
   * Nulling the fields drops the holder's references to the views, so a holder that outlives its
   * views does not keep them alive. Any bindData call after unbind would then throw a
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.item_recycler_goods_pic = null;
    target.item_recycler_goods_name = null;
    target.item_recycler_goods_price_coupon = null;
    target.item_recycler_goods_volume = null;
    target.item_recycler_goods_price1 = null;
    target.item_recycler_browse_time = null;
    target.item_linear_status_failure = null;
    target.item_browse_recycler_linear_video_tag = null;
    target.item_relative_name_price = null;
    target.item_recycler_linear_new_flag = null;
  }
}
