/*
 * Shows a plain list of goods, one row each with picture, title and formatted price, and passes
 * row clicks to a listener. getItemViewType returns the position itself, so onCreateViewHolder
 * always receives a non-negative type and builds a HotGoodsListViewHolder, whose views are bound
 * in its constructor. getItem turns a clicked adapter position back into its bean.
 */
package com.garvatec.shoppingguide.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.model.GoodsNormalBean;
import com.garvatec.shoppingguide.util.format.PriceFormatter;
import com.garvatec.shoppingguide.util.picload.PicLoader;

import java.util.List;

public class RecNewsArrivalHotGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<GoodsNormalBean> goodsList;
    private Context context;
    /**
     * Never changed in this class, so a row's list index and adapter position are the same.
     */
    private int positionOffset = 0;
    private RecNewsArrivalItemClickListener itemClickListener;
    /**
     * Leaves goodsList null; setData must run before the adapter is used, since getItemCount reads
     * its size.
     */
    public RecNewsArrivalHotGoodsAdapter() {
    }

    public RecNewsArrivalHotGoodsAdapter(Context context, List<GoodsNormalBean> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HotGoodsListViewHolder) {
            GoodsNormalBean bean = goodsList.get(position - positionOffset);
            ((HotGoodsListViewHolder) holder).bindGoods(bean);
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read at click time so the current position is
                    // reported; a listener must be set before any row is clicked, as it is called
                    // without a null check.
                    itemClickListener.onItemClick(view, holder.getAdapterPosition());
                }
            });
        }
    }

    public void setOnItemClickListener(RecNewsArrivalItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setData(List<GoodsNormalBean> goodsList) {
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HotGoodsListViewHolder holder = null;
        // Types -1 and -2 would leave the holder null; getItemViewType never yields them here.
        if (viewType != -1 && viewType != -2) {
            View itemView = View.inflate(parent.getContext(), R.layout.item_recycler_goods_hot_grid, null);
            holder = new HotGoodsListViewHolder(itemView);
        }
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }

    public GoodsNormalBean getItem(int position) {
        return goodsList.get(position - positionOffset);
    }

    class HotGoodsListViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_news_hot_image_goods_pic)
        ImageView imageGoodsPic;
        @Bind(R.id.item_news_hot_tv_goods_name)
        TextView tvGoodsName;
        @Bind(R.id.item_news_hot_goods_price)
        TextView tvGoodsPrice;

        public HotGoodsListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindGoods(GoodsNormalBean bean) {
            PicLoader.load(context, bean.getImage(), imageGoodsPic);
            tvGoodsName.setText(bean.getTitle());
            tvGoodsPrice.setText(PriceFormatter.format(bean.getPrice()));
        }
    }

    public interface RecNewsArrivalItemClickListener {
        void onItemClick(View view, int position);
    }

}
