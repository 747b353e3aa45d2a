/*
 * ButterKnife binder for BrowseGoodsListVH. bind finds ten views by id in the item view, casts
 * each one to the type of its field, and assigns it directly to the holder's package-visible
 * fields. unbind sets the same ten fields back to null. This binder shares eight ids with the
 * failure-row binder. It leaves out the name-and-price container and adds the coupon background,
 * so the two row layouts must each contain their own set of ids. The quoted field descriptions
 * appear in ButterKnife's error message when a lookup or cast fails.
 */
package com.garvatec.shoppingguide.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app814060.R;

public class BrowseGoodsListVH$$ViewBinder<T extends BrowseGoodsListVH> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder resolves ids against the source view, which is the holder's item view. A missing id
   * makes findRequiredView fail right away instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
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
    // The "new" flag is bound here because BrowseGoodsListVH toggles it from the record's is_new
    // value.
    view = finder.findRequiredView(source, R.id.item_recycler_linear_new_flag, "field 'item_recycler_linear_new_flag'");
    target.item_recycler_linear_new_flag = finder.castView(view, R.id.item_recycler_linear_new_flag, "field 'item_recycler_linear_new_flag'");
    // The coupon background view is bound so that bindData can swap its drawable resource on each
    // bind.
    view = finder.findRequiredView(source, R.id.item_recycler_linear_coupon_bac, "field 'item_recycler_linear_coupon_bac'");
    target.item_recycler_linear_coupon_bac = finder.castView(view, R.id.item_recycler_linear_coupon_bac, "field 'item_recycler_linear_coupon_bac'");
  }

  /**
   * Nulling the fields releases the holder's references to its views. bindData must not be called
   * after this.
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
    target.item_recycler_linear_new_flag = null;
    target.item_recycler_linear_coupon_bac = null;
  }
}
