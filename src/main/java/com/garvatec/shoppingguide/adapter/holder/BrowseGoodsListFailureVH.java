/*
 * Fills one browse-history row for a stored Foot_Goods_Local record, in a variant that never shows
 * the "new" flag. The fields are injected by ButterKnife in the constructor. bindData then loads
 * the picture, formats the prices and the browse time, and sets the expired and video marks from
 * the record's integer flags. Because RecyclerView reuses holders, each mark is set to VISIBLE or
 * GONE on every bind, so state from an earlier row never carries over.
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
 * 说明 : 历史浏览失效商品
 */
public class BrowseGoodsListFailureVH extends RecyclerView.ViewHolder {

    // 商品图片
    @Bind(R.id.item_recycler_goods_pic)
    ImageView item_recycler_goods_pic;
    // 商品名称
    @Bind(R.id.item_recycler_goods_name)
    TextView item_recycler_goods_name;
    // 优惠券价格
    @Bind(R.id.item_recycler_goods_price_coupon)
    TextView item_recycler_goods_price_coupon;
    // 商品销量
    @Bind(R.id.item_recycler_goods_volume)
    TextView item_recycler_goods_volume;
    //  商品价格
    @Bind(R.id.item_recycler_goods_price1)
    TextView item_recycler_goods_price1;
    // 浏览时间
    @Bind(R.id.item_recycler_browse_time)
    TextView item_recycler_browse_time;
    //  已失效标识
    @Bind(R.id.item_linear_status_failure)
    LinearLayout item_linear_status_failure;
    // 有视频的标识
    @Bind(R.id.item_browse_recycler_linear_video_tag)
    LinearLayout item_browse_recycler_linear_video_tag;
    // 名字和价格
    @Bind(R.id.item_relative_name_price)
    LinearLayout item_relative_name_price;
    /**
     * The "new" flag container. It is bound so that bindData can always hide it in this row type.
     */
    @Bind(R.id.item_recycler_linear_new_flag)
    LinearLayout item_recycler_linear_new_flag;

    /**
     * Context used only by PicLoader to load the goods picture.
     */
    private Context context;

    /**
     * ButterKnife.bind must run before any field is used. The fields are package-visible because
     * the generated binder assigns them directly.
     */
    public BrowseGoodsListFailureVH(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
    }


    /**
     * 绑定数据
     */
    public void bindData(Foot_Goods_Local goods) {
        // The "new" flag is hidden for every record, whatever its is_new value. This is the main
        // visible difference from BrowseGoodsListVH.
        item_recycler_linear_new_flag.setVisibility(View.GONE);

        PicLoader.load(context, goods.getPic(), item_recycler_goods_pic);
        item_recycler_goods_name.setText(goods.getTitle());
        // Both the coupon value and the price go through PriceFormatter, so this row shows prices
        // in the same form as the other holders that use it.
        item_recycler_goods_price_coupon.setText(PriceFormatter.format(goods.getCoupon_value()));
        item_recycler_goods_price1.setText(PriceFormatter.format(goods.getPrice()));
        item_recycler_goods_volume.setText(goods.getSell_num());
        item_recycler_browse_time.setText(TimeUtil.formatTime(goods.getBrowsing_time()));
        // An overdue value other than 0 (expired) shows the invalid mark; 0 hides it.
        if (goods.getOverdue() != 0) {
            item_linear_status_failure.setVisibility(View.VISIBLE);
        } else {
            item_linear_status_failure.setVisibility(View.GONE);
        }

        // The video tag appears only when is_video is exactly 1. Any other value, such as 0 or 2,
        // hides it.
        if (goods.getIs_video() == 1) {
            item_browse_recycler_linear_video_tag.setVisibility(View.VISIBLE);
        } else {
            item_browse_recycler_linear_video_tag.setVisibility(View.GONE);
        }

    }

}
