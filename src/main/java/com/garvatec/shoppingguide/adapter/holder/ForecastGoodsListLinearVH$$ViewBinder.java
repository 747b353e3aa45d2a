/*
 * Copies the nine views of a forecast list row into the matching ForecastGoodsListLinearVH fields,
 * and clears them again later. bind runs from the holder's constructor through
 * ButterKnife.bind(this, itemView). It finds each view by id in the row and casts it to the
 * field's type. unbind sets the same nine fields back to null.
 */
package com.garvatec.shoppingguide.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app814060.R;

/**
 * Writes the holder's package-private fields directly, so it has to live in the same package. The
 * bound on T lets it serve subclasses of the holder too.
 */
public class ForecastGoodsListLinearVH$$ViewBinder<T extends com.garvatec.shoppingguide.adapter.holder.ForecastGoodsListLinearVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field description if the row has no view with this
    // id, so every id listed here must exist in the list layout.
    view = finder.findRequiredView(source, R.id.item_forecast_recycler_image_goods_pic, "field 'item_forecast_recycler_image_goods_pic'");
    // castView fails if the found view is not of the field's declared type.
    target.item_forecast_recycler_image_goods_pic = finder.castView(view, R.id.item_forecast_recycler_image_goods_pic, "field 'item_forecast_recycler_image_goods_pic'");
    view = finder.findRequiredView(source, R.id.item_forecast_linear_coming_soon, "field 'item_forecast_linear_coming_soon'");
    target.item_forecast_linear_coming_soon = finder.castView(view, R.id.item_forecast_linear_coming_soon, "field 'item_forecast_linear_coming_soon'");
    view = finder.findRequiredView(source, R.id.item_forecast_linear_video_tag, "field 'item_forecast_linear_video_tag'");
    target.item_forecast_linear_video_tag = finder.castView(view, R.id.item_forecast_linear_video_tag, "field 'item_forecast_linear_video_tag'");
    view = finder.findRequiredView(source, R.id.item_forecast_recycler_tv_goods_coupon, "field 'item_forecast_recycler_tv_goods_coupon'");
    target.item_forecast_recycler_tv_goods_coupon = finder.castView(view, R.id.item_forecast_recycler_tv_goods_coupon, "field 'item_forecast_recycler_tv_goods_coupon'");
    view = finder.findRequiredView(source, R.id.item_forecast_recycler_linear_new_flag, "field 'item_forecast_recycler_linear_new_flag'");
    target.item_forecast_recycler_linear_new_flag = finder.castView(view, R.id.item_forecast_recycler_linear_new_flag, "field 'item_forecast_recycler_linear_new_flag'");
    view = finder.findRequiredView(source, R.id.item_forecast_recycler_tv_goods_name, "field 'item_forecast_recycler_tv_goods_name'");
    target.item_forecast_recycler_tv_goods_name = finder.castView(view, R.id.item_forecast_recycler_tv_goods_name, "field 'item_forecast_recycler_tv_goods_name'");
    view = finder.findRequiredView(source, R.id.item_forecast_recycler_tv_goods_price, "field 'item_forecast_recycler_tv_goods_price'");
    target.item_forecast_recycler_tv_goods_price = finder.castView(view, R.id.item_forecast_recycler_tv_goods_price, "field 'item_forecast_recycler_tv_goods_price'");
    view = finder.findRequiredView(source, R.id.item_forecast_recycler_tv_sale_num, "field 'item_forecast_recycler_tv_sale_num'");
    target.item_forecast_recycler_tv_sale_num = finder.castView(view, R.id.item_forecast_recycler_tv_sale_num, "field 'item_forecast_recycler_tv_sale_num'");
    // This coupon background id differs from the grid binder's item_recycler_gird_coupon_bac, so
    // the list layout must carry this id rather than that one.
    view = finder.findRequiredView(source, R.id.item_recycler_linear_coupon_bac, "field 'item_recycler_linear_coupon_bac'");
    target.item_recycler_linear_coupon_bac = finder.castView(view, R.id.item_recycler_linear_coupon_bac, "field 'item_recycler_linear_coupon_bac'");
  }

  /**
   * Clears exactly the fields that bind set. The order does not matter, since each line is
   * independent.
   */
  @Override
  public void unbind(T target) {
    target.item_forecast_recycler_image_goods_pic = null;
    target.item_forecast_linear_coming_soon = null;
    target.item_forecast_linear_video_tag = null;
    target.item_forecast_recycler_tv_goods_coupon = null;
    target.item_forecast_recycler_linear_new_flag = null;
    target.item_forecast_recycler_tv_goods_name = null;
    target.item_forecast_recycler_tv_goods_price = null;
    target.item_forecast_recycler_tv_sale_num = null;
    target.item_recycler_linear_coupon_bac = null;
  }
}
