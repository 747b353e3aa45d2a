/*
 * Shows search-all results with no header row: goods are at adapter positions 0 to n−1 and the
 * load footer at n. Because there is no offset, getGoods and the click listener's position map
 * directly to list indexes. The load state starts at 3, and setLoadState stores a new code and
 * rebinds only the footer. When the RecyclerView uses a GridLayoutManager, every row is stretched
 * to the full span count.
 */
package com.garvatec.shoppingguide.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.adapter.holder.FooterViewHolder;
import com.garvatec.shoppingguide.adapter.holder.GoodsListLinearAllSearchVH;
import com.garvatec.shoppingguide.model.GoodsSearchAllBean;

import java.util.List;

/**
 * 全网搜索结果列表Adapter: one full-width row (GoodsListLinearAllSearchVH) per goods, then the load
 * footer, whose state is a FooterViewHolder code.
 */
public class RecSearchAllGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Here the footer is -1, while the other adapters use -1 for their header.
     */
    private static final int TYPE_FOOTER = -1;
    private static final int TYPE_GOODS = 0;

    private Activity activity;
    private Context context;
    /**
     * The list is kept by reference, not copied.
     */
    private List<GoodsSearchAllBean> goodsList;
    private int loadState = 3;
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public RecSearchAllGoodsListAdapter(Activity activity, List<GoodsSearchAllBean> goodsList) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.goodsList = goodsList;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public GoodsSearchAllBean getGoods(int position) {
        // No header offset: position 0 is the first goods.
        return goodsList.get(position);
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // getItemCount() - 1 equals goodsList.size(), which is the footer position.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Applies only if a GridLayoutManager is set before the adapter attaches. Other layout
        // managers are left unchanged.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) layoutManager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // every row takes the whole width
                    return gridManager.getSpanCount();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Only the footer is added, so an empty result list still shows one row.
        return goodsList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 goods, positions 0 to 2 are goods and position 3 is the footer.
        return position == goodsList.size() ? TYPE_FOOTER : TYPE_GOODS;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View itemView = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            return new FooterViewHolder(itemView, activity);
        }
        View itemView = View.inflate(parent.getContext(), R.layout.item_recycler_goods_list_linear, null);
        // Inflated with no parent, so the row is given full width explicitly. The footer gets no
        // explicit params.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GoodsListLinearAllSearchVH(itemView, context);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).setStatus(loadState, "");
        } else if (holder instanceof GoodsListLinearAllSearchVH) {
            ((GoodsListLinearAllSearchVH) holder).bindData(goodsList.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        // The position includes no header, so it can be passed straight to
                        // getGoods.
                        itemClickListener.onItemClick(view, holder.getAdapterPosition());
                    }
                }
            });
        }
    }
}
