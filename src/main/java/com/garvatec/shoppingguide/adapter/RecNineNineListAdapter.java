/*
 * Shows goods in a grid followed by a load footer, with one extra filler row when the goods count
 * is odd. getItemCount, getItemViewType and the span lookup agree that the footer sits at position
 * goodsList.size(); getItemViewType also stores footerOffset (1 for an even count, 2 for odd),
 * which the span lookup reads. Goods rows share view type 0 and are bound by GoodsListGridVH, and
 * their clicks go to the listener with the adapter position.
 */
package com.garvatec.shoppingguide.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.adapter.holder.FixFooterViewHolder;
import com.garvatec.shoppingguide.adapter.holder.FooterViewHolder;
import com.garvatec.shoppingguide.adapter.holder.GoodsListGridVH;
import com.garvatec.shoppingguide.adapter.holder.GoodsListLinearVH;
import com.garvatec.shoppingguide.model.GoodsNormalBean;

import java.util.List;

public class RecNineNineListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<GoodsNormalBean> goodsList;
    private Context context;
    private Activity activity;
    /**
     * Stays 0 here, so a goods row's list index is its adapter position.
     */
    private int positionOffset = 0;
    /**
     * Status passed to the footer holder; nothing in this class changes it.
     */
    private int footerStyle = 5;

    private RecNineNineItemClickListener itemClickListener;
    private int footerOffset = 0;

    public interface RecNineNineItemClickListener {
        void onItemClick(View view, int position);
    }

    public RecNineNineListAdapter(Activity activity, List<GoodsNormalBean> goodsList) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.goodsList = goodsList;
    }

    public void setOnItemClickListener(RecNineNineItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The span lookup is installed only if a GridLayoutManager is already set when the adapter
        // is attached.
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                // Relies on footerOffset, which is only current after getItemViewType has run for
                // the current list size. position == count - footerOffset is goodsList.size() in
                // both cases, so that row spans 2 and all others span 1.
                @Override
                public int getSpanSize(int position) {
                    //判断是否是最后一个Item
                    return footerOffset + position == RecNineNineListAdapter.this.getItemCount() ? 2 : 1;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Even sizes get one extra row, the footer; odd sizes get two, e.g. 3 goods give 5 rows.
        return goodsList.size() % 2 == 0 ? goodsList.size() + 1 : goodsList.size() + 2;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof GoodsListGridVH) {
            GoodsNormalBean bean = goodsList.get(position - positionOffset);
            ((GoodsListGridVH) holder).bindData(bean);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position at click time; the listener is called without a null
                    // check, so it must be set before any click.
                    itemClickListener.onItemClick(view, holder.getAdapterPosition());
                }
            });
        } else if (holder instanceof GoodsListLinearVH) {
            GoodsNormalBean bean = goodsList.get(position - positionOffset);
            ((GoodsListLinearVH) holder).setDisplayFlag(false);
            ((GoodsListLinearVH) holder).bindData(bean);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClick(view, holder.getAdapterPosition());
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).setStatus(footerStyle, "");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }

    /**
     * 重写 getItemViewType(int position)方法,如果当前position是最后一项的话
     * 会加载一条FOOT_VIEW,也就是我们的加载更多布局.
     * 否则加载商品布局.
     */
    @Override
    public int getItemViewType(int position) {
        if (goodsList.size() % 2 == 0) {
            footerOffset = 1;
            // E.g. 4 goods: count 5 and footerOffset 1, so position 4 is the footer and 0 to 3 are
            // goods.
            if (footerOffset + position == getItemCount()) {
                return -1;
            }
            if (position <= goodsList.size()) {
                this.positionOffset = 0;
                return 0;
            }
            return position;
        }
        footerOffset = 2;
        // E.g. 3 goods: count 5 and footerOffset 2, so position 3 is the footer, 0 to 2 are goods,
        // and position 4 falls through and returns 4.
        if (footerOffset + position == getItemCount()) {
            return -1;
        }
        if (position <= goodsList.size()) {
            this.positionOffset = 0;
            return 0;
        }
        // Only the trailing filler row of an odd list reaches here.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        if (viewType == -1) {
            View itemView = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            return new FooterViewHolder(itemView, activity);
        } else if (viewType == 0) {
            View itemView = View.inflate(parent.getContext(), R.layout.item_recycler_goods_list_grid, null);
            return new GoodsListGridVH(itemView, context);
        } else {
            // Any type other than -1 and 0, which here is only the filler row of an odd list, gets
            // a FixFooterViewHolder.
            View itemView = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            return new FixFooterViewHolder(itemView, activity);
        }
    }
}
