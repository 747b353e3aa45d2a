/*
 * ButterKnife binder for CategoryListVH. bind finds six views by id in the item view, including
 * the picture, the coupon, the "new" flag, the name, the price and the sales count. It casts each
 * view to its field's type and assigns it directly to the holder's package-visible fields. unbind
 * sets the same six fields back to null. Each quoted field description labels the failing field in
 * ButterKnife's error message.
 */
package com.garvatec.shoppingguide.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app814060.R;

public class CategoryListVH$$ViewBinder<T extends CategoryListVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // All ids here use the item_normal_recycler prefix, so the layout this holder inflates must
    // define those ids rather than the browse-history ones.
    view = finder.findRequiredView(source, R.id.item_normal_recycler_image_goods_pic, "field 'item_normal_recycler_image_goods_pic'");
    target.item_normal_recycler_image_goods_pic = finder.castView(view, R.id.item_normal_recycler_image_goods_pic, "field 'item_normal_recycler_image_goods_pic'");
    view = finder.findRequiredView(source, R.id.item_normal_recycler_tv_goods_coupon, "field 'item_normal_recycler_tv_goods_coupon'");
    target.item_normal_recycler_tv_goods_coupon = finder.castView(view, R.id.item_normal_recycler_tv_goods_coupon, "field 'item_normal_recycler_tv_goods_coupon'");
    view = finder.findRequiredView(source, R.id.item_normal_recycler_linear_new_flag, "field 'item_normal_recycler_linear_new_flag'");
    target.item_normal_recycler_linear_new_flag = finder.castView(view, R.id.item_normal_recycler_linear_new_flag, "field 'item_normal_recycler_linear_new_flag'");
    view = finder.findRequiredView(source, R.id.item_normal_recycler_tv_goods_name, "field 'item_normal_recycler_tv_goods_name'");
    target.item_normal_recycler_tv_goods_name = finder.castView(view, R.id.item_normal_recycler_tv_goods_name, "field 'item_normal_recycler_tv_goods_name'");
    view = finder.findRequiredView(source, R.id.item_normal_recycler_tv_goods_price, "field 'item_normal_recycler_tv_goods_price'");
    target.item_normal_recycler_tv_goods_price = finder.castView(view, R.id.item_normal_recycler_tv_goods_price, "field 'item_normal_recycler_tv_goods_price'");
    view = finder.findRequiredView(source, R.id.item_normal_recycler_tv_sale_num, "field 'item_normal_recycler_tv_sale_num'");
    target.item_normal_recycler_tv_sale_num = finder.castView(view, R.id.item_normal_recycler_tv_sale_num, "field 'item_normal_recycler_tv_sale_num'");
  }

  /**
   * After unbind the holder has no view references left, and any further access to its fields
   * fails with a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.item_normal_recycler_image_goods_pic = null;
    target.item_normal_recycler_tv_goods_coupon = null;
    target.item_normal_recycler_linear_new_flag = null;
    target.item_normal_recycler_tv_goods_name = null;
    target.item_normal_recycler_tv_goods_price = null;
    target.item_normal_recycler_tv_sale_num = null;
  }
}
