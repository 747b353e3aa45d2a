/*
 * Copies each view of a forecast grid item into its ForecastGoodsListGridVH field, and later
 * clears those fields. bind runs when the holder's constructor calls ButterKnife.bind(this,
 * itemView). It finds each view by resource id in the item view passed as source and casts it to
 * the field's declared type. unbind sets the same eleven fields back to null, so the holder no
 * longer refers to those views.
 */
package com.garvatec.shoppingguide.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app814060.R;

/**
 * The bound on T lets this binder fill any subclass of the grid holder. It writes the holder's
 * package-private fields directly, so it has to stay in the holder's package.
 */
public class ForecastGoodsListGridVH$$ViewBinder<T extends com.garvatec.shoppingguide.adapter.holder.ForecastGoodsListGridVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each find is followed at once by the cast into its
    // field, so the pairs are independent of each other.
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the item view.
    // The quoted field description is the text used in that error, so a layout without any of
    // these ids stops binding at the first missing one.
    view = finder.findRequiredView(source, R.id.item_forecast_recycler_image_goods_pic, "field 'item_forecast_recycler_image_goods_pic'");
    // castView checks the found view against the field's declared type (ImageView, LinearLayout or
    // TextView). An id that points at a view of another class fails here with the same
    // description.
    target.item_forecast_recycler_image_goods_pic = finder.castView(view, R.id.item_forecast_recycler_image_goods_pic, "field 'item_forecast_recycler_image_goods_pic'");
    view = finder.findRequiredView(source, R.id.item_forecast_double_eleven_tag, "field 'item_forecast_double_eleven_tag'");
    target.item_forecast_double_eleven_tag = finder.castView(view, R.id.item_forecast_double_eleven_tag, "field 'item_forecast_double_eleven_tag'");
    view = finder.findRequiredView(source, R.id.item_forecast_linear_coming_soon, "field 'item_forecast_linear_coming_soon'");
    target.item_forecast_linear_coming_soon = finder.castView(view, R.id.item_forecast_linear_coming_soon, "field 'item_forecast_linear_coming_soon'");
    view = finder.findRequiredView(source, R.id.item_forecast_recycler_tv_goods_coupon, "field 'item_forecast_recycler_tv_goods_coupon'");
    target.item_forecast_recycler_tv_goods_coupon = finder.castView(view, R.id.item_forecast_recycler_tv_goods_coupon, "field 'item_forecast_recycler_tv_goods_coupon'");
    view = finder.findRequiredView(source, R.id.item_forecast_recycler_linear_new_flag, "field 'item_forecast_recycler_linear_new_flag'");
    target.item_forecast_recycler_linear_new_flag = finder.castView(view, R.id.item_forecast_recycler_linear_new_flag, "field 'item_forecast_recycler_linear_new_flag'");
    view = finder.findRequiredView(source, R.id.item_forecast_linear_video_tag, "field 'item_forecast_linear_video_tag'");
    target.item_forecast_linear_video_tag = finder.castView(view, R.id.item_forecast_linear_video_tag, "field 'item_forecast_linear_video_tag'");
    view = finder.findRequiredView(source, R.id.item_forecast_recycler_tv_goods_name, "field 'item_forecast_recycler_tv_goods_name'");
    target.item_forecast_recycler_tv_goods_name = finder.castView(view, R.id.item_forecast_recycler_tv_goods_name, "field 'item_forecast_recycler_tv_goods_name'");
    view = finder.findRequiredView(source, R.id.item_forecast_recycler_tv_goods_price, "field 'item_forecast_recycler_tv_goods_price'");
    target.item_forecast_recycler_tv_goods_price = finder.castView(view, R.id.item_forecast_recycler_tv_goods_price, "field 'item_forecast_recycler_tv_goods_price'");
    view = finder.findRequiredView(source, R.id.item_forecast_recycler_tv_goods_price_tag, "field 'item_forecast_recycler_tv_goods_price_tag'");
    target.item_forecast_recycler_tv_goods_price_tag = finder.castView(view, R.id.item_forecast_recycler_tv_goods_price_tag, "field 'item_forecast_recycler_tv_goods_price_tag'");
    // The coupon background view; the grid holder resets its drawable on every bindData call.
    view = finder.findRequiredView(source, R.id.item_recycler_gird_coupon_bac, "field 'item_recycler_gird_coupon_bac'");
    target.item_recycler_gird_coupon_bac = finder.castView(view, R.id.item_recycler_gird_coupon_bac, "field 'item_recycler_gird_coupon_bac'");
    view = finder.findRequiredView(source, R.id.item_forecast_recycler_tv_sale_num, "field 'item_forecast_recycler_tv_sale_num'");
    target.item_forecast_recycler_tv_sale_num = finder.castView(view, R.id.item_forecast_recycler_tv_sale_num, "field 'item_forecast_recycler_tv_sale_num'");
  }

  /**
   * Must list exactly the fields that bind assigned; a field left out would keep its view after
   * unbinding.
   */
  @Override
  public void unbind(T target) {
    // Nulling only drops the holder's references; the views themselves stay in the item layout.
    target.item_forecast_recycler_image_goods_pic = null;
    target.item_forecast_double_eleven_tag = null;
    target.item_forecast_linear_coming_soon = null;
    target.item_forecast_recycler_tv_goods_coupon = null;
    target.item_forecast_recycler_linear_new_flag = null;
    target.item_forecast_linear_video_tag = null;
    target.item_forecast_recycler_tv_goods_name = null;
    target.item_forecast_recycler_tv_goods_price = null;
    target.item_forecast_recycler_tv_goods_price_tag = null;
    target.item_recycler_gird_coupon_bac = null;
    target.item_forecast_recycler_tv_sale_num = null;
  }
}
