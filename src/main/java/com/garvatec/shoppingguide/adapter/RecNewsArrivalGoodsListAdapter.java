/*
 * The new-arrivals page as one two-column list: position 0 is the full-width header
 * (NewsArrivalHeaderVH, filled by the HeaderBinder), positions 1 to n the goods cells and n+1 the
 * full-width footer with the load state (FooterViewHolder codes).
 */
package com.garvatec.shoppingguide.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.adapter.holder.FooterViewHolder;
import com.garvatec.shoppingguide.adapter.holder.GoodsListGridVH;
import com.garvatec.shoppingguide.adapter.holder.NewsArrivalHeaderVH;
import com.garvatec.shoppingguide.model.GoodsNormalBean;

import java.util.List;

/**
 * Goods positions are shifted by one for the header, so a goods index is the position minus 1.
 * With 3 goods the count is 5: header at 0, goods at 1 to 3, footer at 4.
 */
public class RecNewsArrivalGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private List<GoodsNormalBean> goods;
    private HeaderBinder headerBinder;
    private OnItemClickListener itemClickListener;
    /**
     * Starts at FooterViewHolder code 3 and is shown until setFooterStatus changes it.
     */
    private int footerStatus = 3;

    public RecNewsArrivalGoodsListAdapter(Activity activity, List<GoodsNormalBean> goods, HeaderBinder headerBinder) {
        this.activity = activity;
        // The list object itself is kept, not copied, so appendGoods adds into the caller's list
        // as well.
        this.goods = goods;
        this.headerBinder = headerBinder;
    }

    @Override
    public int getItemCount() {
        return goods.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            // The header is -1, the footer -3 and every goods cell 0. The span lookup below relies
            // on 0 meaning goods.
            return -1;
        } else if (position == goods.size() + 1) {
            return -3;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == -1) {
            View view = View.inflate(parent.getContext(), R.layout.layout_header_news_arrival, null);
            // View.inflate with a null parent leaves the view without layout params from its XML,
            // so full width is set here explicitly.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new NewsArrivalHeaderVH(view, activity);
        } else if (viewType == -3) {
            View view = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            return new FooterViewHolder(view, activity);
        }
        View view = View.inflate(parent.getContext(), R.layout.item_recycler_goods_list_grid, null);
        return new GoodsListGridVH(view, activity.getApplicationContext());
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NewsArrivalHeaderVH) {
            // Header content comes from the HeaderBinder given to the constructor, and it is
            // filled again on every rebind of position 0.
            headerBinder.bindHeader((NewsArrivalHeaderVH) holder);
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).setStatus(footerStatus, "");
        } else if (holder instanceof GoodsListGridVH) {
            ((GoodsListGridVH) holder).bindData(goods.get(position - 1));
            // The listener reads holder.getAdapterPosition() at click time, not the bound
            // position, so it stays correct after appendGoods inserts rows. That value includes
            // the header offset and is meant for getGoodsAt.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // There is no null check, so setItemClickListener must be called before any
                    // goods cell can be tapped.
                    itemClickListener.onItemClick(view, holder.getAdapterPosition());
                }
            });
        }
    }

    /**
     * 网格布局时头部和底部视图占满整行
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The lookup is installed only if a GridLayoutManager is already set when the adapter
        // attaches, so the layout manager must be set before the adapter.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Goods take 1 span and the header and footer take 2. This fills the row only
                    // when the grid has two spans.
                    return getItemViewType(position) == 0 ? 1 : 2;
                }
            });
        }
    }

    /**
     * Replaces the goods and binds the header again.
     */
    public void setGoods(List<GoodsNormalBean> goods) {
        this.goods = goods;
        // Rebinds every row, including the header through the HeaderBinder.
        notifyDataSetChanged();
    }

    public void appendGoods(List<GoodsNormalBean> more) {
        // Inserted rows start after the header and the old goods. With 4 goods and 3 more, the new
        // goods go to positions 5 to 7 and the footer moves to 8.
        int start = goods.size() + 1;
        goods.addAll(more);
        notifyItemRangeInserted(start, more.size());
    }

    public GoodsNormalBean getGoodsAt(int position) {
        // Takes an adapter position, such as the one the click listener reports, not a list index.
        return goods.get(position - 1);
    }

    public int getFooterStatus() {
        return footerStatus;
    }

    public void setFooterStatus(int footerStatus) {
        this.footerStatus = footerStatus;
        // The footer always sits at goods.size() + 1, so only that row is rebound.
        notifyItemChanged(goods.size() + 1);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface HeaderBinder {
        void bindHeader(NewsArrivalHeaderVH holder);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
