/*
 * Shows the goods of one category as a two-column grid under two full-width headers, a category
 * picture and a sort-order bar, followed by a footer row. With n goods, position 0 is the picture
 * (type -1), 1 is the sort bar (-2), 2 to n+1 are cells (0) and n+2 is the footer (-3); for odd n,
 * position n+3 is a filler. getItemViewType sets headerOffset and footerOffset, which binding,
 * getGoodsAt and the span lookup then read. The chosen sort tag is stored per category through
 * GoodsListOrderByDao: loadOrderBy restores it into the sort bar, and picking a tag saves it and reloads the
 * list.
 */
package com.garvatec.shoppingguide.adapter;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.database.source.GoodsListOrderByDataSource;
import com.garvatec.shoppingguide.database.GoodsListOrderByDao;
import com.garvatec.shoppingguide.adapter.holder.FixFooterViewHolder;
import com.garvatec.shoppingguide.adapter.holder.FooterViewHolder;
import com.garvatec.shoppingguide.adapter.holder.GoodsListGridVH;
import com.garvatec.shoppingguide.adapter.holder.TodayCategoryListHeader1VH;
import com.garvatec.shoppingguide.adapter.holder.TodayCategoryListHeader2VH;
import com.garvatec.shoppingguide.model.GoodsNormalBean;
import com.garvatec.shoppingguide.model.db.Goods_List_Order_By;
import com.garvatec.shoppingguide.presenter.fpresenter.TodayCategoryPresenterImpl;
import com.garvatec.shoppingguide.ui.widget.GoodsListOrderByView;
import com.garvatec.shoppingguide.util.log.LogUtil;

import java.util.List;

/**
 *
 * 今日上新分类列表Adapter
 *
 */

public class RecTodayCategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Becomes 2 once getItemViewType meets a cell, so position 2 maps to goods.get(0); it stays 0
	 * until then.
	 */
	private int headerOffset = 0;
	private int footerStatus = 5;//上拉加载空尾时需用到
	/**
	 * 1 for an even list and 2 for an odd one, matching how many rows getItemCount counts from the
	 * footer onward.
	 */
	private int footerOffset = 0;

	private Activity activity;
	private Context context;
	private List<GoodsNormalBean> goods;
	private OnItemClickListener itemClickListener;


	private TodayCategoryPresenterImpl presenter;


	private String categoryDesc;

	/**
	 * Builds the key cid_<categoryId> under which this category's sort tag is stored.
	 */
	private String categoryId;

	private GoodsListOrderByDataSource listOrderByDao;
	public RecTodayCategoryListAdapter() {

	}

	public RecTodayCategoryListAdapter(Activity activity, TodayCategoryPresenterImpl presenter, String categoryId, List<GoodsNormalBean> goods, String categoryDesc) {
		this.activity = activity;
		this.context = this.activity.getApplicationContext();
		this.goods = goods;
		this.categoryDesc = categoryDesc;
		this.presenter = presenter;
		this.categoryId = categoryId;
		listOrderByDao = new GoodsListOrderByDao();
	}

	/**
	 * Reads the stored row for this category and, if its tag is not null, selects that tag in
	 * orderView; with no row, the view keeps its current selection.
	 */
	private void loadOrderBy(GoodsListOrderByView orderView){
		/**
		 * 判断是否存有排序参数
		 */
		// Starts as an empty bean so the debug log at the end has an object to read when the query
		// finds nothing.
		Goods_List_Order_By goodsListOrderBy = new Goods_List_Order_By();
		List<Goods_List_Order_By> orderByList = listOrderByDao.queryWhereOrder("goods_list='cid_"+categoryId+"'","id");
		if (orderByList.size()>0){
			goodsListOrderBy = orderByList.get(0);
			if (goodsListOrderBy.getListOrderBy()!=null){
				if (!orderView.getOrderTag().equals(goodsListOrderBy.getListOrderBy())){

				}
				orderView.setOrderTagSelected(goodsListOrderBy.getListOrderBy());
			}
		}
		LogUtil.log("goodsListOrderByList-adapter-Find>"+goodsListOrderBy.getListOrderBy());
	}

	/**
	 * Writes the selected tag into the list_order_by column of this category's row, then calls the
	 * presenter's loadGoodsList with 70003, so the list is fetched again only after the tag is
	 * stored.
	 */
	private void saveOrderBy(String orderTag) {
		LogUtil.log("goodsListOrderByList-setData-set>"+orderTag);
		String list_name = "goods_list='cid_"+categoryId+"'";
		ContentValues cv = new ContentValues();
		cv.put("list_order_by",orderTag);
		listOrderByDao.updateWhere(cv,list_name);
		presenter.loadGoodsList(70003);
	}

	@Override
	public int getItemCount() {
		// Example: 4 goods give 7 rows (2 headers, 4 cells and a footer), and 3 goods also give 7
		// rows (2 headers, 3 cells, a footer and a filler).
		if (goods.size()%2 ==0) {
			return goods.size()+3;
		}else {
			return goods.size()+4;
		}
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

		if (holder instanceof GoodsListGridVH) {

			final GoodsNormalBean goodsItem = goods.get(position - headerOffset);
			GoodsListGridVH goodsListGridVH = (GoodsListGridVH) holder;

			goodsListGridVH.setIsRecyclable(false);
			goodsListGridVH.bindData(goodsItem);
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Reports holder.getAdapterPosition() read at tap time, not the position captured when binding.
					itemClickListener.onItemClick(view, holder.getAdapterPosition());
				}
			});


		} else if (holder instanceof TodayCategoryListHeader1VH) {

			final TodayCategoryListHeader1VH header1ViewHolder = (TodayCategoryListHeader1VH) holder;

			header1ViewHolder.bindImage(categoryDesc);

			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

				}
			});


		}   else if (holder instanceof TodayCategoryListHeader2VH) {
            final TodayCategoryListHeader2VH header2ViewHolder = (TodayCategoryListHeader2VH) holder;
            header2ViewHolder.showOrderView();
        }  else if (holder instanceof FooterViewHolder){

			FooterViewHolder footerViewHolder = (FooterViewHolder) holder;

			footerViewHolder.setStatus(footerStatus, "");
			holder.itemView.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {

				}
			});

		}
		// Every row, of any type, gets its position as text, for example "5".
		holder.itemView.setContentDescription(""+position);
	}

	/**
	 * 网格布局时两个头部和底部视图占满整行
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
					// The two headers and the footer take span 2; with 4 goods that is positions
					// 0, 1 and 6, since 1 + 6 equals the 7 rows.
					if ((position==0)||(position==1)||((footerOffset + position )== getItemCount())){
						return 2;
					} else {
						return 1;
					}
				}
			});
		}
	}

	public void setItemClickListener(OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	public void appendGoods(List<GoodsNormalBean> moreGoods) {
		for (GoodsNormalBean item : moreGoods) {
			final int position = goods.size();
			this.goods.add(item);
			// position + 2 is the new item's adapter position after the two headers; appending to
			// 4 goods calls notifyItemInserted(6), and index 4 now sits at position 6.
			notifyItemInserted(position + 2);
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
            if (position==0){
                viewType = -1;
            } else if (position==1) {
                viewType = -2;
            } else if ((footerOffset + position )== getItemCount()) {
				viewType = -3;
			} else if ((1<position) && (position <= goods.size()+1)) {
				headerOffset =2;
				viewType = 0;
			} else {
				viewType = position;
			}
		}else {
			footerOffset =2;
			if (position==0){
				viewType = -1;
			} else if (position==1) {
				viewType = -2;
			} else if ((footerOffset + position )== getItemCount()) {
				viewType = -3;
			} else if ((1<position) && (position <= goods.size()+1)) {
				headerOffset =2;
				viewType = 0;
			} else {
				// Only the odd-case filler at n+3 lands here, for example type 6 for 3 goods.
				viewType = position;
			}
		}
		return viewType;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder = null;
		// -1 is the category picture, -2 the sort bar, -3 the footer, 0 a goods cell, and any
		// other type a FixFooterViewHolder on the footer layout.
		if (viewType == -1) {
			View view = View.inflate(parent.getContext(), R.layout.item_head_category_descpic, null);
			holder = new TodayCategoryListHeader1VH(view, activity);
		}
        else if (viewType == -2) {
            View view = View.inflate(parent.getContext(), R.layout.item_tab_order_by, null);
            holder = new TodayCategoryListHeader2VH(view, activity);
        }else if (viewType == -3) {
			//注意layout_refresh_load_footer这个布局文件
			View view = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
			holder = new FooterViewHolder(view, activity);
		}else if (viewType == 0) {
			View view = View.inflate(parent.getContext(), R.layout.item_recycler_goods_list_grid, null);
			holder = new GoodsListGridVH(view, context);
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
        // Handles only the sort-bar holder: the stored tag is restored first, then a listener is
        // attached so that each later pick goes through saveOrderBy.
        if (holder instanceof TodayCategoryListHeader2VH) {
			TodayCategoryListHeader2VH todayCategoryListHeader2VH = (TodayCategoryListHeader2VH) holder;
			loadOrderBy(todayCategoryListHeader2VH.orderView);
			todayCategoryListHeader2VH.orderView.setOnOrderTagSelectedListener(new GoodsListOrderByView.OnOrderTagSelectedListener(){
				@Override
				public void onOrderTagSelected(String orderTag) {
					saveOrderBy(orderTag);
				}
			});
		}
	}

	@Override
	public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {

	}

	public void setFooterStatus(int footerStatus) {
		this.footerStatus = footerStatus;
		// goods.size() + 2 is the footer's position, for example 6 for 4 goods.
		notifyItemChanged(goods.size()+ 2);
	}


	public GoodsNormalBean getGoodsAt(int position) {
		// Valid only for cell positions 2 to n+1 once headerOffset is 2; a header position gives a
		// negative index and throws.
		return goods.get(position - headerOffset);
	}


	public interface OnItemClickListener {

		void onItemClick(View view, int position);

	}
}
