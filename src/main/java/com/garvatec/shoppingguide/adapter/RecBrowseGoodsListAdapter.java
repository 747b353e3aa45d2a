/*
 * Lays out a browse history as one flat RecyclerView list: valid goods from browseList, then a
 * single clear-button row, then invalid goods from invalidList, then a footer row. getItemViewType
 * maps each position to a row kind, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder maps the position back to a list index. With b valid and i invalid goods, the
 * count is b + i + 2. For b = 3 and i = 2, positions 0-2 are valid, 3 is the clear row, 4-5 are
 * invalid, and 6 is the footer.
 */
package com.garvatec.shoppingguide.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.adapter.holder.BrowseGoodsListClearVH;
import com.garvatec.shoppingguide.adapter.holder.BrowseGoodsListFailureVH;
import com.garvatec.shoppingguide.adapter.holder.BrowseGoodsListVH;
import com.garvatec.shoppingguide.adapter.holder.FooterViewHolder;
import com.garvatec.shoppingguide.model.db.Foot_Goods_Local;
import com.garvatec.shoppingguide.util.log.LogUtil;

import java.util.List;

public class RecBrowseGoodsListAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //0=可用商品,1=清除按钮,2=失效商品
    private int GOODS_VALID = 0;
    private int BUTTON_CLEAR = 1;
    private int GOODS_INVALID = 2;
    /**
     * Passed unchanged to FooterViewHolder.setStatus on each footer bind; setFooterStatus replaces
     * it.
     */
    private int footerStatus = 5;
    private String footerMessage = "";
    private Context context;
    private List<Foot_Goods_Local> browseList;
    private List<Foot_Goods_Local> invalidList;
    private OnBrowseItemClickListener onItemClickListener;
    private OnBrowseItemClickListener clearClickListener;
    /**
     * Only ever set to 0, in getItemViewType, so getGoodsAt indexes browseList by the raw
     * position.
     */
    private int itemOffset = 0;
    private Activity activity;

    /**
     * Leaves both lists null, so setBrowseData must run before the adapter is attached, because
     * getItemCount reads both sizes.
     */
    public RecBrowseGoodsListAdapter() {
    }

    public RecBrowseGoodsListAdapter(Activity activity,
                                     List<Foot_Goods_Local> browseList,
                                     List<Foot_Goods_Local> invalidList) {
        this.activity = activity;
        // Requires a non-null activity, and browseList must also be non-null, since its size is
        // logged below.
        this.context = this.activity.getApplicationContext();
        this.browseList = browseList;
        this.invalidList = invalidList;
        LogUtil.log("valid-->" + browseList.size());
    }

    @Override
    public int getItemCount() {
        // The two extra rows are the clear button and the footer.
        return invalidList.size() + browseList.size() + 2;
    }

    public void setFooterStatus(int status, String message) {
        footerStatus = status;
        // Rebinds every row, including the footer, which picks up the new status.
        notifyDataSetChanged();
        notifyItemChanged(invalidList.size() + 1);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof BrowseGoodsListVH) {
            if (position < browseList.size()) {
                Foot_Goods_Local bean = browseList.get(position);
                ((BrowseGoodsListVH) holder).setIsRecyclable(false);
                ((BrowseGoodsListVH) holder).bindData(bean);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.getAdapterPosition();
                        // Reports the position captured at bind time; the listener must be set
                        // first, since it is called without a null check.
                        onItemClickListener.onItemClick(v, position);
                    }
                });
            }
        } else if (holder instanceof BrowseGoodsListClearVH) {
            ((BrowseGoodsListClearVH) holder).setIsRecyclable(false);
            ((BrowseGoodsListClearVH) holder).bindClearState(invalidList, clearClickListener);
        } else if (holder instanceof BrowseGoodsListFailureVH) {
            // Invalid goods start one past the clear row: with b = 3, position 4 maps to
            // invalidList index 0.
            Foot_Goods_Local bean = invalidList.get(position - browseList.size() - 1);
            ((BrowseGoodsListFailureVH) holder).setIsRecyclable(false);
            ((BrowseGoodsListFailureVH) holder).bindData(bean);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.getAdapterPosition();
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).setStatus(footerStatus, footerMessage);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    public void setOnItemClickListener(OnBrowseItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setBrowseData(List<Foot_Goods_Local> browseList,
                              List<Foot_Goods_Local> invalidList) {
        this.browseList = browseList;
        this.invalidList = invalidList;
        notifyDataSetChanged();
    }

    public int getFooterStatus() {
        return footerStatus;
    }

    public Foot_Goods_Local getGoodsAt(int position) {
        // Positions from browseList.size() upward fall outside browseList and throw
        // IndexOutOfBoundsException.
        return browseList.get(position - itemOffset);
    }

    @Override
    public int getItemViewType(int position) {
        // Starts at -1, so a position that matches none of the branches below, the last one at b +
        // i + 1, becomes the footer row.
        int type = -1;
        if (position == browseList.size() + invalidList.size() + 2) {
            // footer
            type = -1;
        } else {
            if (position < browseList.size()) {
                type = GOODS_VALID;
                itemOffset = 0;
            } else if (position == browseList.size()) {
                type = BUTTON_CLEAR;
            } else if (browseList.size() < position
                    && position <= browseList.size() + invalidList.size()) {
                type = GOODS_INVALID;
            }
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        RecyclerView.ViewHolder holder = null;
        if (type == -1) {
            View itemView = View.inflate(viewGroup.getContext(), R.layout.layout_refresh_load_footer, null);
            holder = new FooterViewHolder(itemView, activity);
        } else if (type == GOODS_VALID) {
            View itemView = View.inflate(viewGroup.getContext(), R.layout.item_recycler_browse_goods_list, null);
            holder = new BrowseGoodsListVH(itemView, context);
        } else if (type == BUTTON_CLEAR) {
            View itemView = View.inflate(viewGroup.getContext(), R.layout.layout_browse_clear, null);
            holder = new BrowseGoodsListClearVH(itemView, activity);
        } else if (type == GOODS_INVALID) {
            // Valid and invalid goods share the same item layout and differ only in their holder
            // class.
            View itemView = View.inflate(viewGroup.getContext(), R.layout.item_recycler_browse_goods_list, null);
            holder = new BrowseGoodsListFailureVH(itemView, context);
        } else {
            View itemView = View.inflate(viewGroup.getContext(), R.layout.layout_browse_clear, null);
            holder = new BrowseGoodsListVH(itemView, context);
        }
        return holder;
    }

    public void setOnClearClickListener(OnBrowseItemClickListener listener) {
        this.clearClickListener = listener;
    }


    public interface OnBrowseItemClickListener {
        void onItemClick(View view, int position);
    }
}
