/*
 * Shows recommended goods as grid cells with square pictures in a RecyclerView. getItemCount()
 * reports goods.size(), and onCreateViewHolder inflates item_recycler_goods_list_grid into a
 * GoodsListViewHolder. onBindViewHolder takes the bean at position minus headerCount, fills the
 * cell through bindData and wires clicks to the OnItemClickListener. itemSize, fixed in the
 * constructor from the screen width, sizes every picture, and replaceData refills the same list in
 * place before calling notifyDataSetChanged().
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

public class GoodsDetailRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<GoodsNormalBean> goods;
    private Context context;
    private Activity activity;
    private int itemSize;
    private OnItemClickListener listener;
    /**
     * Starts at 0 and getItemViewType resets it to 0 on every call, so position - headerCount equals
     * position; e.g. position 3 reads goods.get(3).
     */
    private int headerCount = 0;

    /**
     * Shared across all binds, so it holds only the bean bound last, not the one belonging to a
     * given cell.
     */
    private GoodsNormalBean currentItem;

    /**
     * Leaves goods, context and itemSize unset, so getItemCount() or any bind throws on an instance built
     * this way.
     */
    public GoodsDetailRecommendAdapter() {
    }

    public GoodsDetailRecommendAdapter(Activity activity, List<GoodsNormalBean> goods) {
        this.activity = activity;
        this.goods = goods;
        this.context = this.activity.getApplicationContext();
        int deviceWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Integer division of the width; on a 1080-pixel-wide screen, with dpToPx returning 0 for
        // 0.0, each picture is 540 by 540.
        itemSize = (deviceWidth - DensityUtil.dpToPx(context, 0.0)) / 2;
        // A null goods list therefore fails here, at construction.
        System.out.println(goods.size());
    }


    @Override
    public int getItemCount() {
        return goods.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof GoodsListViewHolder) {
            currentItem = goods.get(position - headerCount);
            GoodsListViewHolder goodsListViewHolder = (GoodsListViewHolder) holder;
            goodsListViewHolder.setIsRecyclable(false);
            goodsListViewHolder.bindData(currentItem);
            // A new click listener replaces the old one on every bind. position is captured at
            // bind time, and listener must already be set through setOnItemClickListener or the
            // click throws.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    holder.getAdapterPosition();
                    listener.onItemClick(view, position);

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

    @Override
    public int getItemViewType(int position) {
        // Returns the position unchanged, so each row has its own view type: 0 for the first row,
        // 1 for the second, and so on.
        headerCount = 0;
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // For -1 or -2 no holder is made and null is returned; every other type inflates the grid
        // cell without attaching it to parent.
        if (viewType == -1 || viewType == -2) {

        } else {

            View view = View.inflate(parent.getContext(), R.layout.item_recycler_goods_list_grid, null);
            holder = new GoodsListViewHolder(view);

        }
        return holder;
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

        public void bindData(GoodsNormalBean goodsNormalBean) {
            // The cast requires the picture's parent in the item layout to be a RelativeLayout;
            // setting width and height both to itemSize keeps the picture square.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) item_normal_recycler_image_goods_pic.getLayoutParams();
            layoutParams.height = itemSize;
            layoutParams.width = itemSize;
            item_normal_recycler_image_goods_pic.setLayoutParams(layoutParams);
            PicLoader.load(context, goodsNormalBean.getImage(), item_normal_recycler_image_goods_pic);
            // is_new 为0时显示新品标记
            if (goodsNormalBean.getIs_new() == 0) {
                item_normal_recycler_linear_new_flag.setVisibility(View.VISIBLE);
            } else {
                item_normal_recycler_linear_new_flag.setVisibility(View.GONE);
            }
            // is_video 为1时显示视频标记
            if (goodsNormalBean.getIs_video() == 1) {
                item_normal_recycler_linear_video_tag.setVisibility(View.VISIBLE);
            } else {
                item_normal_recycler_linear_video_tag.setVisibility(View.GONE);
            }
            item_normal_recycler_tv_goods_coupon.setText(PriceFormatter.format(goodsNormalBean.getCoupon_value()));
            // getTitle() must be non-null, because trim() is called on it.
            item_normal_recycler_tv_goods_name.setText(goodsNormalBean.getTitle().trim());
            item_normal_recycler_tv_goods_price.setText(PriceFormatter.format(goodsNormalBean.getPrice()));
            item_normal_recycler_tv_sale_num.setText(goodsNormalBean.getSell_num());
            if (goodsNormalBean.getHuodong_type() == 4) {
                // huodong_type 为4时显示双十一标记和到手价
                item_normal_double_eleven_tag.setVisibility(View.VISIBLE);
                item_normal_recycler_tv_goods_price_tag.setText("到手");
            } else {

                item_normal_recycler_tv_goods_price_tag.setText("券后");
                item_normal_double_eleven_tag.setVisibility(View.GONE);

            }
        }
    }

    public GoodsNormalBean getGoodsAt(int position) {
        // Applies the same headerCount offset as binding, so the index matches the position the
        // click reports.
        return goods.get(position - headerCount);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    //刷新方法
    public void replaceData(List<GoodsNormalBean> list) {
        // Mutates goods in place, so the list given to the constructor changes too. Passing that
        // same list instance here empties it, because clear runs before addAll.
        goods.clear();
        goods.addAll(list);
        notifyDataSetChanged();
    }

}
