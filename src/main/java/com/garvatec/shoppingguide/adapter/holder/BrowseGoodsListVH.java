/*
 * Fills one browse-history row for a stored Foot_Goods_Local record, in the variant that shows the
 * "new" flag and a matching coupon background. The constructor injects the fields with
 * ButterKnife. bindData loads the picture, writes the formatted prices, the sales count and the
 * browse time, and then sets the new, expired and video marks from the record's integer flags.
 * Every visual state is set in both branches, so a recycled holder never keeps a mark or
 * background from the row it showed before.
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
import com.garvatec.shoppingguide.model.db.Foot_Goods_Local;
import com.garvatec.shoppingguide.util.format.PriceFormatter;
import com.garvatec.shoppingguide.util.time.TimeUtil;
import com.garvatec.shoppingguide.util.picload.PicLoader;

/**
 * 说明 : 历史浏览,有效商品
 */
public class BrowseGoodsListVH extends RecyclerView.ViewHolder {


    // 商品图片
    @Bind(R.id.item_recycler_goods_pic)
    ImageView item_recycler_goods_pic;
    // 商品名字
    @Bind(R.id.item_recycler_goods_name)
    TextView item_recycler_goods_name;
    // 优惠券价格
    @Bind(R.id.item_recycler_goods_price_coupon)
    TextView item_recycler_goods_price_coupon;
    // 商品销量
    @Bind(R.id.item_recycler_goods_volume)
    TextView item_recycler_goods_volume;
    // 商品价格
    @Bind(R.id.item_recycler_goods_price1)
    TextView item_recycler_goods_price1;
    // 浏览时间
    @Bind(R.id.item_recycler_browse_time)
    TextView item_recycler_browse_time;
    // 已失效的标示
    @Bind(R.id.item_linear_status_failure)
    LinearLayout item_linear_status_failure;
    // 有视频的标识
    @Bind(R.id.item_browse_recycler_linear_video_tag)
    LinearLayout item_browse_recycler_linear_video_tag;
    // New
    @Bind(R.id.item_recycler_linear_new_flag)
    LinearLayout item_recycler_linear_new_flag;
    // 优惠券背景
    @Bind(R.id.item_recycler_linear_coupon_bac)
    LinearLayout item_recycler_linear_coupon_bac;

    /**
     * Context passed to PicLoader when the goods picture is loaded.
     */
    private Context context;

    /**
     * The view fields are null until ButterKnife.bind has run, so binding must come before any
     * bindData call.
     */
    public BrowseGoodsListVH(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;

    }

    /**
     * Each call rewrites every bound view from the given record. No other state on the holder is
     * read.
     */
    public void bindData(Foot_Goods_Local goods) {
        PicLoader.load(context, goods.getPic(), item_recycler_goods_pic);
        item_recycler_goods_name.setText(goods.getTitle());
        item_recycler_goods_price_coupon.setText(PriceFormatter.format(goods.getCoupon_value()));
        item_recycler_goods_price1.setText(PriceFormatter.format(goods.getPrice()));
        item_recycler_goods_volume.setText(goods.getSell_num());
        item_recycler_browse_time.setText(TimeUtil.formatTime(goods.getBrowsing_time()));
        // An is_new value of 0 shows the flag and uses the coupon1 gradient. Any other value, for
        // example 1, hides the flag and uses the plain coupon gradient. The flag and the
        // background always change together.
        if (goods.getIs_new() == 0) {
            item_recycler_linear_new_flag.setVisibility(View.VISIBLE);
            item_recycler_linear_coupon_bac.setBackgroundResource(R.drawable.shape_gradient_goods_item_bac_coupon1);
        } else {
            item_recycler_linear_new_flag.setVisibility(View.GONE);
            item_recycler_linear_coupon_bac.setBackgroundResource(R.drawable.shape_gradient_goods_item_bac_coupon);
        }
        // An overdue value other than 0 (expired) shows the invalid mark; 0 hides it.
        if (goods.getOverdue() != 0) {
            item_linear_status_failure.setVisibility(View.VISIBLE);
        } else {
            item_linear_status_failure.setVisibility(View.GONE);
        }
        // Only is_video == 1 shows the video tag, and every other value hides it.
        if (goods.getIs_video() == 1) {
            item_browse_recycler_linear_video_tag.setVisibility(View.VISIBLE);
        } else {
            item_browse_recycler_linear_video_tag.setVisibility(View.GONE);
        }
    }

}
