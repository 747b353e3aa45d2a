/*
 * Connects the fifteen view fields of a RushBuyListVH to the views of one rush-buy row by resource
 * id and sets them all back to null on unbind; a new field needs its own lookup pair in bind and
 * its own null line in unbind, with the same id as its @Bind declaration.
 */
package com.garvatec.shoppingguide.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app814060.R;

public class RushBuyListVH$$ViewBinder<T extends RushBuyListVH> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair looks a view up under source with findRequiredView and casts it to the field's type
   * with castView; the quoted text names the field in the error raised when a view with that id is
   * missing or has another type, so binding stops at the first bad view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, since each found view is only needed until the cast
    // that follows it.
    View view;
    view = finder.findRequiredView(source, R.id.item_img_rush_buy_goods_pic, "field 'item_img_rush_buy_goods_pic'");
    target.item_img_rush_buy_goods_pic = finder.castView(view, R.id.item_img_rush_buy_goods_pic, "field 'item_img_rush_buy_goods_pic'");
    view = finder.findRequiredView(source, R.id.item_linear_rush_buy_video_tag, "field 'item_linear_rush_buy_video_tag'");
    target.item_linear_rush_buy_video_tag = finder.castView(view, R.id.item_linear_rush_buy_video_tag, "field 'item_linear_rush_buy_video_tag'");
    // Tag 1 is bound as both its container and its image, because RushBuyListVH shows or hides the
    // container on its own.
    view = finder.findRequiredView(source, R.id.item_linear_rush_buy_goods_tag1, "field 'item_linear_rush_buy_goods_tag1'");
    target.item_linear_rush_buy_goods_tag1 = finder.castView(view, R.id.item_linear_rush_buy_goods_tag1, "field 'item_linear_rush_buy_goods_tag1'");
    view = finder.findRequiredView(source, R.id.item_img_rush_buy_goods_tag1, "field 'item_img_rush_buy_goods_tag1'");
    target.item_img_rush_buy_goods_tag1 = finder.castView(view, R.id.item_img_rush_buy_goods_tag1, "field 'item_img_rush_buy_goods_tag1'");
    view = finder.findRequiredView(source, R.id.item_tv_rush_buy_goods_name, "field 'item_tv_rush_buy_goods_name'");
    target.item_tv_rush_buy_goods_name = finder.castView(view, R.id.item_tv_rush_buy_goods_name, "field 'item_tv_rush_buy_goods_name'");
    view = finder.findRequiredView(source, R.id.item_tv_rush_buy_goods_intro, "field 'item_tv_rush_buy_goods_intro'");
    target.item_tv_rush_buy_goods_intro = finder.castView(view, R.id.item_tv_rush_buy_goods_intro, "field 'item_tv_rush_buy_goods_intro'");
    view = finder.findRequiredView(source, R.id.item_tv_rush_buy_coupon_value, "field 'item_tv_rush_buy_coupon_value'");
    target.item_tv_rush_buy_coupon_value = finder.castView(view, R.id.item_tv_rush_buy_coupon_value, "field 'item_tv_rush_buy_coupon_value'");
    view = finder.findRequiredView(source, R.id.item_linear_rush_buy_goods_tag2, "field 'item_linear_rush_buy_goods_tag2'");
    target.item_linear_rush_buy_goods_tag2 = finder.castView(view, R.id.item_linear_rush_buy_goods_tag2, "field 'item_linear_rush_buy_goods_tag2'");
    view = finder.findRequiredView(source, R.id.item_tv_rush_buy_goods_tag2, "field 'item_tv_rush_buy_goods_tag2'");
    target.item_tv_rush_buy_goods_tag2 = finder.castView(view, R.id.item_tv_rush_buy_goods_tag2, "field 'item_tv_rush_buy_goods_tag2'");
    // The sold-volume container and its text are separate fields: the holder sets text and colour
    // on the text view and visibility on the container.
    view = finder.findRequiredView(source, R.id.item_linear_rush_buy_goods_sold_volume, "field 'item_linear_rush_buy_goods_sold_volume'");
    target.item_linear_rush_buy_goods_sold_volume = finder.castView(view, R.id.item_linear_rush_buy_goods_sold_volume, "field 'item_linear_rush_buy_goods_sold_volume'");
    view = finder.findRequiredView(source, R.id.item_tv_rush_buy_goods_sold_volume, "field 'item_tv_rush_buy_goods_sold_volume'");
    target.item_tv_rush_buy_goods_sold_volume = finder.castView(view, R.id.item_tv_rush_buy_goods_sold_volume, "field 'item_tv_rush_buy_goods_sold_volume'");
    view = finder.findRequiredView(source, R.id.item_tv_rush_buy_goods_price, "field 'item_tv_rush_buy_goods_price'");
    target.item_tv_rush_buy_goods_price = finder.castView(view, R.id.item_tv_rush_buy_goods_price, "field 'item_tv_rush_buy_goods_price'");
    // The status container takes a background, the status text a label and colour, and the running
    // image a visibility, each set in every status branch of RushBuyListVH.bindGoods.
    view = finder.findRequiredView(source, R.id.item_linear_rush_buy_goods_status, "field 'item_linear_rush_buy_goods_status'");
    target.item_linear_rush_buy_goods_status = finder.castView(view, R.id.item_linear_rush_buy_goods_status, "field 'item_linear_rush_buy_goods_status'");
    view = finder.findRequiredView(source, R.id.item_tv_rush_buy_goods_status, "field 'item_tv_rush_buy_goods_status'");
    target.item_tv_rush_buy_goods_status = finder.castView(view, R.id.item_tv_rush_buy_goods_status, "field 'item_tv_rush_buy_goods_status'");
    view = finder.findRequiredView(source, R.id.item_img_rush_buy_goods_status_ing, "field 'item_img_rush_buy_goods_status_ing'");
    target.item_img_rush_buy_goods_status_ing = finder.castView(view, R.id.item_img_rush_buy_goods_status_ing, "field 'item_img_rush_buy_goods_status_ing'");
  }

  /**
   * Clears every field bound above so the holder no longer references the row's views; bindGoods
   * must not be called after this, because it writes to these fields.
   */
  @Override public void unbind(T target) {
    target.item_img_rush_buy_goods_pic = null;
    target.item_linear_rush_buy_video_tag = null;
    target.item_linear_rush_buy_goods_tag1 = null;
    target.item_img_rush_buy_goods_tag1 = null;
    target.item_tv_rush_buy_goods_name = null;
    target.item_tv_rush_buy_goods_intro = null;
    target.item_tv_rush_buy_coupon_value = null;
    target.item_linear_rush_buy_goods_tag2 = null;
    target.item_tv_rush_buy_goods_tag2 = null;
    target.item_linear_rush_buy_goods_sold_volume = null;
    target.item_tv_rush_buy_goods_sold_volume = null;
    target.item_tv_rush_buy_goods_price = null;
    target.item_linear_rush_buy_goods_status = null;
    target.item_tv_rush_buy_goods_status = null;
    target.item_img_rush_buy_goods_status_ing = null;
  }
}
