/*
 * Shows a list of goods as grid cells in a RecyclerView, each with a square picture half the
 * screen width. getItemViewType returns the position itself, so onCreateViewHolder inflates a
 * separate GoodsListViewHolder for every position. onBindViewHolder turns the position into a list
 * index by subtracting headerOffset, which getItemViewType keeps at 0. It then fills the holder
 * through bindGoods and attaches a click handler that passes the bound position to the
 * RecommendGoodsItemClickListener, which must be set before the first tap.
 */
package com.garvatec.shoppingguide.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.model.GoodsNormalBean;
import com.garvatec.shoppingguide.util.common.DensityUtil;
import com.garvatec.shoppingguide.util.format.PriceFormatter;
import com.garvatec.shoppingguide.util.picload.PicLoader;

import java.util.List;

/**
 *
 * 搜索推荐商品列表Adapter
 *
 */
public class RecSearchRecommendGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Called from every cell's click handler with no null check, so it has to be set before a cell
	 * is tapped.
	 */
	private RecommendGoodsItemClickListener itemClickListener;

	/**
	 * Overwritten with the item of each onBindViewHolder call, so it holds no per-row meaning
	 * between calls.
	 */
	private GoodsNormalBean currentGoods;

	private Activity activity;
	private Context context;
	/**
	 * Side of each square goods picture in pixels, fixed at construction as screen width minus
	 * dpToPx(context, 0.0), halved; a 1080-pixel-wide screen gives 540 when that dpToPx term is 0.
	 */
	private int imageSize;

	/**
	 * The caller's list itself, not a copy, so items the caller adds appear once the adapter is
	 * notified.
	 */
	private List<GoodsNormalBean> goodsList;
	/**
	 * Subtracted from adapter positions to get list indexes; getItemViewType resets it to 0 on
	 * every call.
	 */
	private int headerOffset = 0;

	public RecSearchRecommendGoodsListAdapter() {
	}

	public RecSearchRecommendGoodsListAdapter(Activity activity, List<GoodsNormalBean> goodsList) {
		this.activity = activity;
		this.goodsList = goodsList;
		this.context = activity.getApplicationContext();
		this.imageSize = (context.getResources().getDisplayMetrics().widthPixels - DensityUtil
			.dpToPx(context, 0.0)) / 2;
		System.out.println(goodsList.size());
	}

	@Override
	public int getItemCount() {
		return goodsList.size();
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		if (holder instanceof GoodsListViewHolder) {

			currentGoods = goodsList.get(position
				- headerOffset);
			final GoodsListViewHolder goodsListViewHolder = (GoodsListViewHolder) holder;

			// Keeps the holder from being recycled, so each position keeps the views it was bound
			// with.
			goodsListViewHolder.setIsRecyclable(false);
			goodsListViewHolder.bindGoods(currentGoods);
			// A fresh handler is attached on every bind and captures this call's position, which
			// is the value onItemClick receives.
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					holder.getAdapterPosition();
					itemClickListener.onItemClick(view, position);
				}
			});

		}
	}

	public void setOnItemClickListener(RecommendGoodsItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	@Override
	public int getItemViewType(int position) {
		// Every position is its own view type, for example positions 0, 1 and 2 give types 0, 1
		// and 2, so a holder is never shared between positions.
		headerOffset = 0;
		return position;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holderViewType = null;

		// Types -1 and -2 get null, but getItemViewType here only yields non-negative positions,
		// so every row gets a GoodsListViewHolder.
		if (viewType != -1 && viewType != -2) {
			View view = View.inflate(parent.getContext(), R.layout.item_recycler_goods_list_grid, null);
			holderViewType = new GoodsListViewHolder(view);
		}
		return holderViewType;
	}

	@Override
	public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {

	}

	@Override
	public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {

	}

	/**
	 * Uses the same index mapping as onBindViewHolder; a position at or past the list size throws
	 * IndexOutOfBoundsException.
	 */
	public GoodsNormalBean getGoods(int position) {
		return goodsList.get(position - headerOffset);
	}

	class GoodsListViewHolder extends RecyclerView.ViewHolder {

		@Bind(R.id.item_normal_recycler_image_goods_pic)
		ImageView item_normal_recycler_image_goods_pic;

		@Bind(R.id.item_normal_double_eleven_tag)
		ImageView item_normal_double_eleven_tag;

		@Bind(R.id.item_normal_recycler_tv_goods_coupon)
		TextView item_normal_recycler_tv_goods_coupon;

		@Bind(R.id.item_normal_recycler_linear_new_flag)
		LinearLayout item_normal_recycler_linear_new_flag;

		@Bind(R.id.item_normal_recycler_linear_video_tag)
		LinearLayout item_normal_recycler_linear_video_tag;

		@Bind(R.id.item_normal_recycler_tv_goods_name)
		TextView item_normal_recycler_tv_goods_name;

		@Bind(R.id.item_normal_recycler_tv_goods_price)
		TextView item_normal_recycler_tv_goods_price;

		@Bind(R.id.item_normal_recycler_tv_goods_price_tag)
		TextView item_normal_recycler_tv_goods_price_tag;

		@Bind(R.id.item_normal_recycler_tv_sale_num)
		TextView item_normal_recycler_tv_sale_num;

		public GoodsListViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		/**
		 * Sets the picture to imageSize by imageSize before loading into it, then sets every flag
		 * and text on each call, so nothing from an earlier item is left behind.
		 */
		public void bindGoods(GoodsNormalBean goods) {

			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) item_normal_recycler_image_goods_pic.getLayoutParams();
			layoutParams.height = imageSize;
			layoutParams.width = imageSize;
			item_normal_recycler_image_goods_pic.setLayoutParams(layoutParams);

			PicLoader.load(context, goods.getImage(), item_normal_recycler_image_goods_pic);



			// The new-item flag shows when getIs_new() is 0 and is hidden for any other value.
			if (goods.getIs_new() == 0) {
				item_normal_recycler_linear_new_flag.setVisibility(View.VISIBLE);
			} else {
				item_normal_recycler_linear_new_flag.setVisibility(View.GONE);
			}

			if (goods.getIs_video() == 1) {
				item_normal_recycler_linear_video_tag.setVisibility(View.VISIBLE);
			} else {
				item_normal_recycler_linear_video_tag.setVisibility(View.GONE);
			}

			item_normal_recycler_tv_goods_coupon.setText(PriceFormatter.format(goods.getCoupon_value()));
			item_normal_recycler_tv_goods_name.setText(goods.getTitle().trim());
			item_normal_recycler_tv_goods_price.setText(PriceFormatter.format(goods.getPrice()));
			item_normal_recycler_tv_sale_num.setText(goods.getSell_num());
			int huodong_type = goods.getHuodong_type();
			// Activity type 4 shows the tag image and labels the price 到手; any other type hides
			// the tag and labels it 券后.
			if (huodong_type == 4) {
				item_normal_double_eleven_tag.setVisibility(View.VISIBLE);
				item_normal_recycler_tv_goods_price_tag.setText("到手");
			} else {
				item_normal_recycler_tv_goods_price_tag.setText("券后");
				item_normal_double_eleven_tag.setVisibility(View.GONE);
			}

		}
	}

	public interface RecommendGoodsItemClickListener {

		void onItemClick(View view, int position);

	}
}
