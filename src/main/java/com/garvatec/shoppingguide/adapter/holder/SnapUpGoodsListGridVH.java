/*
 * Shows one goods item in a grid cell of a RecyclerView. The constructor binds the annotated view
 * fields through ButterKnife and fixes a square image size from the screen width. bindData then
 * fills the cell from a GoodsNormalBean: the picture, coupon and price text through
 * PriceFormatter, the title, the sales count, a 1-based rank, and the optional new, video,
 * tag-icon and price-tag parts. Each optional part is set in both branches, so a reused cell keeps
 * nothing visible from its previous item.
 */
package com.garvatec.shoppingguide.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.garvatec.shoppingguide.util.format.PriceFormatter;
import com.garvatec.shoppingguide.util.common.DensityUtil;
import com.garvatec.shoppingguide.util.picload.PicLoader;

public class SnapUpGoodsListGridVH extends RecyclerView.ViewHolder {
    /**
     * Used for PicLoader and Glide loads in bindData.
     */
    private Context context;
    /**
     * Side length in pixels of the square goods image; it is computed once in the constructor and
     * applied on every bind.
     */
    private int itemSize;

    @Bind(R.id.item_recycler_gird_coupon_bac)
    LinearLayout item_recycler_gird_coupon_bac;
    @Bind(R.id.item_snap_iv_double_eleven_tag)
    ImageView item_snap_iv_double_eleven_tag;
    @Bind(R.id.item_snap_recycler_linear_new_flag)
    LinearLayout item_snap_recycler_linear_new_flag;

    @Bind(R.id.item_snap_recycler_image_goods_pic)
    ImageView item_snap_recycler_image_goods_pic;

    @Bind(R.id.item_snap_recycler_linear_video_tag)
    LinearLayout item_snap_recycler_linear_video_tag;

    @Bind(R.id.item_snap_recycler_tv_goods_coupon)
    TextView item_snap_recycler_tv_goods_coupon;

    @Bind(R.id.item_snap_recycler_tv_goods_name)
    TextView item_snap_recycler_tv_goods_name;

    @Bind(R.id.item_snap_recycler_tv_goods_price)
    TextView item_snap_recycler_tv_goods_price;
    @Bind(R.id.item_snap_recycler_tv_goods_price_tag)
    TextView item_snap_recycler_tv_goods_price_tag;
    @Bind(R.id.item_snap_recycler_rank)
    TextView item_snap_recycler_rank;
    @Bind(R.id.item_snap_recycler_tv_sale_num)
    TextView item_snap_recycler_tv_sale_num;

    public SnapUpGoodsListGridVH(View itemView, Context context) {
        super(itemView);
        // Binding comes before anything else here, so the view fields are set before bindData can
        // read them.
        ButterKnife.bind(this, itemView);
        this.context = context;

        // dimen is a dp width subtracted from the screen before halving. At 0 the image is exactly
        // half the screen width: a 1080-pixel screen gives (1080 - 0) / 2 = 540. Integer division
        // drops the remainder, so a 1081-pixel screen also gives 540.
        float dimen = 0;
        itemSize = (context.getResources().getDisplayMetrics().widthPixels - DensityUtil.dpToPx(context, dimen)) / 2;
    }

    public void bindData(GoodsNormalBean goodsNormalBean, int adapterPosition) {
        // The cast requires the image's parent in the layout to be a RelativeLayout. Width and
        // height are both set to itemSize, which keeps the picture square.
        RelativeLayout.LayoutParams paramsImg = (RelativeLayout.LayoutParams) item_snap_recycler_image_goods_pic.getLayoutParams();
        paramsImg.height = itemSize;
        paramsImg.width = itemSize;
        item_snap_recycler_image_goods_pic.setLayoutParams(paramsImg);

        // Position 0 shows "1". Joining with "" makes a String; passing the int alone would pick
        // setText(int), which treats the number as a string resource id.
        item_snap_recycler_rank.setText("" + (adapterPosition + 1));

        PicLoader.load(context, goodsNormalBean.getImage(), item_snap_recycler_image_goods_pic);

        item_snap_recycler_tv_goods_coupon.setText(PriceFormatter.format(goodsNormalBean.getCoupon_value()));

        // The same flag also picks the coupon background: new items get the coupon1 gradient, and
        // any other value restores the default one.
        if (goodsNormalBean.getIs_new() == 0) {
            //0-表示是新品
            item_snap_recycler_linear_new_flag.setVisibility(View.VISIBLE);
            item_recycler_gird_coupon_bac.setBackgroundResource(R.drawable.shape_gradient_goods_item_bac_coupon1);

        } else {
            item_snap_recycler_linear_new_flag.setVisibility(View.GONE);
            item_recycler_gird_coupon_bac.setBackgroundResource(R.drawable.shape_gradient_goods_item_bac_coupon);
        }
        //1-有视频;0-没视频
        if (goodsNormalBean.getIs_video() == 1) {
            item_snap_recycler_linear_video_tag.setVisibility(View.VISIBLE);
        } else {
            item_snap_recycler_linear_video_tag.setVisibility(View.GONE);
        }

        item_snap_recycler_tv_goods_name.setText(goodsNormalBean.getTitle());

        item_snap_recycler_tv_goods_price.setText(PriceFormatter.format(goodsNormalBean.getPrice()));
        item_snap_recycler_tv_sale_num.setText(goodsNormalBean.getSell_num());
        String goods_tag_icon = goodsNormalBean.getGoods_tag_icon();
        // TextUtils.isEmpty is true for both null and "", so either case hides the tag icon.
        // Otherwise Glide loads the icon URL straight into the view, not through PicLoader.
        if (!TextUtils.isEmpty(goods_tag_icon)) {
            item_snap_iv_double_eleven_tag.setVisibility(View.VISIBLE);
            Glide.with(context).load(goods_tag_icon).into(item_snap_iv_double_eleven_tag);
        } else {
            item_snap_iv_double_eleven_tag.setVisibility(View.GONE);
        }

        // An absent price tag is cleared to empty text and the view stays visible, so a reused
        // cell does not keep an old tag.
        if (!TextUtils.isEmpty(goodsNormalBean.getPrice_tag())) {
            item_snap_recycler_tv_goods_price_tag.setText(goodsNormalBean.getPrice_tag());
        } else {
            item_snap_recycler_tv_goods_price_tag.setText("");
        }
    }
}
