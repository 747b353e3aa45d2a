/*
 * Holds the views of one square goods cell in a two-column grid and fills them from a
 * GoodsNormalBean. The constructor binds the views through ButterKnife and computes the picture's
 * side length once from the screen width. bindData then runs for each item shown in the cell: it
 * sizes the picture, loads the images and sets the texts and visibilities. Every visibility and
 * text it touches is set in both branches, so a recycled cell does not keep flags or texts from
 * the item it showed before.
 */
package com.garvatec.shoppingguide.adapter.holder;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.model.GoodsNormalBean;
import com.garvatec.shoppingguide.util.common.DensityUtil;
import com.garvatec.shoppingguide.util.format.PriceFormatter;
import com.garvatec.shoppingguide.util.picload.PicLoader;

public class GoodsListGridVH extends RecyclerView.ViewHolder{

    /**
     * Used for the screen metrics in the constructor and for both image loads in bindData.
     */
    private Context context;

    @Bind(R.id.item_recycler_gird_coupon_bac)LinearLayout item_recycler_gird_coupon_bac;
    @Bind(R.id.item_normal_recycler_linear_new_flag)LinearLayout item_normal_recycler_linear_new_flag;
    @Bind(R.id.item_normal_recycler_linear_video_tag)LinearLayout item_normal_recycler_linear_video_tag;
    @Bind(R.id.item_normal_recycler_image_goods_pic)ImageView item_normal_recycler_image_goods_pic;
    @Bind(R.id.item_normal_double_eleven_tag)ImageView item_normal_double_eleven_tag;
    @Bind(R.id.item_normal_recycler_tv_goods_name)TextView item_normal_recycler_tv_goods_name;
    @Bind(R.id.item_normal_recycler_tv_goods_coupon)TextView item_normal_recycler_tv_goods_coupon;
    @Bind(R.id.item_normal_recycler_tv_goods_price)TextView item_normal_recycler_tv_goods_price;
    @Bind(R.id.item_normal_recycler_tv_sale_num)TextView item_normal_recycler_tv_sale_num;
    @Bind(R.id.item_normal_recycler_tv_goods_price_tag)TextView item_normal_recycler_tv_goods_price_tag;
    public GoodsListGridVH(View itemView , Context context) {
        super(itemView);
        // Must run before bindData, because it fills the @Bind fields from itemView.
        ButterKnife.bind(this,itemView);
        this.context = context;
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // Measured in physical pixels. With a 1080-pixel-wide screen and an itemPadding of 0, each
        // picture comes out 540 by 540.
        int screenWidth = dm.widthPixels;
        int itemPadding = DensityUtil.dpToPx(context,0.0);
        // two columns: each square picture takes half of the remaining screen width
        itemSize = (screenWidth - itemPadding) / 2;
    }

    /**
     * Side length in pixels of the square picture, fixed at construction. Integer division drops
     * an odd pixel, so a remaining width of 1081 gives 540.
     */
    private int itemSize;

    /**
     * Display flag set by the list adapters before each bind (they pass false); the bind does not
     * read it.
     */
    private boolean displayFlag;

    public void setDisplayFlag(boolean displayFlag) {
        this.displayFlag = displayFlag;
    }

    public void bindData(GoodsNormalBean goodsNormalBean) {

        // The cast requires the picture's parent in the cell layout to be a RelativeLayout; any
        // other parent type makes this line throw ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) item_normal_recycler_image_goods_pic.getLayoutParams();
        layoutParams.height = itemSize;
        layoutParams.width = itemSize;
        item_normal_recycler_image_goods_pic.setLayoutParams(layoutParams);

        PicLoader.load(context,goodsNormalBean.getImage(),item_normal_recycler_image_goods_pic);
        item_normal_recycler_tv_goods_coupon.setText(PriceFormatter.format(goodsNormalBean.getCoupon_value()));
        // An is_new value of 0 shows the new flag and selects the coupon1 background. Any other
        // value hides the flag and uses the plain coupon background.
        if (goodsNormalBean.getIs_new() == 0) {
            item_normal_recycler_linear_new_flag.setVisibility(View.VISIBLE);
            item_recycler_gird_coupon_bac.setBackgroundResource(R.drawable.shape_gradient_goods_item_bac_coupon1);
        } else {
            item_normal_recycler_linear_new_flag.setVisibility(View.GONE);
            item_recycler_gird_coupon_bac.setBackgroundResource(R.drawable.shape_gradient_goods_item_bac_coupon);
        }
        // Only the value 1 shows the video tag; 0 or any other value hides it.
        if (goodsNormalBean.getIs_video() == 1) {
            item_normal_recycler_linear_video_tag.setVisibility(View.VISIBLE);
        }else {
            item_normal_recycler_linear_video_tag.setVisibility(View.GONE);
        }

        item_normal_recycler_tv_goods_name.setText(goodsNormalBean.getTitle());
        item_normal_recycler_tv_goods_price.setText(PriceFormatter.format(goodsNormalBean.getPrice()));
        // Concatenating with an empty string turns the sell count into text before it is set.
        item_normal_recycler_tv_sale_num.setText(""+goodsNormalBean.getSell_num());
        final String goods_tag_icon = goodsNormalBean.getGoods_tag_icon();
        // TextUtils.isEmpty treats null and "" alike, so both hide the tag icon. When the icon is
        // hidden, no new load starts, and the view keeps its last image out of sight.
        if (!TextUtils.isEmpty(goods_tag_icon)){
            item_normal_double_eleven_tag.setVisibility(View.VISIBLE);
            Glide.with(context).load(goods_tag_icon).into(item_normal_double_eleven_tag);
        }else {
            item_normal_double_eleven_tag.setVisibility(View.GONE);
        }

        // A null or empty price tag clears the text, so a recycled cell does not keep the previous
        // item's tag.
        if (!TextUtils.isEmpty(goodsNormalBean.getPrice_tag())){
            item_normal_recycler_tv_goods_price_tag.setText(goodsNormalBean.getPrice_tag());
        }else {
            item_normal_recycler_tv_goods_price_tag.setText("");
        }

    }


}
