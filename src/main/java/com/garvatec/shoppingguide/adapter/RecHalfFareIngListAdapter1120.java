/*
 * Binds the goods of a running rush round to a RecyclerView, with one footer row after the last
 * goods row, and updates each goods row's hour, minute and second countdown on demand.
 * getItemViewType gives every goods row its adapter position as view type and the footer -2, and
 * onCreateViewHolder maps those types to goods or footer holders. onBindViewHolder applies one
 * fixed running arrangement, fills the picture, tags, price and sold volume, and stores each
 * holder once in viewHolders together with its list index. refreshCountdowns later walks that list
 * and writes each bean's countTime into its row. setGoodsList swaps the data and triggers a full
 * rebind.
 */
package com.garvatec.shoppingguide.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.adapter.holder.EveryRushListHeaderVH;
import com.garvatec.shoppingguide.adapter.holder.FooterViewHolder;
import com.garvatec.shoppingguide.model.EveryRushGoodsBean;
import com.garvatec.shoppingguide.util.common.DensityUtil;
import com.garvatec.shoppingguide.util.format.PriceFormatter;
import com.garvatec.shoppingguide.util.picload.PicLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for goods in a running rush round, followed by one footer row. Every goods row is drawn
 * in the running state regardless of countTime. The listener must be set before a row is tapped.
 */
public class RecHalfFareIngListAdapter1120 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read inside each row's click handler at tap time, so replacing it also affects rows that are
     * already bound.
     */
    private RushingItemClickListener listener;
    /**
     * Replaced by setGoodsList; bind, getGoodsItem and refreshCountdowns all index into whichever
     * list is current.
     */
    private List<EveryRushGoodsBean> goodsList;
    /**
     * Application context, used for row inflation, image loads, colours and the dp and
     * screen-width conversions.
     */
    private Context context;
    private Activity activity;
    /**
     * Set to 1 on every getItemViewType call and read only by the footer test there.
     */
    private int headerCount;
    /**
     * Only ever assigned 0, so the list index and the adapter position are the same in bind and in
     * getGoodsItem.
     */
    private int positionOffset;

    /**
     * Each bound goods holder, stored once; this adapter never removes entries, so holders for
     * rows that no longer exist stay here, which is why refreshCountdowns checks ranges.
     */
    public List<RushingItemViewHolder> viewHolders = new ArrayList<>();
    private Fragment fragment;

    /**
     * Callback for taps on goods rows; the footer's click handler does not call it.
     */
    public interface RushingItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * The list reference is stored as given; setGoodsList can replace it later.
     */
    public RecHalfFareIngListAdapter1120(Fragment fragment, Activity activity, List<EveryRushGoodsBean> goodsList) {
        this.fragment = fragment;
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.goodsList = goodsList;
    }

    /**
     * notifyDataSetChanged makes the RecyclerView rebind its rows, and each rebind records the
     * holder's index into the new list again.
     */
    public void setGoodsList(List<EveryRushGoodsBean> goodsList) {
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    /**
     * Maps an adapter position to its bean. Goods positions 0 to size()-1 are valid; the footer
     * position size() lies past the end of the list.
     */
    public EveryRushGoodsBean getGoodsItem(int position) {
        return goodsList.get(position - positionOffset);
    }

    public void setOnItemClickListener(RushingItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 刷新倒计时：每个已绑定的行显示其商品剩余的时、分、秒
     */
    public void refreshCountdowns() {
        // Only the digit text and the hour block's visibility change here; countTime is read,
        // never written, so the display moves only if the beans' countTime values change between
        // calls.
        for (RushingItemViewHolder holder : viewHolders) {
            // Skips holders whose stored index lies outside the current list, for example after
            // setGoodsList installs a shorter list than the one they were bound to.
            if (holder.position < 0 || holder.position >= goodsList.size()) {
                continue;
            }
            // A negative countTime is clamped to 0 and shows zeros. Example: 3725 gives hour 3725
            // / 3600 = 1, minute 3725 % 3600 / 60 = 125 / 60 = 2 and second 3725 % 60 = 5.
            long seconds = Math.max(0, goodsList.get(holder.position).getCountTime());
            int hour = (int) (seconds / 3600);
            // The hour block is hidden when the time is under one hour, so 3599 shows only minutes
            // 59 and seconds 59.
            holder.countdownHourLayout.setVisibility(hour == 0 ? View.GONE : View.VISIBLE);
            holder.countdownHourText.setText(PriceFormatter.formatTimeUnit(hour));
            holder.countdownMinuteText.setText(PriceFormatter.formatTimeUnit((int) (seconds % 3600 / 60)));
            holder.countdownSecondText.setText(PriceFormatter.formatTimeUnit((int) (seconds % 60)));
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, so an empty list still yields the footer alone.
        return goodsList.size() + 1;//正常的加载带底部view的条数
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Goods rows only; the footer branch is further down.
        if (holder instanceof RushingItemViewHolder) {
            final RushingItemViewHolder holder1 = (RushingItemViewHolder) holder;
            // Stores the index that refreshCountdowns later uses to find this row's bean.
            if (positionOffset == 0) {
                holder1.setPosition(position);
            } else {
                holder1.setPosition(position - positionOffset);//纠偏矫正position
            }
            // Each holder is added once; the contains() scan grows with the number of stored
            // holders.
            if (!viewHolders.contains(holder))
                viewHolders.add(holder1);


            EveryRushGoodsBean bean;
            if (positionOffset == 0) {
                bean = goodsList.get(position);
            } else {
                bean = goodsList.get(position - positionOffset);
            }
            // The literal string "null" counts as absent, like null and "", and then the progress
            // base and oval are hidden.
            if (bean.getRushRoundTag() != null && !bean.getRushRoundTag().equals("") && !bean.getRushRoundTag().equals("null")) {//有轮次tag才显示
                holder1.progressBaseLayout.setVisibility(View.VISIBLE);
                holder1.relativeOval.setVisibility(View.VISIBLE);
            } else {
                holder1.progressBaseLayout.setVisibility(View.GONE);
                holder1.relativeOval.setVisibility(View.GONE);
            }

            // These views get the same values on every bind: the right divider, running marks, and
            // progress bars 1 and 3 are shown, the countdown block is shown, and the round block
            // is hidden.
            holder1.viewRight.setVisibility(View.VISIBLE);
            holder1.viewMiddle.setVisibility(View.GONE);

            holder1.rushingIcon.setVisibility(View.VISIBLE);
            holder1.roundIngText.setVisibility(View.VISIBLE);

            holder1.progressBac1.setVisibility(View.VISIBLE);
            holder1.progressBac2.setVisibility(View.GONE);
            holder1.progressBac3.setVisibility(View.VISIBLE);

            holder1.countdownBaseLayout.setVisibility(View.VISIBLE);
            holder1.roundBaseLayout.setVisibility(View.GONE);

            // The cast requires progressBac3's parent in the goods layout to be a RelativeLayout.
            // The bar is 30 dp tall and as wide as the screen minus 20 dp; if dpToPx(20) returned
            // 60 on a 1080-pixel screen, the width would be 1020.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder1.progressBac3.getLayoutParams();
            layoutParams.height = DensityUtil.dpToPx(context, 30.0);
            layoutParams.width = PriceFormatter.toInt(DensityUtil.getScreenWidth(context) - DensityUtil.dpToPx(context, 20.0));
            holder1.progressBac3.setLayoutParams(layoutParams);
            // Only the label is set at bind; the digits and the hour block's visibility come from
            // refreshCountdowns.
            holder1.countRemindText.setText("距福利结束还剩");

            holder1.roundTagText.setText(bean.getRushRoundTag());

            // The status button always gets the running background, white text and the running
            // icon.
            holder1.statusLayout.setBackgroundResource(R.drawable.shape_radius_every_ing);
            holder1.statusText.setText("现在抢");
            holder1.statusText.setTextColor(context.getResources().getColor(R.color.color_white));
            holder1.statusIngIcon.setVisibility(View.VISIBLE);

            // The picture goes through PicLoader; the tag icons below are loaded through Glide
            // from drawable resources.
            PicLoader.load(context, bean.getPic_url(), holder1.goodsPicView);
            // Types "3" and "2" load their own icon; any other value leaves the icon visible
            // without loading one here.
            if (bean.getActivity_type().equals("3")) {
                holder1.goodsTag1Icon.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.icon_ju).into(holder1.goodsTag1Icon);
            } else if (bean.getActivity_type().equals("2")) {
                holder1.goodsTag1Icon.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.icon_qiang).into(holder1.goodsTag1Icon);
            } else {
                holder1.goodsTag1Icon.setVisibility(View.VISIBLE);
            }
            holder1.goodsNameText.setText(bean.getName());
            // The same null, empty or "null" rule applies here. The second tag also needs
            // getHd_leixing() to equal "1", "2" or "3"; otherwise, null included, it stays hidden.
            if (bean.getYijuhua() != null && !bean.getYijuhua().equals("") && !bean.getYijuhua().equals("null")) {
                if ("1".equals(bean.getHd_leixing())) {
                    holder1.goodsTag2Layout.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.icon_every_item_time).into(holder1.goodsTag2Icon);
                    holder1.goodsTag2Text.setText(bean.getYijuhua());
                } else if ("2".equals(bean.getHd_leixing())) {
                    holder1.goodsTag2Layout.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.icon_every_item_cart).into(holder1.goodsTag2Icon);
                    holder1.goodsTag2Text.setText(bean.getYijuhua());
                } else if ("3".equals(bean.getHd_leixing())) {
                    holder1.goodsTag2Layout.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.icon_every_item_gift).into(holder1.goodsTag2Icon);
                    holder1.goodsTag2Text.setText(bean.getYijuhua());
                } else {
                    holder1.goodsTag2Layout.setVisibility(View.GONE);
                }
            } else {
                holder1.goodsTag2Layout.setVisibility(View.GONE);
            }
            // Same absent rule as the round tag; otherwise the text is shown as-is.
            if (bean.getSubstract() != null && !bean.getSubstract().equals("") && !bean.getSubstract().equals("null")) {
                holder1.goodsTag3Layout.setVisibility(View.VISIBLE);
                holder1.goodsTag3Text.setText(bean.getSubstract());
            } else {
                holder1.goodsTag3Layout.setVisibility(View.GONE);
            }
            // Price and sold count both pass through PriceFormatter.format.
            holder1.goodsPriceText.setText(PriceFormatter.format(bean.getSale_price()));
            holder1.soldVolumeText.setText(PriceFormatter.format(bean.getItem_sold_num()));
            // A fresh listener replaces the previous one on every bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This local shadows the bind parameter. The position reported is whatever
                    // holder.getAdapterPosition() returns when the click happens, not the value captured at bind
                    // time.
                    int position = holder.getAdapterPosition();
                    listener.onItemClick(v, position);
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footer = (FooterViewHolder) holder;
            // The footer's status is reset to the same fixed code with empty text on every bind.
            footer.setStatus(10, "");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.getAdapterPosition();
                }
            });
        }
    }

    /**
     * The field initializers run after super(itemView), so each lookup sees the inflated row; any
     * id missing from the goods layout leaves a null field that fails when a bind or refresh
     * touches it.
     */
    class RushingItemViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout baseLayout = (RelativeLayout) itemView.findViewById(R.id.item_relative_every_rush_base);
        RelativeLayout progressBaseLayout = (RelativeLayout) itemView.findViewById(R.id.item_relative_every_rush_progress_base);
        RelativeLayout relativeOval = (RelativeLayout) itemView.findViewById(R.id.item_relative_every_rush_oval);
        View progressBac1 = itemView.findViewById(R.id.item_every_rush_progress_bac1);
        View progressBac2 = itemView.findViewById(R.id.item_every_rush_progress_bac2);
        View progressBac3 = itemView.findViewById(R.id.item_every_rush_progress_bac3);
        View viewLeft = itemView.findViewById(R.id.item_view_left);
        View viewMiddle = itemView.findViewById(R.id.item_view_middle);
        View viewRight = itemView.findViewById(R.id.item_view_right);

        LinearLayout roundBaseLayout = (LinearLayout) itemView.findViewById(R.id.item_linear_round_base);
        ImageView rushingIcon = (ImageView) itemView.findViewById(R.id.item_iv_rushing_icon);
        TextView roundTagText = (TextView) itemView.findViewById(R.id.item_tv_round_tag);
        TextView roundIngText = (TextView) itemView.findViewById(R.id.item_tv_round_ing);

        LinearLayout countdownBaseLayout = (LinearLayout) itemView.findViewById(R.id.item_linear_countdown_base);
        TextView countRemindText = (TextView) itemView.findViewById(R.id.item_tv_count_remind);
        LinearLayout countdownHourLayout = (LinearLayout) itemView.findViewById(R.id.item_linear_countdown_hour);
        TextView countdownHourText = (TextView) itemView.findViewById(R.id.item_countdown_view_tv_hour);
        LinearLayout countdownMinuteLayout = (LinearLayout) itemView.findViewById(R.id.item_linear_countdown_minute);
        TextView countdownMinuteText = (TextView) itemView.findViewById(R.id.item_countdown_view_tv_minute);
        LinearLayout countdownSecondLayout = (LinearLayout) itemView.findViewById(R.id.item_linear_countdown_second);
        TextView countdownSecondText = (TextView) itemView.findViewById(R.id.item_countdown_view_tv_second);

        ImageView goodsPicView = (ImageView) itemView.findViewById(R.id.item_img_every_rush_goods_pic);
        ImageView goodsTag1Icon = (ImageView) itemView.findViewById(R.id.item_img_every_rush_goods_tag1);
        TextView goodsNameText = (TextView) itemView.findViewById(R.id.item_tv_every_rush_goods_name);
        LinearLayout goodsTag2Layout = (LinearLayout) itemView.findViewById(R.id.item_linear_every_rush_goods_tag2);
        ImageView goodsTag2Icon = (ImageView) itemView.findViewById(R.id.item_img_every_rush_goods_tag2);
        TextView goodsTag2Text = (TextView) itemView.findViewById(R.id.item_tv_every_rush_goods_tag2);
        LinearLayout goodsTag3Layout = (LinearLayout) itemView.findViewById(R.id.item_linear_every_rush_goods_tag3);
        TextView goodsTag3Text = (TextView) itemView.findViewById(R.id.item_tv_every_rush_goods_tag3);
        TextView goodsPriceText = (TextView) itemView.findViewById(R.id.item_tv_every_rush_goods_price);
        LinearLayout soldVolumeLayout = (LinearLayout) itemView.findViewById(R.id.item_linear_every_rush_goods_sold_volume);
        TextView soldVolumeText = (TextView) itemView.findViewById(R.id.item_tv_every_rush_goods_sold_volume);
        LinearLayout statusLayout = (LinearLayout) itemView.findViewById(R.id.item_linear_every_rush_goods_status);
        TextView statusText = (TextView) itemView.findViewById(R.id.item_tv_every_rush_goods_status);
        ImageView statusIngIcon = (ImageView) itemView.findViewById(R.id.item_img_every_rush_goods_status_ing);

        /**
         * List index from the last bind; code in the outer class, such as refreshCountdowns, reads
         * this private field directly.
         */
        private int position;

        private void setPosition(int position) {
            this.position = position;
        }

        public RushingItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    // each position is its own view type; -2 marks the footer
    @Override
    public int getItemViewType(int position) {
        // With headerCount fixed at 1, the test becomes position == goodsList.size(): with 4
        // goods, positions 0 to 3 keep their number as type and position 4 becomes -2.
        headerCount = 1;
        if (headerCount + position == goodsList.size() + 1) {
            position = -2;
        } else {
            positionOffset = 0;
        }
        // Because holders are pooled by view type, a goods holder is reused only at its own
        // position, so the index stored in viewHolders stays tied to one row until the list
        // changes.
        return position;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        // View type -1 builds a header holder, inflated without a parent like the footer.
        if (viewType == -1) {//头布局
            View view = View.inflate(parent.getContext(), R.layout.item_head_every_list, null);
            holder = new EveryRushListHeaderVH(view, activity);
        } else if (viewType == -2) {//尾布局
            // With a null root, the layout_ attributes on the footer layout's root view are not
            // applied.
            View view = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);//找到尾布局
            holder = new FooterViewHolder(view, activity);
        } else {
            // Inflated against parent without attaching, so the XML root's layout params are kept.
            View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_half_fare_ing, parent, false);
            holder = new RushingItemViewHolder(view);
        }

        return holder;
    }
}
