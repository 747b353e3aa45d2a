/*
 * Shows a list of GoodsNormalBean items as grid cells in a RecyclerView and reports taps to an
 * OnSearchItemClickListener. getItemViewType returns the position itself, so every row has its own
 * view type. onCreateViewHolder turns each such type into a SearchHeadGridViewHolder, which sizes
 * its image square and fills the cell from one bean. The adapter's context must be set before a
 * holder is created, since the holder constructor reads it.
 */
package com.garvatec.shoppingguide.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.model.GoodsNormalBean;
import com.garvatec.shoppingguide.util.common.DensityUtil;
import com.garvatec.shoppingguide.util.format.PriceFormatter;
import com.garvatec.shoppingguide.util.picload.PicLoader;

import java.util.List;

public class RecAdapterSearchHead
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is never changed from 0, so list indices equal adapter positions. Binding and getGoodsAt
     * both subtract it.
     */
    private int headCount = 0;
    /**
     * Held as given and replaced by setGoodsList.
     */
    private List<GoodsNormalBean> goodsList;
    private Context context;

    public RecAdapterSearchHead() {
    }

    public RecAdapterSearchHead(Context context, List<GoodsNormalBean> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }

    /**
     * Must be set before the first tap, since the click handler calls it without a null check.
     */
    private OnSearchItemClickListener listener;

    @Override
    public int getItemCount() {
        // A null list, as the no-arg constructor leaves it, fails here until setGoodsList is
        // called.
        return goodsList.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Only grid holders are ever created, so every row takes this branch.
        if (holder instanceof SearchHeadGridViewHolder) {
            GoodsNormalBean bean = goodsList.get(position - headCount);
            ((SearchHeadGridViewHolder) holder).bindGoods(bean);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so it reflects moves since binding; it is
                    // RecyclerView.NO_POSITION if the item is gone and a layout is pending.
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager mgr = recyclerView.getLayoutManager();
        if (mgr instanceof GridLayoutManager) {
            GridLayoutManager gridManager = ((GridLayoutManager) mgr);
            // Every position takes one span, so a two-column GridLayoutManager puts two cells on
            // each row.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return 1;
                }
            });
        }
    }

    public void setOnItemClickListener(OnSearchItemClickListener listener) {
        this.listener = listener;
    }

    public void setGoodsList(List<GoodsNormalBean> goodsList) {
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With one type per position, the recycled pool reuses a holder only for the same
        // position; for example, position 5 never reuses the holder made for position 4.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        RecyclerView.ViewHolder holder = null;
        if (context == null) {
            // The no-arg constructor gives no context; take the application context, the one
            // HeaderVHSearchGoods passes to the other constructor.
            context = viewGroup.getContext().getApplicationContext();
        }
        // Positions are never negative, so types -1 and -2 never occur here and every call builds
        // a grid holder.
        if (type != -1 && type != -2) {
            View itemView = View.inflate(viewGroup.getContext(), R.layout.item_recycler_goods_list_grid, null);
            holder = new SearchHeadGridViewHolder(itemView);
        }
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {

    }

    /**
     * Maps an adapter position, such as one passed to onItemClick, back to its bean; it throws
     * IndexOutOfBoundsException outside 0 to size - 1.
     */
    public GoodsNormalBean getGoodsAt(int position) {
        return goodsList.get(position - headCount);
    }

    public interface OnSearchItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 网格布局
     */
    class SearchHeadGridViewHolder extends RecyclerView.ViewHolder {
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

        private int imageSize;

        public SearchHeadGridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Takes the screen width minus dpToPx(context, 0.0) and halves it with integer
            // division; if that conversion gives 0, a width of 1080 or 1081 yields 540.
            imageSize = (context.getResources().getDisplayMetrics().widthPixels - DensityUtil.dpToPx(context, 0.0)) / 2;
        }

        public void bindGoods(GoodsNormalBean bean) {
            // The cast requires the image's parent in the grid layout to be a RelativeLayout, or a
            // ClassCastException is thrown.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams
                    ) item_normal_recycler_image_goods_pic.getLayoutParams();
            layoutParams.height = imageSize;
            layoutParams.width = imageSize;
            item_normal_recycler_image_goods_pic.setLayoutParams(layoutParams);
            PicLoader.load(context, bean.getImage(),
                    item_normal_recycler_image_goods_pic);
            String goods_tag_icon = bean.getGoods_tag_icon();
            // Both branches set the visibility, so rebinding this holder after setGoodsList keeps
            // no icon state from the earlier bean.
            if (!TextUtils.isEmpty(goods_tag_icon)) {
                item_normal_double_eleven_tag.setVisibility(View.VISIBLE);
                Glide.with(context).load(goods_tag_icon).into(item_normal_double_eleven_tag);
            } else {
                item_normal_double_eleven_tag.setVisibility(View.GONE);
            }
            // An empty tag clears the text, so a recycled cell does not keep the previous goods' tag.
            if (!TextUtils.isEmpty(bean.getPrice_tag())) {
                item_normal_recycler_tv_goods_price_tag.setText(bean.getPrice_tag());
            } else {
                item_normal_recycler_tv_goods_price_tag.setText("");
            }
            item_normal_recycler_tv_goods_coupon.setText(PriceFormatter.format(bean.getCoupon_value()));

            // The new flag shows only when getIs_new() returns 0, and the video tag below only
            // when getIs_video() returns 1; any other value hides each.
            if (bean.getIs_new() == 0) {
                item_normal_recycler_linear_new_flag.setVisibility(View.VISIBLE);
            } else {
                item_normal_recycler_linear_new_flag.setVisibility(View.GONE);
            }

            if (bean.getIs_video() == 1) {
                item_normal_recycler_linear_video_tag.setVisibility(View.VISIBLE);
            } else {
                item_normal_recycler_linear_video_tag.setVisibility(View.GONE);
            }
            item_normal_recycler_tv_goods_name.setText(bean.getTitle());
            item_normal_recycler_tv_goods_price.setText(PriceFormatter.format(bean.getPrice()));
            // Appending "" passes the sale count as text; setText with a bare int would be read as
            // a string resource id.
            item_normal_recycler_tv_sale_num.setText(bean.getSell_num() + "");
        }
    }

    /**
     * 列表布局
     */
    class SearchHeadLinearViewHolder extends RecyclerView.ViewHolder {
        /**
         * RecAdapterSearchHead$SearchHeadLinearViewHolder$$ViewBinder fills these fields from the
         * ids below.
         */
        @Bind(R.id.item_recycler_goods_pic)
        ImageView item_recycler_goods_pic;
        @Bind(R.id.item_recycler_goods_price_youhui)
        TextView item_recycler_goods_price_youhui;
        @Bind(R.id.item_recycler_goods_name)
        TextView item_recycler_goods_name;

        @Bind(R.id.item_normal_recycler_linear_video_tag)
        LinearLayout item_normal_recycler_linear_video_tag;

        @Bind(R.id.item_recycler_goods_price1)
        TextView item_recycler_goods_price1;
        @Bind(R.id.item_recycler_goods_volume)
        TextView item_recycler_goods_volume;
        @Bind(R.id.item_recycler_linear_new_flag)
        LinearLayout item_recycler_linear_new_flag;

        protected SearchHeadLinearViewHolder() {
            super(null);
        }
    }
}
