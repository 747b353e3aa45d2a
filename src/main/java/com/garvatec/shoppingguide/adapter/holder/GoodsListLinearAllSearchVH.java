/*
 * Holds the views of one row in a linear list of search results and fills them from a
 * GoodsSearchAllBean. The constructor binds the views and keeps the context. bindData runs for
 * each item the row shows and sets every text, visibility and background, with an explicit branch
 * for each case, so a recycled row drops the previous item's state. Unlike the grid cell, the
 * picture keeps its layout size. The coupon background follows the video flag rather than the new
 * flag.
 */
package com.garvatec.shoppingguide.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.model.GoodsSearchAllBean;
import com.garvatec.shoppingguide.util.format.PriceFormatter;
import com.garvatec.shoppingguide.util.picload.PicLoader;

public class GoodsListLinearAllSearchVH extends RecyclerView.ViewHolder {

    private Context context;

    @Bind(R.id.item_recycler_linear_coupon_bac)LinearLayout item_recycler_linear_coupon_bac;
    @Bind(R.id.item_recycler_linear_new_flag)LinearLayout item_recycler_linear_new_flag;
    @Bind(R.id.item_normal_recycler_linear_video_tag)LinearLayout item_normal_recycler_linear_video_tag;
    @Bind(R.id.item_recycler_goods_pic)ImageView item_recycler_goods_pic;
    @Bind(R.id.item_normal_double_eleven_tag)ImageView item_normal_double_eleven_tag;
    @Bind(R.id.item_recycler_goods_name)TextView item_recycler_goods_name;
    @Bind(R.id.item_recycler_goods_price_youhui)TextView item_recycler_goods_price_youhui;
    @Bind(R.id.item_recycler_goods_price1)TextView item_recycler_goods_price1;
    @Bind(R.id.item_recycler_goods_volume)TextView item_recycler_goods_volume;
    @Bind(R.id.item_normal_recycler_tv_goods_price_tag)TextView item_normal_recycler_tv_goods_price_tag;
    public GoodsListLinearAllSearchVH(View itemView , Context context) {
        super(itemView);
        // Fills the @Bind fields from itemView; bindData relies on them being set.
        ButterKnife.bind(this,itemView);
        this.context = context;
    }

    public void bindData(GoodsSearchAllBean goodsListLinearBean) {

        PicLoader.load(context,goodsListLinearBean.getImage(),item_recycler_goods_pic);
        // Coupon value and price both pass through PriceFormatter before they are displayed.
        item_recycler_goods_price_youhui.setText(PriceFormatter.format(goodsListLinearBean.getCoupon_value()));
        item_recycler_goods_price1.setText(PriceFormatter.format(goodsListLinearBean.getPrice()));
        item_recycler_goods_volume.setText(""+goodsListLinearBean.getSell_num());
        // An is_video value of 1 shows the video tag and picks the coupon1 background. Any other
        // value hides the tag and uses the plain coupon background.
        if (goodsListLinearBean.getIs_video() == 1) {
            item_normal_recycler_linear_video_tag.setVisibility(View.VISIBLE);
            item_recycler_linear_coupon_bac.setBackgroundResource(R.drawable.shape_gradient_goods_item_bac_coupon1);
        }else {
            item_normal_recycler_linear_video_tag.setVisibility(View.GONE);
            item_recycler_linear_coupon_bac.setBackgroundResource(R.drawable.shape_gradient_goods_item_bac_coupon);
        }
        // The new flag appears when is_new is 0 and is hidden for every other value.
        if (goodsListLinearBean.getIs_new() == 0) {
            item_recycler_linear_new_flag.setVisibility(View.VISIBLE);
        } else {
            item_recycler_linear_new_flag.setVisibility(View.GONE);
        }

        item_recycler_goods_name.setText(goodsListLinearBean.getTitle());
        final String goods_tag_icon = goodsListLinearBean.getGoods_tag_icon();
        // Null and empty both count as no icon: the view is hidden and no Glide load starts.
        if (!TextUtils.isEmpty(goods_tag_icon)){
            item_normal_double_eleven_tag.setVisibility(View.VISIBLE);
            Glide.with(context).load(goods_tag_icon).into(item_normal_double_eleven_tag);
        }else {
            item_normal_double_eleven_tag.setVisibility(View.GONE);
        }

        // A null or empty price tag clears the text, so a recycled row does not keep the previous
        // item's tag.
        if (!TextUtils.isEmpty(goodsListLinearBean.getPrice_tag())){
            item_normal_recycler_tv_goods_price_tag.setText(goodsListLinearBean.getPrice_tag());
        }else {
            item_normal_recycler_tv_goods_price_tag.setText("");
        }
    }

}
