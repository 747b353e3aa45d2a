/*
 * Attaches the nine views of a GoodsListViewHolder by id. bind looks up each id in source through
 * the finder, casts the view to the field's type and stores it in the matching field; unbind sets
 * all nine back to null. Each pair here must match one @Bind field in GoodsListViewHolder by id
 * and name, so adding or renaming a field there needs the same change here.
 */
package com.garvatec.shoppingguide.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app814060.R;

/**
 * T is bounded by GoodsListViewHolder so this class, in the same package, can assign that holder's
 * package-private fields directly.
 */
public class GoodsDetailRecommendAdapter$GoodsListViewHolder$$ViewBinder<T extends GoodsDetailRecommendAdapter.GoodsListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // One local view is reused for every lookup; each cast result is stored before the next lookup
    // overwrites it.
    View view;
    // findRequiredView fails when the id is absent from source, and the "field '…'" text names the
    // field in that error. castView uses the same text when the view is not of the field's type.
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
  }

  /**
   * Clearing the references lets the holder drop its views; bind has to run again before bindData
   * touches any of these fields.
   */
  @Override
  public void unbind(T target) {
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
