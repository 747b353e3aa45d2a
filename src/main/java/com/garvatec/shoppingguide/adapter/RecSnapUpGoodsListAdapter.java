/*
 * Shows snap-up goods as two-column grid cells followed by one full-width footer row, with an
 * extra filler row when the count is odd. getItemCount and getItemViewType share one parity rule:
 * with n goods, positions 0 to n-1 are cells (type 0), position n is the footer (type -1), and for
 * odd n position n+1 is a filler. The span lookup installed in onAttachedToRecyclerView reads footerOffset, which only
 * getItemViewType writes, so it depends on getItemViewType having run for the current list size.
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
import com.garvatec.shoppingguide.adapter.holder.SnapUpGoodsListGridVH;
import com.garvatec.shoppingguide.adapter.holder.SnapUpGoodsListLinearVH;
import com.garvatec.shoppingguide.model.GoodsNormalBean;

import java.util.List;

/**
 *
 * 闪购列表Adapter
 *
 */

public class RecSnapUpGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Never set to anything but 0 in this class, so the list index always equals the adapter
	 * position.
	 */
	private int headerOffset = 0;
	/**
	 * Status value handed to FooterViewHolder.setStatus on each footer bind; replaced through
	 * setFooterStatus.
	 */
	private int footerStatus = 5;//上拉加载空尾时需用到
    /**
     * Distance from the footer position to getItemCount: 1 for an even list and 2 for an odd one.
     */
    private int footerOffset = 0;

	private Activity activity;
	private Context context;
	private List<GoodsNormalBean> goods;
	private OnItemClickListener itemClickListener;


	private static int footerViewType = 50001;


	public RecSnapUpGoodsListAdapter() {

	}

	public RecSnapUpGoodsListAdapter(Activity activity, List<GoodsNormalBean> goods) {
		this.activity = activity;
		this.context = this.activity.getApplicationContext();
		this.goods = goods;
	}

	@Override
	public int getItemCount() {
        // Example: 4 goods give 5 rows (4 cells and a footer), and 3 goods also give 5 rows (3
        // cells, a footer and a filler).
        if (goods.size() % 2 ==0) {
            return goods.size()+1;
        }else {
            return goods.size()+2;
        }
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

		if (holder instanceof SnapUpGoodsListGridVH) {

			final GoodsNormalBean goodsItem = goods.get(position - headerOffset);
			SnapUpGoodsListGridVH goodsListGridVH = (SnapUpGoodsListGridVH) holder;

			goodsListGridVH.setIsRecyclable(false);
			goodsListGridVH.bindData(goodsItem,position);
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Reports the value of holder.getAdapterPosition() read at tap time, not the position captured
					// when binding.
					itemClickListener.onItemClick(view, holder.getAdapterPosition());
				}
			});



		} else if (holder instanceof SnapUpGoodsListLinearVH) {
			
			final GoodsNormalBean goodsItem = goods.get(position - headerOffset);
			SnapUpGoodsListLinearVH goodsListLinearVH = (SnapUpGoodsListLinearVH) holder;

			goodsListLinearVH.setIsRecyclable(false);
			goodsListLinearVH.bindData(goodsItem,position);

			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					itemClickListener.onItemClick(view, holder.getAdapterPosition());
				}
			});

        } else if (holder instanceof FooterViewHolder){

           FooterViewHolder footerViewHolder = (FooterViewHolder) holder;

           // The footer shows the current footerStatus with empty text, and its click handler does
           // nothing.
           footerViewHolder.setStatus(footerStatus, "");
           holder.itemView.setOnClickListener(new View.OnClickListener(){
               @Override
               public void onClick(View v) {

               }
           });

        }
	}

    /**
     * 网格布局时底部视图占满整行
     */
	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		final RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();

        if (lm instanceof GridLayoutManager){
			final GridLayoutManager gridLayoutManager=(GridLayoutManager) lm;
			gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup(){
				@Override
				public int getSpanSize(int position) {
                    // Only the footer matches. With 4 goods, footerOffset 1 plus position 4 gives
                    // 5, equal to getItemCount, so that row takes span 2; the odd-case filler
                    // takes 1.
                    if ((footerOffset + position) == getItemCount()) {
                        return 2;
                    }else {
                        return 1;
                    }
				}
			});
		}
	}

	public void setItemClickListener(OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	/**
	 * Adds items one at a time to the caller's list and calls notifyItemInserted with each new
	 * item's adapter position, then announces the filler row that an odd count adds and an even
	 * count drops; appending two items to 4 goods inserts 4 and the filler 6, then inserts 5 and
	 * removes the filler, now at 7.
	 */
	public void appendGoods(List<GoodsNormalBean> moreGoods) {
		for (GoodsNormalBean item : moreGoods) {
			final int position = goods.size();
			this.goods.add(item);
            notifyItemInserted(position + headerOffset);
            if (position % 2 == 0) {
                notifyItemInserted(position + headerOffset + 2);
            } else {
                notifyItemRemoved(position + headerOffset + 2);
            }
        }
	}

    public int getFooterStatus() {
        return footerStatus;
    }

    @Override
	public int getItemViewType(int position) {
		int viewType;
        if (goods.size()%2 ==0) {
            footerOffset =1;
            // Checked before the cell range, because the footer position n also satisfies position
            // <= goods.size().
            if ((footerOffset + position) == getItemCount()) {
                viewType = -1;
            } else if (position <= goods.size()) {
                headerOffset = 0;
                viewType = 0;
            } else {
                // Reached only by the odd-case filler at n+1, whose type equals its position, for
                // example 4 for 3 goods.
                viewType = position;
            }
        }else {
            footerOffset =2;
            if ((footerOffset + position) == getItemCount()) {
                viewType = -1;
            } else if (position <= goods.size()) {
                headerOffset = 0;
                viewType = 0;
            } else {
                viewType = position;
            }
        }
		return viewType;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder = null;
		// Type -1 builds the footer, 0 a grid cell, and any other type a FixFooterViewHolder on
		// the same footer layout.
		if (viewType == -1) {
			//注意layout_refresh_load_footer这个布局文件
			View view = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
			holder = new FooterViewHolder(view, activity);
        } else if (viewType == 0) {
			View view = View.inflate(parent.getContext(), R.layout.item_recycler_snap_goods_list_grid, null);
			holder = new SnapUpGoodsListGridVH(view, context);
		} else {
            View view = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            holder = new FixFooterViewHolder(view, activity);
        }
		return holder;
	}

	public void setGoods(List<GoodsNormalBean> goods) {
		this.goods = goods;
		notifyDataSetChanged();
	}

	@Override
	public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
		
	}

	@Override
	public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {

	}

	public void setFooterStatus(int footerStatus) {
		this.footerStatus = footerStatus;
		// goods.size() is the footer's position for both parities, for example 4 for 4 goods and 3
		// for 3 goods.
		notifyItemChanged(goods.size());
	}

	public void setFooterViewType(int footerViewType) {
		this.footerViewType = footerViewType;
		notifyDataSetChanged();
	}

	public GoodsNormalBean getGoodsAt(int position) {
		return goods.get(position - headerOffset);
	}

	public interface OnItemClickListener {

		void onItemClick(View view, int position);

	}
}
