/*
 * Shows one upcoming product as a list row filled from a GoodsNormalBean. The constructor binds
 * the views and keeps the context. bindData then loads the picture, switches the new and video
 * badges, and writes title, coupon, sales and price. Unlike the grid holder, it does not resize
 * the picture and sets no price tag or tag icon.
 */
package com.garvatec.shoppingguide.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.model.GoodsNormalBean;
import com.garvatec.shoppingguide.util.format.PriceFormatter;
import com.garvatec.shoppingguide.util.picload.PicLoader;

public  class ForecastGoodsListLinearVH extends RecyclerView.ViewHolder {
    @Bind(R.id.item_forecast_recycler_image_goods_pic)
    ImageView item_forecast_recycler_image_goods_pic;
    @Bind(R.id.item_forecast_linear_coming_soon)
    LinearLayout item_forecast_linear_coming_soon;
    @Bind(R.id.item_forecast_recycler_tv_goods_coupon)           //优惠券面值
            TextView item_forecast_recycler_tv_goods_coupon;
    @Bind(R.id.item_forecast_recycler_linear_new_flag)          //new
            LinearLayout item_forecast_recycler_linear_new_flag;
    @Bind(R.id.item_forecast_linear_video_tag)                    //视频商品标签
            LinearLayout item_forecast_linear_video_tag;
    @Bind(R.id.item_forecast_recycler_tv_goods_name)                 //商品名称
            TextView item_forecast_recycler_tv_goods_name;
    @Bind(R.id.item_forecast_recycler_tv_goods_price)
            TextView item_forecast_recycler_tv_goods_price;
    @Bind(R.id.item_forecast_recycler_tv_sale_num)               //销量
            TextView item_forecast_recycler_tv_sale_num;
    @Bind(R.id.item_recycler_linear_coupon_bac)
    LinearLayout item_recycler_linear_coupon_bac;

    /**
     * Set only in the constructor. bindData passes it to PicLoader, so the holder must be built
     * through the constructor before data is bound.
     */
    private Context context;
    public void bindData(GoodsNormalBean goodsNormalBean){
        PicLoader.load(context, goodsNormalBean.getImage(),item_forecast_recycler_image_goods_pic);
        //判断new
        if(goodsNormalBean.getIs_new() == 0){
            // An is_new value of 0 shows the flag with the coupon1 background. Any other value
            // hides it and uses the plain coupon background, so the background always follows the
            // flag.
            item_forecast_recycler_linear_new_flag.setVisibility(View.VISIBLE);
            item_recycler_linear_coupon_bac.setBackgroundResource(R.drawable.shape_gradient_goods_item_bac_coupon1);
        }else{
            item_forecast_recycler_linear_new_flag.setVisibility(View.GONE);
            item_recycler_linear_coupon_bac.setBackgroundResource(R.drawable.shape_gradient_goods_item_bac_coupon);
        }
        item_forecast_recycler_tv_goods_name.setText(goodsNormalBean.getTitle());
        //判断is_video
        if(goodsNormalBean.getIs_video() == 1){
            // Only an is_video value of 1 shows the video tag; the else branch resets reused rows.
            item_forecast_linear_video_tag.setVisibility(View.VISIBLE);
        }else{
            item_forecast_linear_video_tag.setVisibility(View.GONE);
        }
        item_forecast_recycler_tv_goods_coupon.setText(PriceFormatter.format(goodsNormalBean.getCoupon_value()));
        // The sales number is passed unformatted, while coupon and price go through
        // PriceFormatter.format.
        item_forecast_recycler_tv_sale_num.setText(goodsNormalBean.getSell_num());
        item_forecast_recycler_tv_goods_price.setText(PriceFormatter.format(goodsNormalBean.getPrice()));
    }

    public ForecastGoodsListLinearVH(View itemView, Context context) {
        super(itemView);
        // Must run before bindData, which writes to the bound fields.
        ButterKnife.bind(this, itemView);
        this.context = context;
    }

}
