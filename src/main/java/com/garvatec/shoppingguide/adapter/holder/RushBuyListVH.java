/*
 * Fills one row of the rush-buy goods list from a RushBuyGoodsBean. bindGoods loads the picture,
 * shows or hides the video and tag labels, writes name, intro, coupon, sold count and price, and
 * then picks one of three status looks by comparing the goods' start time with the caller's
 * current time and checking its remaining quantity. The value of NetworkUtils.getNetworkType
 * selects between two colour and background variants: types 1 and 2 share one, all other values
 * the other. Every visibility set in one branch is also set in the others, so a recycled row shows
 * nothing left over from the goods bound before.
 */
package com.garvatec.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.database.network.NetworkUtils;
import com.garvatec.shoppingguide.model.RushBuyGoodsBean;
import com.garvatec.shoppingguide.util.format.PriceFormatter;
import com.garvatec.shoppingguide.util.picload.PicLoader;

public class RushBuyListVH extends RecyclerView.ViewHolder {

    @Bind(R.id.item_img_rush_buy_goods_pic)
    ImageView item_img_rush_buy_goods_pic;//商品pic
    @Bind(R.id.item_linear_rush_buy_video_tag)
    LinearLayout item_linear_rush_buy_video_tag;//视频专享tag
    @Bind(R.id.item_linear_rush_buy_goods_tag1)
    LinearLayout item_linear_rush_buy_goods_tag1;//商品标记1容器
    @Bind(R.id.item_img_rush_buy_goods_tag1)
    ImageView item_img_rush_buy_goods_tag1;//商品标记1
    @Bind(R.id.item_tv_rush_buy_goods_name)
    TextView item_tv_rush_buy_goods_name;//商品名称
    @Bind(R.id.item_tv_rush_buy_goods_intro)
    TextView item_tv_rush_buy_goods_intro;//商品简介
    @Bind(R.id.item_tv_rush_buy_coupon_value)
    TextView item_tv_rush_buy_coupon_value;//商品优惠
    @Bind(R.id.item_linear_rush_buy_goods_tag2)
    LinearLayout item_linear_rush_buy_goods_tag2;//商品标记2容器
    @Bind(R.id.item_tv_rush_buy_goods_tag2)
    TextView item_tv_rush_buy_goods_tag2;//商品标记2
    @Bind(R.id.item_linear_rush_buy_goods_sold_volume)
    LinearLayout item_linear_rush_buy_goods_sold_volume;//商品已售容器
    @Bind(R.id.item_tv_rush_buy_goods_sold_volume)
    TextView item_tv_rush_buy_goods_sold_volume;//商品已售
    @Bind(R.id.item_tv_rush_buy_goods_price)
    TextView item_tv_rush_buy_goods_price;//商品优惠后价格
    @Bind(R.id.item_linear_rush_buy_goods_status)
    LinearLayout item_linear_rush_buy_goods_status;//商品状态容器
    @Bind(R.id.item_tv_rush_buy_goods_status)
    TextView item_tv_rush_buy_goods_status;//商品状态
    @Bind(R.id.item_img_rush_buy_goods_status_ing)
    ImageView item_img_rush_buy_goods_status_ing;//商品状态抢购中

    private Context context;
    private Activity activity;

    /**
     * ButterKnife.bind fills the annotated fields here, before any bindGoods call; context then
     * serves the image loader, the network check and the colour lookups.
     */
    public RushBuyListVH(View itemView, Context context, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.activity = activity;
    }

    /**
     * currentTime must use the same unit and clock as getStart_time, since the two are compared
     * directly; for example, start 1000 and current 900 give the not-started look.
     */
    public void bindGoods(RushBuyGoodsBean goodsBean, long currentTime) {
        PicLoader.load(context, goodsBean.getImage(), item_img_rush_buy_goods_pic);

        // Only an is_video value of 1 shows the video label; any other value hides it.
        if (goodsBean.getIs_video() == 1) {
            item_linear_rush_buy_video_tag.setVisibility(View.VISIBLE);
        } else {
            item_linear_rush_buy_video_tag.setVisibility(View.GONE);
        }

        //商品标记1
        if (goodsBean.getHuodong_type() == 2) {
            item_linear_rush_buy_goods_tag1.setVisibility(View.GONE);
        } else if (goodsBean.getHuodong_type() == 3) {
            item_linear_rush_buy_goods_tag1.setVisibility(View.GONE);
        } else {
            item_linear_rush_buy_goods_tag1.setVisibility(View.GONE);
        }

        item_tv_rush_buy_goods_name.setText(goodsBean.getTitle());
        item_tv_rush_buy_goods_intro.setText(goodsBean.getNew_words());
        item_tv_rush_buy_coupon_value.setText(PriceFormatter.format(goodsBean.getCoupon_value()));

        //商品标记2
        if (goodsBean.getTag() == 1) {//1：折上折 2：精选年货
            item_linear_rush_buy_goods_tag2.setVisibility(View.VISIBLE);
            item_tv_rush_buy_goods_tag2.setText("折上折");
        } else if (goodsBean.getTag() == 2) {
            item_linear_rush_buy_goods_tag2.setVisibility(View.VISIBLE);
            item_tv_rush_buy_goods_tag2.setText("精选年货");
        } else {
            item_linear_rush_buy_goods_tag2.setVisibility(View.GONE);
        }

        //商品已售
        if (NetworkUtils.getNetworkType(context) == 1) {
            item_tv_rush_buy_goods_sold_volume.setTextColor(context.getResources().getColor(R.color.color_rush_hour_price));
        } else if (NetworkUtils.getNetworkType(context) == 2) {
            item_tv_rush_buy_goods_sold_volume.setTextColor(context.getResources().getColor(R.color.color_rush_hour_price));
        } else {
            item_tv_rush_buy_goods_sold_volume.setTextColor(context.getResources().getColor(R.color.color_rush_hour_coupon_bac));
        }
        // The sold count is written in every case; only the container's visibility below decides
        // whether it shows.
        item_tv_rush_buy_goods_sold_volume.setText(goodsBean.getSell_num());
        //商品优惠后价格
        item_tv_rush_buy_goods_price.setText(PriceFormatter.format(goodsBean.getPrice()));
        //商品状态
        if (goodsBean.getStart_time() > currentTime) {
            // INVISIBLE rather than GONE keeps the sold-count space in the row while it is hidden.
            item_linear_rush_buy_goods_sold_volume.setVisibility(View.INVISIBLE);
            //即将开抢
            if ((NetworkUtils.getNetworkType(context) == 1) || (NetworkUtils.getNetworkType(context) == 2)) {
                item_linear_rush_buy_goods_status.setBackgroundResource(R.drawable.shape_radius_rush_hour_bac_new_year_not_start);
            } else {
                item_linear_rush_buy_goods_status.setBackgroundResource(R.drawable.shape_radius_rush_hour_bac_normal_not_start);
            }
            item_tv_rush_buy_goods_status.setText("即将开始");
            item_tv_rush_buy_goods_status.setTextColor(context.getResources().getColor(R.color.color_rush_hour_price));
            item_img_rush_buy_goods_status_ing.setVisibility(View.GONE);
        } else if (goodsBean.getQuan_num() <= 0) {
            item_linear_rush_buy_goods_sold_volume.setVisibility(View.VISIBLE);
            //已抢完
            if ((NetworkUtils.getNetworkType(context) == 1) || (NetworkUtils.getNetworkType(context) == 2)) {
                item_linear_rush_buy_goods_status.setBackgroundResource(R.drawable.shape_radius_rush_hour_bac_new_year_over);
            } else {
                item_linear_rush_buy_goods_status.setBackgroundResource(R.drawable.shape_radius_rush_hour_bac_normal_over);
            }
            item_tv_rush_buy_goods_status.setText("已抢完");
            item_tv_rush_buy_goods_status.setTextColor(context.getResources().getColor(R.color.color_white));
            item_img_rush_buy_goods_status_ing.setVisibility(View.GONE);
        } else {
            item_linear_rush_buy_goods_sold_volume.setVisibility(View.VISIBLE);
            //马上抢
            if ((NetworkUtils.getNetworkType(context) == 1) || (NetworkUtils.getNetworkType(context) == 2)) {
                item_linear_rush_buy_goods_status.setBackgroundResource(R.drawable.shape_radius_rush_hour_bac_new_year_ing);
            } else {
                item_linear_rush_buy_goods_status.setBackgroundResource(R.drawable.shape_radius_rush_hour_bac_normal_ing);
            }
            item_tv_rush_buy_goods_status.setText("马上抢");
            item_tv_rush_buy_goods_status.setTextColor(context.getResources().getColor(R.color.color_white));
            // Only the ongoing branch shows the running image; the other two branches hide it.
            item_img_rush_buy_goods_status_ing.setVisibility(View.VISIBLE);
        }
    }
}
