/*
 * Fills the view fields of RecAdapterSearchHead.SearchHeadGridViewHolder from its inflated item
 * view and clears them again. bind looks up each of the nine ids in source with Butter Knife's
 * Finder and casts the result to the field's declared type. unbind sets the same nine fields to
 * null. The ids and field names here must match the @Bind annotations on the holder, and
 * ButterKnife.bind(this, itemView) in the holder's constructor routes to this class by its name.
 */
package com.garvatec.shoppingguide.adapter;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app814060.R;

public class RecAdapterSearchHead$SearchHeadGridViewHolder$$ViewBinder<T extends RecAdapterSearchHead.SearchHeadGridViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws if the id is missing from source, and the quoted field
        // description appears in the message. castView then casts to the field type, so a view of
        // another type fails here rather than at first use.
        target.item_normal_recycler_image_goods_pic =
                finder.castView(finder.findRequiredView(source, R.id.item_normal_recycler_image_goods_pic,
                        "field 'item_normal_recycler_image_goods_pic'"),
                        R.id.item_normal_recycler_image_goods_pic, "field 'item_normal_recycler_image_goods_pic'");
        // The tag image is bound even when bindGoods later hides it, since bindGoods switches its
        // visibility for each item.
        target.item_normal_double_eleven_tag =
                finder.castView(finder.findRequiredView(source, R.id.item_normal_double_eleven_tag,
                        "field 'item_normal_double_eleven_tag'"),
                        R.id.item_normal_double_eleven_tag, "field 'item_normal_double_eleven_tag'");
        target.item_normal_recycler_tv_goods_coupon = finder.castView(finder.findRequiredView
                        (source, R.id.item_normal_recycler_tv_goods_coupon,
                                "field 'item_normal_recycler_tv_goods_coupon'"),
                R.id.item_normal_recycler_tv_goods_coupon, "field 'item_normal_recycler_tv_goods_coupon'");
        // The two flag views are bound as LinearLayout, so item_recycler_goods_list_grid must
        // declare them with a compatible type.
        target.item_normal_recycler_linear_new_flag =
                finder.castView(finder.findRequiredView(source, R.id.item_normal_recycler_linear_new_flag,
                        "field 'item_normal_recycler_linear_new_flag'"),
                        R.id.item_normal_recycler_linear_new_flag, "field 'item_normal_recycler_linear_new_flag'");
        target.item_normal_recycler_linear_video_tag =
                finder.castView(finder.findRequiredView(source, R.id.item_normal_recycler_linear_video_tag,
                        "field 'item_normal_recycler_linear_video_tag'"),
                        R.id.item_normal_recycler_linear_video_tag, "field 'item_normal_recycler_linear_video_tag'");
        target.item_normal_recycler_tv_goods_name =
                finder.castView(finder.findRequiredView(source, R.id.item_normal_recycler_tv_goods_name,
                        "field 'item_normal_recycler_tv_goods_name'"),
                        R.id.item_normal_recycler_tv_goods_name, "field 'item_normal_recycler_tv_goods_name'");
        target.item_normal_recycler_tv_goods_price =
                finder.castView(finder.findRequiredView(source, R.id.item_normal_recycler_tv_goods_price,
                        "field 'item_normal_recycler_tv_goods_price'"),
                        R.id.item_normal_recycler_tv_goods_price, "field 'item_normal_recycler_tv_goods_price'");
        target.item_normal_recycler_tv_goods_price_tag = finder.castView(finder.findRequiredView
                        (source, R.id.item_normal_recycler_tv_goods_price_tag,
                                "field 'item_normal_recycler_tv_goods_price_tag'"),
                R.id.item_normal_recycler_tv_goods_price_tag, "field 'item_normal_recycler_tv_goods_price_tag'");
        // This is the ninth and last lookup, and each field assigned in bind has a matching null
        // assignment in unbind.
        target.item_normal_recycler_tv_sale_num =
                finder.castView(finder.findRequiredView(source, R.id.item_normal_recycler_tv_sale_num,
                        "field 'item_normal_recycler_tv_sale_num'"),
                        R.id.item_normal_recycler_tv_sale_num, "field 'item_normal_recycler_tv_sale_num'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every bound field drops the holder's references to the item's views.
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
