/*
 * Binds a list of half-fare goods to RecyclerView rows, one row per entry with no header or
 * footer. onCreateViewHolder inflates the goods layout against the parent, and onBindViewHolder
 * fills in the picture, name, price and a status badge chosen from itemStatus. Taps go to an
 * optional listener with the position read when the tap happens. getItem reads the same list that
 * getItemCount counts.
 */
package com.garvatec.shoppingguide.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.model.HalfFareGoodsBean;
import com.garvatec.shoppingguide.util.format.PriceFormatter;
import com.garvatec.shoppingguide.util.picload.PicLoader;

import java.util.List;

/**
 * 每日半价 - 一个场次内的商品列表；按itemStatus显示状态：0 结束，1 预热，2 进行中
 */
public class RecHalfFareGoodsListAdapter1120 extends RecyclerView.Adapter<RecHalfFareGoodsListAdapter1120.GoodsViewHolder> {

    private Activity activity;
    private Context context;
    private List<HalfFareGoodsBean> goodsList;
    private OnItemClickListener onItemClickListener;

    public RecHalfFareGoodsListAdapter1120(Activity activity, List<HalfFareGoodsBean> goodsList) {
        this.activity = activity;
        // The application context is used during binding to load pictures and resolve colors. The
        // list is stored as passed, not copied.
        this.context = activity.getApplicationContext();
        this.goodsList = goodsList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView never asks to bind a row from it.
        return goodsList == null ? 0 : goodsList.size();
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_half_fare_goods, parent, false);
        return new GoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GoodsViewHolder holder, int position) {
        HalfFareGoodsBean goods = goodsList.get(position);
        PicLoader.load(context, goods.getPic_url(), holder.goodsPic);
        holder.goodsName.setText(goods.getName());
        holder.goodsPrice.setText(PriceFormatter.format(goods.getSale_price()));
        // Status 2 draws the running badge and 1 the upcoming badge. Any other value, 0 included,
        // falls to the last branch. Each branch sets the background, text and color, so a recycled
        // holder keeps nothing from its previous row.
        if (goods.getItemStatus() == 2) {
            holder.goodsStatus.setBackgroundResource(R.drawable.shape_radius_every_ing);
            holder.goodsStatus.setText("现在抢");
            holder.goodsStatus.setTextColor(context.getResources().getColor(R.color.color_white));
        } else if (goods.getItemStatus() == 1) {
            holder.goodsStatus.setBackgroundResource(R.drawable.shape_radius_every_not_start);
            holder.goodsStatus.setText("即将开始");
            holder.goodsStatus.setTextColor(context.getResources().getColor(R.color.color_rush_hour_price));
        } else {
            holder.goodsStatus.setBackgroundResource(R.drawable.shape_radius_every_started);
            holder.goodsStatus.setText("去购买");
            holder.goodsStatus.setTextColor(context.getResources().getColor(R.color.color_big_title));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a tap does nothing. getAdapterPosition is read at tap
                // time, so a row that moved after binding reports its current index.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * position must lie in 0 to size minus 1, as with List.get.
     */
    public HalfFareGoodsBean getItem(int position) {
        return goodsList.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static class GoodsViewHolder extends RecyclerView.ViewHolder {
        /**
         * These initializers run after super(itemView) returns, so itemView is already set when
         * findViewById runs.
         */
        ImageView goodsPic = (ImageView) itemView.findViewById(R.id.item_img_half_fare_goods_pic);
        TextView goodsName = (TextView) itemView.findViewById(R.id.item_tv_half_fare_goods_name);
        TextView goodsPrice = (TextView) itemView.findViewById(R.id.item_tv_half_fare_goods_price);
        TextView goodsStatus = (TextView) itemView.findViewById(R.id.item_tv_half_fare_goods_status);

        GoodsViewHolder(View itemView) {
            super(itemView);
        }
    }
}
