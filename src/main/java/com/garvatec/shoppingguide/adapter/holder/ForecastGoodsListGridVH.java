/*
 * Shows one upcoming product in a two-column grid cell. The constructor binds the layout's views
 * into the annotated fields and computes itemWidth once from the screen width. bindData is called
 * with each product the holder displays. It sizes the picture and the coming-soon block from that
 * width, loads the images, and fills price, coupon, title and sales from a GoodsNormalBean. Each
 * optional badge is set explicitly to visible or gone on every call, because a reused holder would
 * otherwise keep the previous product's state.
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
import com.garvatec.shoppingguide.util.common.DensityUtil;
import com.garvatec.shoppingguide.util.format.PriceFormatter;
import com.garvatec.shoppingguide.util.picload.PicLoader;

public class ForecastGoodsListGridVH extends RecyclerView.ViewHolder {
    @Bind(R.id.item_forecast_recycler_image_goods_pic)
    ImageView item_forecast_recycler_image_goods_pic;
    @Bind(R.id.item_forecast_linear_coming_soon)
    LinearLayout item_forecast_linear_coming_soon;
    /**
     * Context passed to the constructor and kept for the holder's lifetime. It supplies the screen
     * metrics and is handed to both image loaders.
     */
    private Context context;
    @Bind(R.id.item_forecast_recycler_tv_goods_price)                     //商品价格
            TextView item_forecast_recycler_tv_goods_price;
    @Bind(R.id.item_forecast_recycler_tv_goods_coupon)                   //优惠卷面值
            TextView item_forecast_recycler_tv_goods_coupon;
    @Bind(R.id.item_forecast_recycler_linear_new_flag)              //new
            LinearLayout item_forecast_recycler_linear_new_flag;
    @Bind(R.id.item_forecast_linear_video_tag)                        //视频商品标签
            LinearLayout item_forecast_linear_video_tag;
    @Bind(R.id.item_forecast_recycler_tv_goods_name)                     //商品名称
            TextView item_forecast_recycler_tv_goods_name;
    @Bind(R.id.item_forecast_recycler_tv_goods_price_tag)               //价格标签
            TextView item_forecast_recycler_tv_goods_price_tag;
    @Bind(R.id.item_recycler_gird_coupon_bac)                     //优惠卷背景
            LinearLayout item_recycler_gird_coupon_bac;
    @Bind(R.id.item_forecast_recycler_tv_sale_num)                  //销量
            TextView item_forecast_recycler_tv_sale_num;
    @Bind(R.id.item_forecast_double_eleven_tag)
    ImageView item_forecast_double_eleven_tag;
    /**
     * Side length in pixels of the square product picture, half the screen width. It is fixed at
     * construction, so only holders created later pick up a new screen width.
     */
    private int itemWidth;
    public ForecastGoodsListGridVH(View itemView, Context context) {
        super(itemView);
        // Fills the @Bind fields through ForecastGoodsListGridVH$$ViewBinder; this must happen
        // before bindData touches any of them.
        ButterKnife.bind(this, itemView);
        this.context = context;
        // Example: on a 1080-pixel-wide screen, if the 0 dp margin converts to 0 pixels, itemWidth
        // is 1080 / 2 = 540. A width of 1081 also gives 540, because integer division truncates.
        this.itemWidth = (this.context.getResources().getDisplayMetrics().widthPixels - DensityUtil.dpToPx(this.context, 0.0)) / 2;
    }


    /**
     * Expects a non-null bean. The picture's layout params must be RelativeLayout params and the
     * coming-soon block's must be LinearLayout params, or the casts below throw
     * ClassCastException.
     */
    public void bindData(GoodsNormalBean goodsNormalBean){
        /** 商品主图 */
        RelativeLayout.LayoutParams picParams = (RelativeLayout.LayoutParams) item_forecast_recycler_image_goods_pic.getLayoutParams();
        // Height equal to width makes the picture a square that fills one column.
        picParams.height=itemWidth;
        picParams.width=itemWidth;
        item_forecast_recycler_image_goods_pic.setLayoutParams(picParams);

        LinearLayout.LayoutParams comingSoonParams = (LinearLayout.LayoutParams) item_forecast_linear_coming_soon.getLayoutParams();
        // The coming-soon block is 65% of the column. For an itemWidth of 540 that is 351.0f,
        // converted to an int through PriceFormatter.toInt.
        comingSoonParams.height= PriceFormatter.toInt( itemWidth*0.65f);
        comingSoonParams.width= PriceFormatter.toInt( itemWidth*0.65f);
        item_forecast_linear_coming_soon.setLayoutParams(comingSoonParams);

        PicLoader.load(context, goodsNormalBean.getImage(),item_forecast_recycler_image_goods_pic);
        String goods_tag_icon=goodsNormalBean.getGoods_tag_icon();
        // A null or empty tag-icon URL hides the corner tag; otherwise Glide loads that URL into
        // it.
        if(!TextUtils.isEmpty(goods_tag_icon)){
            item_forecast_double_eleven_tag.setVisibility(View.VISIBLE);
            Glide.with(context).load(goods_tag_icon).into(item_forecast_double_eleven_tag);
        }else{
            item_forecast_double_eleven_tag.setVisibility(View.GONE);
        }
        //判断pricetag
        if(!TextUtils.isEmpty(goodsNormalBean.getPrice_tag())){
            item_forecast_recycler_tv_goods_price_tag.setText(goodsNormalBean.getPrice_tag());
        }else{
            // Clearing the text stops a reused holder from showing the previous product's price
            // tag.
            item_forecast_recycler_tv_goods_price_tag.setText("");
        }

        item_forecast_recycler_tv_goods_coupon.setText(PriceFormatter.format(goodsNormalBean.getCoupon_value()));
        //判断new
        if(goodsNormalBean.getIs_new() == 0){
            item_forecast_recycler_linear_new_flag.setVisibility(View.VISIBLE);
            item_recycler_gird_coupon_bac.setBackgroundResource(R.drawable.shape_gradient_goods_item_bac_coupon1);
        }else{
            item_forecast_recycler_linear_new_flag.setVisibility(View.GONE);
            item_recycler_gird_coupon_bac.setBackgroundResource(R.drawable.shape_gradient_goods_item_bac_coupon1);
        }
        //判断is_video
        if(goodsNormalBean.getIs_video() == 1){
            item_forecast_linear_video_tag.setVisibility(View.VISIBLE);
        }else{
            item_forecast_linear_video_tag.setVisibility(View.GONE);
        }
        //商品名称
        item_forecast_recycler_tv_goods_name.setText(goodsNormalBean.getTitle());
        item_forecast_recycler_tv_goods_price.setText(PriceFormatter.format(goodsNormalBean.getPrice()));
        // The sales number goes to setText unformatted, while price and coupon pass through
        // PriceFormatter.format.
        item_forecast_recycler_tv_sale_num.setText(goodsNormalBean.getSell_num());
    }







}
