/*
 * Builds the coupon search result list from an exact result set (data) and a fuzzy one (dataDim),
 * choosing which fills the goods rows. setData keeps both lists for the header, copies the chosen
 * one into goodsList and rebinds everything; appendData grows that copy and notifies only the new
 * range. The GridLayoutManager captured when the adapter attaches decides, per call, whether goods
 * use the grid cell or the linear row holder. Goods occupy positions 1 to n, so getItem and click
 * positions subtract one for the header.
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
import com.garvatec.shoppingguide.adapter.holder.GoodsListGridVH;
import com.garvatec.shoppingguide.adapter.holder.GoodsListLinearVH;
import com.garvatec.shoppingguide.adapter.holder.HeaderVHSearchGoods;
import com.garvatec.shoppingguide.model.GoodsNormalBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜券结果列表Adapter. Position 0 is the header (HeaderVHSearchGoods): with fewer than 10 exact
 * results it shows them as a small grid and the list below holds the fuzzy results; with 10 or
 * more the header is hidden and the list holds the exact results. Next pages are appended to the
 * list. The last position is the load footer, whose state is a FooterViewHolder code. Goods show
 * as grid cells, or as rows while the list's grid has one column.
 */
public class RecSearchDtkGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The header is -2, the footer -1, grid goods 0 and linear rows 1. Only TYPE_GOODS gets a
     * single span; the other types span the full row.
     */
    private static final int TYPE_HEADER = -2;
    private static final int TYPE_FOOTER = -1;
    private static final int TYPE_GOODS = 0;
    private static final int TYPE_ROW = 1;

    private Activity activity;
    private Context context;
    private List<GoodsNormalBean> data;
    private List<GoodsNormalBean> dataDim;
    /**
     * A separate copy, so appended pages never change the data and dataDim lists handed to the
     * header.
     */
    private List<GoodsNormalBean> goodsList = new ArrayList<>();
    private int loadState = 3;
    private DtkGoodsItemClickListener itemClickListener;
    /**
     * Stays null until the adapter attaches to a RecyclerView whose layout manager is a
     * GridLayoutManager. Until then goods report TYPE_GOODS.
     */
    private GridLayoutManager gridLayoutManager;

    public interface DtkGoodsItemClickListener {
        void onItemClick(View view, int position);
    }

    public RecSearchDtkGoodsListAdapter(Activity activity, List<GoodsNormalBean> data, List<GoodsNormalBean> dataDim) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        // The constructor calls setData, so data and dataDim must not be null here.
        setData(data, dataDim);
    }

    public void setData(List<GoodsNormalBean> data, List<GoodsNormalBean> dataDim) {
        this.data = data;
        this.dataDim = dataDim;
        // The threshold is 10 exact results. With 12 exact results goodsList copies data; with 7
        // it copies dataDim, even if that list is empty.
        goodsList = new ArrayList<>(data.size() >= 10 ? data : dataDim);
        notifyDataSetChanged();
    }

    public void appendData(List<GoodsNormalBean> nextPage) {
        // Counts the header row: with 8 goods and a page of 5, the new rows go to positions 9 to
        // 13 and the footer moves to 14.
        int start = goodsList.size() + 1;
        goodsList.addAll(nextPage);
        notifyItemRangeInserted(start, nextPage.size());
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // getItemCount() - 1 is the footer position.
        notifyItemChanged(getItemCount() - 1);
    }

    public int getLoadState() {
        return loadState;
    }

    public GoodsNormalBean getItem(int position) {
        // Takes an adapter position and subtracts 1 for the header.
        return goodsList.get(position - 1);
    }

    public void setOnItemClickListener(DtkGoodsItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) layoutManager;
            // Kept so getItemViewType can read the current span count.
            gridLayoutManager = gridManager;
            // TYPE_ROW also falls into the full-span branch. With one span, every row is full
            // width anyway.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // header and footer take the whole row
                    return getItemViewType(position) == TYPE_GOODS ? 1 : gridManager.getSpanCount();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Adds the header and footer, so an empty goodsList still yields 2 rows.
        return goodsList.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        // Checked after the header test, so with no goods, position 0 is the header and position 1
        // the footer.
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        // Evaluated on every call, so the view type follows the span count the manager has at that
        // moment. A span count of 1 selects the linear row holder.
        return gridLayoutManager != null && gridLayoutManager.getSpanCount() == 1 ? TYPE_ROW : TYPE_GOODS;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View itemView = View.inflate(parent.getContext(), R.layout.layout_header_search_goods, null);
            return new HeaderVHSearchGoods(itemView, activity);
        } else if (viewType == TYPE_FOOTER) {
            View itemView = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            return new FooterViewHolder(itemView, activity);
        } else if (viewType == TYPE_ROW) {
            View itemView = View.inflate(parent.getContext(), R.layout.item_recycler_goods_list_linear, null);
            return new GoodsListLinearVH(itemView, context);
        }
        View itemView = View.inflate(parent.getContext(), R.layout.item_recycler_goods_list_grid, null);
        return new GoodsListGridVH(itemView, context);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The header gets both original result lists, not goodsList, and compares them itself.
        if (holder instanceof HeaderVHSearchGoods) {
            ((HeaderVHSearchGoods) holder).updateGoods(data, dataDim);
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).setStatus(loadState, "");
        } else {
            // Any goods holder that is not a grid cell is treated as the linear row, which matches
            // the two goods types onCreateViewHolder creates.
            if (holder instanceof GoodsListGridVH) {
                ((GoodsListGridVH) holder).bindData(getItem(position));
            } else {
                ((GoodsListLinearVH) holder).bindData(getItem(position));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        // The position includes the header offset. Pass it to getItem to get the
                        // goods.
                        itemClickListener.onItemClick(view, holder.getAdapterPosition());
                    }
                }
            });
        }
    }
}
