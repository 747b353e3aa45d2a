/*
 * Shows rush-sale goods in a RecyclerView: a banner header at position 0, one row per goods item,
 * and a footer at goods size plus 1. Each goods row's view type is its own position, so
 * onCreateViewHolder builds an EveryRushViewHolder for any type other than -1 and -2.
 * onBindViewHolder turns the item's count time into one of three state tags: ended, rushing or not
 * started. That tag decides which progress, countdown, label and status views show and what they
 * say. Goods taps go to an EveryRushItemClickListener with the adapter position.
 */
package com.garvatec.shoppingguide.adapter;

import android.app.Activity;
import android.content.Context;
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
import com.garvatec.shoppingguide.model.DdqBannerBean;
import com.garvatec.shoppingguide.model.EveryRushGoodsBean;
import com.garvatec.shoppingguide.util.format.PriceFormatter;
import com.garvatec.shoppingguide.util.picload.PicLoader;

import java.util.ArrayList;
import java.util.List;

public class RecEveryRushListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The view fields are field initializers, which Java runs after super(itemView) returns, so
     * itemView is already set when each findViewById call runs, once per holder.
     */
    class EveryRushViewHolder extends RecyclerView.ViewHolder {

        /**
         * The goods index set at each bind, equal to the adapter position minus goodsOffset.
         */
        private int position;

        public EveryRushViewHolder(View itemView) {
            super(itemView);
        }

        private void setPosition(int position) {
            this.position = position;
        }

        //进度条部分
        RelativeLayout progressBaseLayout = (RelativeLayout) itemView.findViewById(R.id.item_relative_every_rush_progress_base);
        RelativeLayout ovalLayout = (RelativeLayout) itemView.findViewById(R.id.item_relative_every_rush_oval);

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

        //倒计时部分
        LinearLayout countdownBaseLayout = (LinearLayout) itemView.findViewById(R.id.item_linear_countdown_base);
        TextView countRemindText = (TextView) itemView.findViewById(R.id.item_tv_count_remind);
        //倒计时集合
        LinearLayout countdownHourLayout = (LinearLayout) itemView.findViewById(R.id.item_linear_countdown_hour);
        TextView hourText = (TextView) itemView.findViewById(R.id.item_countdown_view_tv_hour);
        LinearLayout countdownMinuteLayout = (LinearLayout) itemView.findViewById(R.id.item_linear_countdown_minute);
        TextView minuteText = (TextView) itemView.findViewById(R.id.item_countdown_view_tv_minute);
        LinearLayout countdownSecondLayout = (LinearLayout) itemView.findViewById(R.id.item_linear_countdown_second);
        TextView secondText = (TextView) itemView.findViewById(R.id.item_countdown_view_tv_second);

        //商品信息部分
        ImageView goodsPicImage = (ImageView) itemView.findViewById(R.id.item_img_every_rush_goods_pic);
        ImageView goodsTag1Image = (ImageView) itemView.findViewById(R.id.item_img_every_rush_goods_tag1);
        TextView goodsNameText = (TextView) itemView.findViewById(R.id.item_tv_every_rush_goods_name);
        LinearLayout goodsTag2Layout = (LinearLayout) itemView.findViewById(R.id.item_linear_every_rush_goods_tag2);
        ImageView goodsTag2Image = (ImageView) itemView.findViewById(R.id.item_img_every_rush_goods_tag2);
        TextView goodsTag2Text = (TextView) itemView.findViewById(R.id.item_tv_every_rush_goods_tag2);
        LinearLayout goodsTag3Layout = (LinearLayout) itemView.findViewById(R.id.item_linear_every_rush_goods_tag3);
        TextView goodsTag3Text = (TextView) itemView.findViewById(R.id.item_tv_every_rush_goods_tag3);
        TextView goodsPriceText = (TextView) itemView.findViewById(R.id.item_tv_every_rush_goods_price);
        LinearLayout soldVolumeLayout = (LinearLayout) itemView.findViewById(R.id.item_linear_every_rush_goods_sold_volume);
        TextView soldVolumeText = (TextView) itemView.findViewById(R.id.item_tv_every_rush_goods_sold_volume);
        LinearLayout statusLayout = (LinearLayout) itemView.findViewById(R.id.item_linear_every_rush_goods_status);
        TextView statusText = (TextView) itemView.findViewById(R.id.item_tv_every_rush_goods_status);
        ImageView statusIcon = (ImageView) itemView.findViewById(R.id.item_img_every_rush_goods_status_ing);

    }


    /**
     * Both are set to 1 inside getItemViewType. goodsOffset stays 0 until a goods position has
     * been typed, and onBindViewHolder subtracts it from the adapter position.
     */
    private int firstItemOffset ;
    private int goodsOffset;
    private EveryRushItemClickListener clickListener;
    private Activity activity;
    private Context context;
    private List<DdqBannerBean> bannerList;
    private List<EveryRushGoodsBean> goodsList;
    /**
     * Each bound goods holder is added once, guarded by contains in onBindViewHolder. The list is
     * public, so code outside the adapter can reach the holders.
     */
    public List<EveryRushViewHolder> viewHolders = new ArrayList<>();

    public RecEveryRushListAdapter(Activity activity, List<DdqBannerBean> bannerList, List<EveryRushGoodsBean> goodsList) {
        this.activity = activity;
        // The application context serves resources, PicLoader and Glide in goods rows; the header
        // and footer holders receive the activity.
        this.context = activity.getApplicationContext();
        this.bannerList = bannerList;
        this.goodsList = goodsList;
    }

    public void setOnItemClickListener(EveryRushItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // Adds one header row and one footer row. An empty list still gives 2 rows, with the
        // header at 0 and the footer at 1.
        return goodsList.size() + 2;
    }

    //Item类型标识
    @Override
    public int getItemViewType(int position) {
        firstItemOffset = 1 ;
        if (position == 0) {
            return -1;
        } else if (firstItemOffset + position == goodsList.size() + 2) {
            return -2;
        } else {
            goodsOffset = 1 ;
            // Returning the position makes every goods row its own view type, so RecyclerView
            // hands a pooled holder back only to the position it was created for.
            return position;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EveryRushViewHolder) {
            EveryRushViewHolder viewHolder = ((EveryRushViewHolder) holder);
            // Adapter position 1 becomes goods index 0.
            viewHolder.setPosition(position - goodsOffset);
            // viewHolders grows by one entry per distinct holder, and a holder that is bound again
            // is not added twice.
            if (!viewHolders.contains(viewHolder)) {
                viewHolders.add(viewHolder);
            }
            final EveryRushGoodsBean item = goodsList.get(position - goodsOffset);

            //场次标签是否显示
            if (null == item.getRushRoundTag() || item.getRushRoundTag().equals("") || item.getRushRoundTag().equals("null")) {
                // A null, empty or literal "null" round tag hides both the progress and oval
                // layouts; any other value shows them.
                viewHolder.progressBaseLayout.setVisibility(View.GONE);
                viewHolder.ovalLayout.setVisibility(View.GONE);

            } else {
                viewHolder.progressBaseLayout.setVisibility(View.VISIBLE);
                viewHolder.ovalLayout.setVisibility(View.VISIBLE);

            }


            //设置进度条显示状态
            long distanceToAll = item.getCountTime();
            // The thresholds split count time into three tags for the branches below: below -3600
            // is ended, above 10 is not started, and -3600 to 10 inclusive is rushing. For
            // example, -4000 gives 10000001, -3600 and 0 give 10000002, and 11 gives 10000003. The
            // tag is written back onto the item on every bind.
            if (distanceToAll < -3600) {
                item.setCountTag(10000001);
            } else if (distanceToAll > 10) {
                item.setCountTag(10000003);
            } else {
                item.setCountTag(10000002);
            }

            //控件显示隐藏处理
            if (item.getCountTag() == 10000001) {
                //已结束
                viewHolder.progressBac3.setVisibility(View.GONE);
                // This branch and the other two set the same views: progressBac3, viewRight,
                // viewMiddle, the countdown, the rushing icon, both round texts, sold volume and
                // the status parts. A holder bound again therefore keeps nothing from its earlier
                // state, and a view toggled in one branch needs setting in all three.
                viewHolder.viewRight.setVisibility(View.VISIBLE);
                viewHolder.viewMiddle.setVisibility(View.GONE);

                //倒计时隐藏
                viewHolder.countdownBaseLayout.setVisibility(View.GONE);

                // 正在抢购中图标隐藏
                viewHolder.rushingIcon.setVisibility(View.GONE);
                // Only the ended state appends " 场" to the round tag; the other two show the tag
                // as it is.
                viewHolder.roundTagText.setText(item.getRushRoundTag() + " 场");
                // 去抢购标签隐藏
                viewHolder.roundIngText.setVisibility(View.GONE);
                // 场次标签显示
                viewHolder.roundBaseLayout.setVisibility(View.VISIBLE);
                //已抢量显示
                viewHolder.soldVolumeLayout.setVisibility(View.VISIBLE);
                viewHolder.statusLayout.setBackgroundResource(R.drawable.shape_radius_every_started);
                viewHolder.statusText.setText("去购买");
                viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.color_big_title));
                viewHolder.statusIcon.setVisibility(View.GONE);


            } else if (item.getCountTag() == 10000002) {
                //正在抢购中
               viewHolder.progressBac3.setVisibility(View.VISIBLE);
               viewHolder.viewRight.setVisibility(View.GONE);
               viewHolder.viewMiddle.setVisibility(View.GONE);

                viewHolder.rushingIcon.setVisibility(View.VISIBLE);
                viewHolder.roundIngText.setVisibility(View.VISIBLE);

                //倒计时隐藏
                viewHolder.countdownBaseLayout.setVisibility(View.GONE);
                // 场次标签显示
                viewHolder.roundBaseLayout.setVisibility(View.VISIBLE);
                //已抢量显示
                viewHolder.soldVolumeLayout.setVisibility(View.VISIBLE);
                viewHolder.roundTagText.setText(item.getRushRoundTag());
                viewHolder.statusLayout.setBackgroundResource(R.drawable.shape_radius_every_ing);
                viewHolder.statusText.setText("现在抢");
                viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.color_white));
                // The status icon shows only in the rushing state.
                viewHolder.statusIcon.setVisibility(View.VISIBLE);

            } else if (item.getCountTag() == 10000003) {
                //未开始
                viewHolder.progressBac3.setVisibility(View.GONE);
                viewHolder.viewRight.setVisibility(View.GONE);
                // Only the not-started state shows viewMiddle and the countdown and hides the sold
                // volume.
                viewHolder.viewMiddle.setVisibility(View.VISIBLE);

                viewHolder.roundTagText.setText(item.getRushRoundTag());
                //正在抢购中隐藏
                viewHolder.rushingIcon.setVisibility(View.GONE);
                viewHolder.roundIngText.setVisibility(View.GONE);

                //已抢量隐藏
                viewHolder.soldVolumeLayout.setVisibility(View.GONE);

                //倒计时文本
                viewHolder.countdownBaseLayout.setVisibility(View.VISIBLE);
                viewHolder.countRemindText.setText("距开始还有");
                viewHolder.statusLayout.setBackgroundResource(R.drawable.shape_radius_every_not_start);
                viewHolder.statusText.setText("即将开始");
                viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.color_rush_hour_price));
                viewHolder.statusIcon.setVisibility(View.GONE);
                // 场次标签显示
                viewHolder.roundBaseLayout.setVisibility(View.VISIBLE);
                //改变场次标签文字
                viewHolder.roundTagText.setText(item.getRushRoundTag());

            }

            //设置商品信息
            //商品主图
            PicLoader.load(context, item.getPic_url(), viewHolder.goodsPicImage);

            //第一个标签+商品名称

            if (item.getActivity_type().equals("3")) {// 聚合 3
                viewHolder.goodsTag1Image.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.icon_ju).into(viewHolder.goodsTag1Image);
            } else if (item.getActivity_type().equals("2")) { //抢购 2
                viewHolder.goodsTag1Image.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.icon_qiang).into(viewHolder.goodsTag1Image);
            } else {
                // Any other activity type still shows the first tag image but loads nothing into
                // it, so it keeps whatever drawable the view already holds.
                viewHolder.goodsTag1Image.setVisibility(View.VISIBLE);
            }
            //商品名称
            viewHolder.goodsNameText.setText(item.getName());
            // Uses the same absent test as the round tag and the third label. getHd_leixing() is
            // read only when this text is present; a value other than 1, 2 or 3, null included,
            // hides the second label.
            if (null == item.getYijuhua() || item.getYijuhua().equals("") || item.getYijuhua().equals("null")) {
                viewHolder.goodsTag2Layout.setVisibility(View.GONE);

            } else {
                if ("1".equals(item.getHd_leixing())) { // 限时   1
                    viewHolder.goodsTag2Layout.setVisibility(View.VISIBLE);
                    Glide.with(context).load(R.drawable.icon_every_item_time).into(viewHolder.goodsTag2Image);
                    viewHolder.goodsTag2Text.setText(item.getYijuhua());
                } else if ("2".equals(item.getHd_leixing())) { // 限量 2
                    viewHolder.goodsTag2Layout.setVisibility(View.VISIBLE);
                    viewHolder.goodsTag2Text.setText(item.getYijuhua());
                    // For the limited-quantity and gift labels, the icon follows the state tag
                    // computed above: cart or gift while rushing, and the time icon otherwise.
                    if (item.getCountTag() == 10000002) {
                        Glide.with(context).load(R.drawable.icon_every_item_cart).into(viewHolder.goodsTag2Image);
                    } else {
                        Glide.with(context).load(R.drawable.icon_every_item_time).into(viewHolder.goodsTag2Image);
                    }
                } else if ("3".equals(item.getHd_leixing())) { // 赠品 3
                    viewHolder.goodsTag2Layout.setVisibility(View.VISIBLE);
                    if (item.getCountTag() == 10000002) {
                        Glide.with(context).load(R.drawable.icon_every_item_gift).into(viewHolder.goodsTag2Image);
                    } else {
                        Glide.with(context).load(R.drawable.icon_every_item_time).into(viewHolder.goodsTag2Image);
                    }
                    viewHolder.goodsTag2Text.setText(item.getYijuhua());
                } else {
                    viewHolder.goodsTag2Layout.setVisibility(View.GONE);
                }

            }

            /* 第三个标签 */
            if (null == item.getSubstract() || item.getSubstract().equals("") || item.getSubstract().equals("null")) { // 3 tag
                viewHolder.goodsTag3Layout.setVisibility(View.GONE);
            } else {

                viewHolder.goodsTag3Layout.setVisibility(View.VISIBLE);

                viewHolder.goodsTag3Text.setText(item.getSubstract());
            }
            //商品价格
            viewHolder.goodsPriceText.setText(PriceFormatter.format(item.getSale_price()));


            //已抢量
            viewHolder.soldVolumeText.setText(PriceFormatter.format(item.getItem_sold_num()));

            //item点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the adapter position with the header counted, so the goods index is
                    // that position minus 1. clickListener is called without a null check, so
                    // setOnItemClickListener must run before a goods row is tapped.
                    clickListener.onItemClick(view, holder.getAdapterPosition());
                }
            });

        } else if (holder instanceof EveryRushListHeaderVH) {
            EveryRushListHeaderVH everyRushListHeaderVH = ((EveryRushListHeaderVH) holder);
            // The header is kept out of recycling and gets the banner list again on each bind.
            everyRushListHeaderVH.setIsRecyclable(false);
            //加载Banner
            everyRushListHeaderVH.bindBanners(bannerList);

            //注册banner点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int itemPosition = holder.getAdapterPosition();
                }
            });

        }else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).setStatus(10, "");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int itemPosition = holder.getAdapterPosition();
                }
            });
        }
    }


    /**
     * itemPosition is an adapter position, not a goods index.
     */
    public interface EveryRushItemClickListener {
        public void onItemClick(View itemView, int itemPosition);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // -1 is the banner header and -2 the footer. Every other type is a goods position and gets
        // a goods row.
        if (viewType == -1) {
            View headerView = View.inflate(parent.getContext(), R.layout.item_head_every_list, null);
            viewHolder = new EveryRushListHeaderVH(headerView, activity);
        } else if (viewType == -2) {
            View footerView = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            viewHolder = new FooterViewHolder(footerView, activity);
        } else {
            // Goods rows inflate against parent without attaching, so the layout params on the XML
            // root are kept. The header and footer go through View.inflate with no parent, which
            // drops them.
            View goodsListView = LayoutInflater.from(context).inflate(R.layout.item_recycler_half_fare, parent, false);
            viewHolder = new EveryRushViewHolder(goodsListView);
        }
        return viewHolder;
    }

}
