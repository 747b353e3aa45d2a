/*
 * Binds the seven view fields of RecAdapterSearchHead.SearchHeadLinearViewHolder by id and clears
 * them on unbind, in the same way as the grid holder's binder. Each id is looked up in source as a
 * required view and cast to the field's type. Besides ids of its own, it looks up
 * item_normal_recycler_linear_video_tag, the same id the grid binder uses.
 */
package com.garvatec.shoppingguide.adapter;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app814060.R;

public class RecAdapterSearchHead$SearchHeadLinearViewHolder$$ViewBinder<T extends RecAdapterSearchHead.SearchHeadLinearViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // A layout passed as source must contain all seven ids, or findRequiredView throws with
        // the missing field's description.
        target.item_recycler_goods_pic = finder.castView(finder.findRequiredView(source, R.id
                        .item_recycler_goods_pic,
                "field 'item_recycler_goods_pic'"),
                R.id.item_recycler_goods_pic, "field 'item_recycler_goods_pic'");
        target.item_recycler_goods_price_youhui = finder.castView(finder.findRequiredView
                        (source, R.id.item_recycler_goods_price_youhui,
                                "field 'item_recycler_goods_price_youhui'"),
                R.id.item_recycler_goods_price_youhui, "field 'item_recycler_goods_price_youhui'");
        target.item_recycler_goods_name =
                finder.castView(finder.findRequiredView(source, R.id.item_recycler_goods_name,
                        "field 'item_recycler_goods_name'"),
                        R.id.item_recycler_goods_name, "field 'item_recycler_goods_name'");
        target.item_normal_recycler_linear_video_tag =
                finder.castView(finder.findRequiredView(source, R.id.item_normal_recycler_linear_video_tag,
                        "field 'item_normal_recycler_linear_video_tag'"),
                        R.id.item_normal_recycler_linear_video_tag, "field 'item_normal_recycler_linear_video_tag'");
        // price1 and volume are TextView fields, so castView requires text views for these ids.
        target.item_recycler_goods_price1 = finder.castView(finder.findRequiredView(source, R
                        .id.item_recycler_goods_price1, "field 'item_recycler_goods_price1'"),
                R.id.item_recycler_goods_price1, "field 'item_recycler_goods_price1'");
        target.item_recycler_goods_volume = finder.castView(finder.findRequiredView(source, R
                        .id.item_recycler_goods_volume, "field 'item_recycler_goods_volume'"),
                R.id.item_recycler_goods_volume, "field 'item_recycler_goods_volume'");
        target.item_recycler_linear_new_flag =
                finder.castView(finder.findRequiredView(source, R.id.item_recycler_linear_new_flag,
                        "field 'item_recycler_linear_new_flag'"),
                        R.id.item_recycler_linear_new_flag, "field 'item_recycler_linear_new_flag'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every field bound above, in the same order.
        target.item_recycler_goods_pic = null;
        target.item_recycler_goods_price_youhui = null;
        target.item_recycler_goods_name = null;
        target.item_normal_recycler_linear_video_tag = null;
        target.item_recycler_goods_price1 = null;
        target.item_recycler_goods_volume = null;
        target.item_recycler_linear_new_flag = null;
    }
}
