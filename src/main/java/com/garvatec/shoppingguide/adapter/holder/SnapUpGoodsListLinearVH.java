/*
 * Shows one goods item as a list row of a RecyclerView. The constructor binds the annotated fields
 * through ButterKnife. bindData fills them from a GoodsNormalBean: the picture through PicLoader,
 * the new flag and matching coupon background, the title, the coupon and price text formatted by
 * PriceFormatter, and the sales count.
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

public class SnapUpGoodsListLinearVH extends RecyclerView.ViewHolder {
    /**
     * Context handed to PicLoader for the goods picture.
     */
    private Context context;
    @Bind(R.id.item_snap_recycler_image_goods_pic)
    ImageView item_snap_recycler_image_goods_pic;
    @Bind(R.id.item_snap_recycler_tv_goods_coupon)
    TextView item_snap_recycler_tv_goods_coupon;
    @Bind(R.id.item_snap_recycler_linear_new_flag)
    LinearLayout item_snap_recycler_linear_new_flag;
    @Bind(R.id.item_snap_recycler_tv_goods_name)
    TextView item_snap_recycler_tv_goods_name;
    @Bind(R.id.item_snap_recycler_tv_goods_price)
    TextView item_snap_recycler_tv_goods_price;
    @Bind(R.id.item_snap_recycler_tv_sale_num)
    TextView item_snap_recycler_tv_sale_num;
    @Bind(R.id.item_recycler_linear_coupon_bac)
    LinearLayout item_recycler_linear_coupon_bac;

    public SnapUpGoodsListLinearVH(View itemView, Context context) {
        super(itemView);
        // Fields are bound before the holder is returned, so bindData can use them at once.
        ButterKnife.bind(this, itemView);
        this.context = context;
    }

    public void bindData(GoodsNormalBean goodsNormalBean, int adapterPosition) {
        PicLoader.load(context, goodsNormalBean.getImage(), item_snap_recycler_image_goods_pic);

        // The new flag and the coupon background switch together: 0 shows the flag with the
        // coupon1 gradient, and any other value hides it and uses the default gradient.
        if (goodsNormalBean.getIs_new() == 0) {
            //0-表示是新品
            item_snap_recycler_linear_new_flag.setVisibility(View.VISIBLE);
            item_recycler_linear_coupon_bac.setBackgroundResource(R.drawable.shape_gradient_goods_item_bac_coupon1);
        } else {
            item_snap_recycler_linear_new_flag.setVisibility(View.GONE);
            item_recycler_linear_coupon_bac.setBackgroundResource(R.drawable.shape_gradient_goods_item_bac_coupon);
        }

        item_snap_recycler_tv_goods_name.setText(goodsNormalBean.getTitle());
        item_snap_recycler_tv_goods_coupon.setText(PriceFormatter.format(goodsNormalBean.getCoupon_value()));
        item_snap_recycler_tv_sale_num.setText(goodsNormalBean.getSell_num());
        item_snap_recycler_tv_goods_price.setText(PriceFormatter.format(goodsNormalBean.getPrice()));
    }
}
