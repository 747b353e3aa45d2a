/*
 * Lists the goods of one rush-buy session under a banner row and above a load-state footer row.
 * The constructor and updateData store the banners, goods and server time that onBindViewHolder
 * passes to the holders. addData grows the same goods list and notifies only the inserted range.
 * Goods sit at adapter positions 1 to n, so getItem and click positions carry a one-row offset for
 * the banner. setFooterState stores the FooterViewHolder code and rebinds just the last row.
 */
package com.garvatec.shoppingguide.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.adapter.holder.FooterViewHolder;
import com.garvatec.shoppingguide.adapter.holder.RushBuyHeaderVH;
import com.garvatec.shoppingguide.adapter.holder.RushBuyListVH;
import com.garvatec.shoppingguide.model.RushBuyBannerBean;
import com.garvatec.shoppingguide.model.RushBuyGoodsBean;

import java.util.List;

/**
 * 限时抢购 - 单个场次的商品列表：第0行banner，其后是商品，最后一行footer
 */
public class RecRushBuyGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The header is -1, the footer -2 and goods 0. onBindViewHolder dispatches on holder class
     * rather than on these codes.
     */
    private static final int TYPE_HEADER = -1;
    private static final int TYPE_FOOTER = -2;
    private static final int TYPE_GOODS = 0;

    private Activity activity;
    private Context context;
    private List<RushBuyBannerBean> bannerList;
    private List<RushBuyGoodsBean> goodsList;
    /**
     * Passed with every goods item to bindGoods and changed only by updateData.
     */
    private long serverTime;
    /**
     * The footer code starts at 0 here, unlike the other list adapters, which start at 3.
     */
    private int footerState = 0;
    private OnItemClickListener onItemClickListener;

    public RecRushBuyGoodsListAdapter(Activity activity, List<RushBuyBannerBean> bannerList,
                                      List<RushBuyGoodsBean> goodsList, long serverTime) {
        this.activity = activity;
        // Goods holders get both this application context and the activity.
        this.context = activity.getApplicationContext();
        this.bannerList = bannerList;
        this.goodsList = goodsList;
        this.serverTime = serverTime;
    }

    @Override
    public int getItemCount() {
        // Adds one banner row and one footer row, so 5 goods give 7 rows and an empty list gives
        // 2.
        return goodsList.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        } else if (position == goodsList.size() + 1) {
            return TYPE_FOOTER;
        }
        return TYPE_GOODS;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // Inflated against the parent with attachToRoot false, so the layout's own width and
            // height params are kept. The footer below uses View.inflate with no parent instead.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rush_buy_header, parent, false);
            return new RushBuyHeaderVH(view, activity);
        } else if (viewType == TYPE_FOOTER) {
            View view = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            return new FooterViewHolder(view, activity);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_rush_buy_goods, parent, false);
        return new RushBuyListVH(view, context, activity);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RushBuyHeaderVH) {
            ((RushBuyHeaderVH) holder).bindBanners(bannerList);
        } else if (holder instanceof RushBuyListVH) {
            ((RushBuyListVH) holder).bindGoods(goodsList.get(position - 1), serverTime);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps are ignored until setOnItemClickListener has been called.
                    if (onItemClickListener != null) {
                        // The position is read at click time and includes the banner row. Pass it
                        // to getItem to get the goods.
                        onItemClickListener.onItemClick(view, holder.getAdapterPosition());
                    }
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).setStatus(footerState, "");
        }
    }

    /**
     * 刷新：替换banner、商品和服务器时间
     */
    public void updateData(List<RushBuyBannerBean> bannerList, List<RushBuyGoodsBean> goodsList, long serverTime) {
        this.bannerList = bannerList;
        this.goodsList = goodsList;
        this.serverTime = serverTime;
        // A full rebind, so the banner row also picks up the new bannerList.
        notifyDataSetChanged();
    }

    /**
     * 加载更多：追加到商品之后
     */
    public void addData(List<RushBuyGoodsBean> nextPage) {
        // With 6 goods and a next page of 4, the rows are inserted at positions 7 to 10 and the
        // footer moves to 11.
        int start = goodsList.size() + 1;
        goodsList.addAll(nextPage);
        notifyItemRangeInserted(start, nextPage.size());
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // The footer is at goodsList.size() + 1, the last position.
        notifyItemChanged(goodsList.size() + 1);
    }

    public int getFooterState() {
        return footerState;
    }

    /**
     * @param position 列表中的位置（含banner行）
     */
    public RushBuyGoodsBean getItem(int position) {
        // Subtracts 1 for the banner row, so position 0 must not be passed.
        return goodsList.get(position - 1);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }
}
