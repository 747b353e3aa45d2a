/*
 * Shows goods in a grid with goods rows at positions 0 to n-1, a load footer at position n, and,
 * when n is odd, one trailing filler row. getItemViewType stores footerOffset (1 for even n, 2 for
 * odd), which the grid span lookup reads to make the footer full width. Besides binding, it lets
 * callers change the footer status, append goods in place while keeping the filler row in step
 * through per-row notifications, replace the whole list, and save an index to preferences.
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
import com.garvatec.shoppingguide.data.prefs.PreferenceStore;
import com.garvatec.shoppingguide.model.GoodsNormalBean;

import java.util.List;

public class RecNormalGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<GoodsNormalBean> goodsList;
    private Context context;
    private Activity activity;
    private int positionOffset = 0;
    private int footerStyle = 5;
    private int footerOffset = 0;
    private OnItemClickListener itemClickListener;

    /**
     * Leaves activity, context and goodsList null; goodsList must be set through setData before
     * getItemCount is called.
     */
    public RecNormalGoodsListAdapter() {
    }

    public RecNormalGoodsListAdapter(Activity activity, List<GoodsNormalBean> goodsList) {
        this.activity = activity;
        this.context = this.activity.getApplicationContext();
        this.goodsList = goodsList;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                // footerOffset comes from getItemViewType; position goodsList.size() spans 2 and
                // all others span 1.
                @Override
                public int getSpanSize(int position) {
                    //判断是否是最后一个Item
                    return footerOffset + position == RecNormalGoodsListAdapter.this.getItemCount() ? 2 : 1;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Footer plus, for odd sizes, one filler row: 6 goods give 7 rows, 7 goods give 9.
        return goodsList.size() % 2 == 0 ? goodsList.size() + 1 : goodsList.size() + 2;
    }

    public int getFooterState() {
        return footerStyle;
    }

    @Override
    public int getItemViewType(int position) {
        if (goodsList.size() % 2 == 0) {
            footerOffset = 1;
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
        // Odd case, e.g. 5 goods: count 7, so position 5 is the footer, 0 to 4 are goods, and
        // position 6 returns 6 for the filler.
        if (footerOffset + position == getItemCount()) {
            return -1;
        }
        if (position <= goodsList.size()) {
            this.positionOffset = 0;
            return 0;
        }
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        if (viewType == -1) {
            View itemView = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            vh = new FooterViewHolder(itemView, activity);
        } else if (viewType == 0) {
            View itemView = View.inflate(parent.getContext(), R.layout.item_recycler_goods_list_grid, null);
            vh = new GoodsListGridVH(itemView, context);
        } else {
            View itemView = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            // Types above 0 come only from the odd-list filler row.
            vh = new FixFooterViewHolder(itemView, activity);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof GoodsListGridVH) {
            GoodsNormalBean bean = goodsList.get(position - positionOffset);
            ((GoodsListGridVH) holder).setDisplayFlag(false);
            ((GoodsListGridVH) holder).bindData(bean);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is called without a null check, so it must be set before any
                    // click.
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

    public void setFooterState(int footerStyle) {
        this.footerStyle = footerStyle;
        // goodsList.size() is the footer position for both even and odd counts, so only the footer
        // row rebinds with the new status.
        notifyItemChanged(goodsList.size());
    }

    public void saveIndex(int index) {
        // Stored through PreferenceStore with the application context, then every row is rebound.
        PreferenceStore.save(context, index);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void addData(List<GoodsNormalBean> goodsBeanList) {
        // Appends into the current list in place, so that list must accept add; each bean is added
        // and notified one at a time so the notified changes match getItemCount after every step.
        for (GoodsNormalBean goodsBean : goodsBeanList) {
            int position = goodsList.size();
            this.goodsList.add(goodsBean);
            notifyItemInserted(position);
            // 奇数条时尾部后多一行占位：变为奇数时插入，变为偶数时移除
            if (position % 2 == 0) {
                // E.g. from 4 goods (5 rows), adding one notifies an insert at 4 and the filler at
                // 6, giving 7 rows; from 5 goods (7 rows), the insert at 5 makes 8, then removing
                // row 7 leaves 7.
                notifyItemInserted(position + 2);
            } else {
                notifyItemRemoved(position + 2);
            }
        }
    }

    public void setData(List<GoodsNormalBean> goodsNormalBeanList) {
        this.goodsList = goodsNormalBeanList;
        notifyDataSetChanged();
    }

    public GoodsNormalBean getItem(int position) {
        // positionOffset stays 0 in this class, so the adapter position is the list index.
        return goodsList.get(position - positionOffset);
    }
}
