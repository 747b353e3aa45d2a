/*
 * Drives a list of half-price sale rounds: an optional banner header row, one row per round, and a
 * trailing load footer. getItemViewType decides the kind of each row and also sets positionOffset,
 * which onBindViewHolder uses to turn an adapter position into a dataList index. Each round row
 * shows its title, a state header chosen from the round's countTime, and a nested vertical list of
 * its goods; tapping a goods item requests a link for it and opens the returned URL. Bound round
 * holders are collected in boundHolders so refreshCountdowns can redraw their countdown numbers
 * from the current dataList without rebinding.
 */
package com.garvatec.shoppingguide.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.adapter.holder.EveryRushListHeaderVH;
import com.garvatec.shoppingguide.adapter.holder.FooterViewHolder;
import com.garvatec.shoppingguide.model.DdqBannerBean;
import com.garvatec.shoppingguide.model.HalfFareDataBean;
import com.garvatec.shoppingguide.model.HalfFareGoodsBean;
import com.garvatec.shoppingguide.model.response.ResponseEveryRushIntentData;
import com.garvatec.shoppingguide.network.ApiClient;
import com.garvatec.shoppingguide.network.RequestBuilder;
import com.garvatec.shoppingguide.util.SpaceItemDecoration;
import com.garvatec.shoppingguide.util.format.PriceFormatter;
import com.garvatec.shoppingguide.util.log.LogUtil;
import com.garvatec.shoppingguide.util.web.WebPageLauncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecHalfFareReadyListAdapter1120 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rounds in display order; a round's index here is its adapter position minus positionOffset.
     * replaceData swaps in a whole new list.
     */
    private List<HalfFareDataBean> dataList;
    /**
     * Set only through the banner constructor; when set, row 0 is the banner header and the
     * rounds start at row 1.
     */
    private List<DdqBannerBean> bannerList;
    /**
     * Application context, used only to inflate round rows; activity is used for the header and
     * footer holders, the nested goods lists and opening links.
     */
    private Context appContext;
    private Activity activity;
    /**
     * Every round holder that has been bound, each added once; this class only adds to it, so
     * holders whose rows have scrolled away stay listed with their last data index.
     */
    public List<HalfFareRoundViewHolder> boundHolders = new ArrayList<>();

    /**
     * Assigned 1 on each getItemViewType call, where it appears on both sides of the footer test
     * and cancels out.
     */
    private int footerOffset = 0;
    /**
     * 1 when a banner header exists, else 0; written in getItemViewType, which RecyclerView calls
     * before binding a position, so onBindViewHolder sees the value for the current bannerList.
     */
    private int positionOffset = 0;

    public RecHalfFareReadyListAdapter1120(Activity activity, List<HalfFareDataBean> dataList) {
        appContext = activity.getApplicationContext();
        this.activity = activity;
        this.dataList = dataList;
    }

    public RecHalfFareReadyListAdapter1120(Activity activity, List<DdqBannerBean> bannerList, List<HalfFareDataBean> dataList) {
        this(activity, dataList);
        this.bannerList = bannerList;
    }

    @Override
    public int getItemCount() {
        // Rounds plus one footer, plus one header when a banner list is set; e.g. 3 rounds with
        // banners gives 5 rows.
        return dataList.size() + 1 + (bannerList != null ? 1 : 0);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HalfFareRoundViewHolder) {
            ((HalfFareRoundViewHolder) holder).setPosition(position - positionOffset);
            // The holder keeps its dataList index for refreshCountdowns, and the contains check
            // keeps it in boundHolders only once however often it is rebound.
            if (!boundHolders.contains(holder)) {
                boundHolders.add(((HalfFareRoundViewHolder) holder));
            }
            ((HalfFareRoundViewHolder) holder).bindData(dataList.get(position  - positionOffset));
        } else if (holder instanceof EveryRushListHeaderVH) {
            ((EveryRushListHeaderVH) holder).bindBanners(bannerList);
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).setStatus(10, "");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.getAdapterPosition();
                }
            });
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    /**
     * 刷新数据
     *
     * @param dataList 数据集
     */
    public void replaceData(List<HalfFareDataBean> dataList) {
        // Holders already in boundHolders keep their old indexes; refreshCountdowns skips any that
        // now fall past the end of the new list.
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        footerOffset = 1;
        this.positionOffset = bannerList != null ? 1 : 0;
        if (positionOffset == 1 && position == 0) {
            // Row 0 is the banner header only when a banner list is set.
            return -1;
        }
        // Simplifies to position == dataList.size() + positionOffset, the last row. With banners
        // and 3 rounds: 0 gives -1, 1 to 3 give their own positions, 4 gives -2.
        if (footerOffset + position == dataList.size() + footerOffset + positionOffset) {
            return -2;
        }
        // Each round row gets a view type equal to its adapter position, so RecyclerView only
        // reuses a round holder for that same position.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == -1) {
            View itemView = View.inflate(parent.getContext(), R.layout.item_head_every_list, null);
            return new EveryRushListHeaderVH(itemView, activity);
        } else if (viewType == -2) {
            View itemView = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            return new FooterViewHolder(itemView, activity);
        } else {
            // Round rows are inflated against the parent without attaching, so their layout params
            // come from the RecyclerView; header and footer use View.inflate with no parent.
            View itemView = LayoutInflater.from(appContext).inflate(R.layout.item_recycler_half_fare_1120, parent, false);
            return new HalfFareRoundViewHolder(itemView);
        }
    }

    /**
     * Holds one round row; the view fields are looked up in field initializers, which run after
     * super(view) has set itemView.
     */
    class HalfFareRoundViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout progressBase = (RelativeLayout) itemView.findViewById(R.id.item_relative_half_fare_progress_base);
        LinearLayout topNotIng = (LinearLayout) itemView.findViewById(R.id.item_half_fare_top_not_ing);
        TextView roundTitle = (TextView) itemView.findViewById(R.id.item_tv_half_fare_round_title);
        LinearLayout countdownBase = (LinearLayout) itemView.findViewById(R.id.item_linear_half_fare_countdown_base);
        LinearLayout countdownHour = (LinearLayout) itemView.findViewById(R.id.item_linear_half_fare_countdown_hour);
        TextView countdownHourText = (TextView) itemView.findViewById(R.id.item_tv_half_fare_countdown_hour);
        LinearLayout countdownMinute = (LinearLayout) itemView.findViewById(R.id.item_linear_half_fare_countdown_minute);
        TextView countdownMinuteText = (TextView) itemView.findViewById(R.id.item_tv_half_fare_countdown_minute);
        LinearLayout countdownSecond = (LinearLayout) itemView.findViewById(R.id.item_linear_half_fare_countdown_second);
        TextView countdownSecondText = (TextView) itemView.findViewById(R.id.item_tv_half_fare_countdown_second);
        LinearLayout topIng = (LinearLayout) itemView.findViewById(R.id.item_half_fare_top_ing);
        TextView roundTitleIng = (TextView) itemView.findViewById(R.id.item_tv_half_fare_round_title_ing);
        TextView roundTag = (TextView) itemView.findViewById(R.id.item_tv_half_fare_round_tag);
        RecyclerView goodsRecycler = (RecyclerView) itemView.findViewById(R.id.item_recycle_half_fare_goods);
        RelativeLayout dotIndicator = (RelativeLayout) itemView.findViewById(R.id.item_relative_half_fare_dot);
        /**
         * Index into dataList set by onBindViewHolder; read by refreshCountdowns, not by bindData.
         */
        private int position;
        private RecHalfFareGoodsListAdapter1120 goodsAdapter;
        private LinearLayoutManager layoutManager;
        private List<HalfFareGoodsBean> goodsBeans;
        private List<HalfFareGoodsBean> goodsItems;

        public HalfFareRoundViewHolder(View view) {
            super(view);
        }

        private void setPosition(int position) {
            this.position = position;
        }

        /**
         * 绑定半价活动场次
         *
         * @param halfFareDataBean 半价活动场次数据
         */
        public void bindData(final HalfFareDataBean halfFareDataBean) {
            // countTime picks the state: below -3600 the round is over, above 10 it is upcoming
            // with a countdown, and from -3600 to 10 inclusive it is running. E.g. 600 is
            // upcoming, 0 is running, -3660 is over.
            long countTime = halfFareDataBean.getCountTime();
            if (countTime < -3600) {
                // 长时间结束
                topNotIng.setVisibility(View.VISIBLE);
                topIng.setVisibility(View.GONE);
                countdownBase.setVisibility(View.GONE);
                roundTag.setVisibility(View.VISIBLE);
                goodsBeans = new ArrayList<>();
                goodsItems = new ArrayList<>();
                goodsBeans = halfFareDataBean.getList();
                // Each bean returned by getList gets the round's status before the nested adapter
                // shows it; a null list skips the loop and the nested adapter receives null.
                if (goodsBeans != null) {
                    for (HalfFareGoodsBean bean : goodsBeans) {
                        // 设置状态为 0 结束，其他状态：1 预热，2 进行
                        bean.setItemStatus(0);
                        goodsItems.add(bean);
                    }
                }
            } else if (countTime > 10) {
                // 预热状态
                topNotIng.setVisibility(View.VISIBLE);
                topIng.setVisibility(View.GONE);
                countdownBase.setVisibility(View.VISIBLE);
                roundTag.setVisibility(View.VISIBLE);
                goodsBeans = new ArrayList<>();
                goodsItems = new ArrayList<>();
                goodsBeans = halfFareDataBean.getList();
                if (goodsBeans != null) {
                    for (HalfFareGoodsBean bean : goodsBeans) {
                        // 设置状态为 1 预热
                        bean.setItemStatus(1);
                        goodsItems.add(bean);
                    }
                }
            } else {
                //  进行中状态
                topNotIng.setVisibility(View.GONE);
                topIng.setVisibility(View.VISIBLE);
                roundTag.setVisibility(View.GONE);
                goodsBeans = new ArrayList<>();
                goodsItems = new ArrayList<>();
                goodsBeans = halfFareDataBean.getList();
                if (goodsBeans != null) {
                    for (HalfFareGoodsBean bean : goodsBeans) {
                        // 设置状态为 2 进行
                        bean.setItemStatus(2);
                        goodsItems.add(bean);
                    }
                }
            }
            // Both title views get the title because only one of the two header layouts is visible
            // at a time.
            roundTitle.setText(halfFareDataBean.getTitle());
            roundTitleIng.setText(halfFareDataBean.getTitle());
            // A new layout manager and goods adapter are created on every bind, replacing the
            // previous ones.
            layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            // 禁用recycle嵌套滑动。
            goodsRecycler.setNestedScrollingEnabled(false);
            goodsRecycler.setLayoutManager(layoutManager);
            // Added only when none exists, so rebinding the same holder does not stack spacing.
            if (goodsRecycler.getItemDecorationCount() == 0) {
                goodsRecycler.addItemDecoration(new SpaceItemDecoration(10017, 0));
            }
            goodsAdapter = new RecHalfFareGoodsListAdapter1120(activity, goodsBeans);
            goodsAdapter.setOnItemClickListener(new RecHalfFareGoodsListAdapter1120.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // position here is the tapped goods row from the nested adapter, not the
                    // holder's round index; that goods id is passed to openRushLink.
                    openRushLink(goodsAdapter.getItem(position).getId());
                }
            });
            goodsRecycler.setAdapter(goodsAdapter);
        }

    }

    /**
     * 刷新未完成活动倒计时
     */
    public void refreshCountdowns() {
        // Any exception during the pass ends the loop and is dropped, so the remaining holders are
        // not updated in that pass.
        try {
            for (int i = 0; i < boundHolders.size(); i++) {
                // 数据变短后旧行的下标可能越界，跳过它，其余行照常刷新
                if (boundHolders.get(i).position >= dataList.size()) {
                    continue;
                }
                // countTime is read from dataList at refresh time; only the hour, minute and
                // second views change, and the round's state header is not re-evaluated here.
                updateCountdown(dataList.get(boundHolders.get(i).position).getCountTime(), boundHolders.get(i).countdownHour,
                        boundHolders.get(i).countdownHourText, boundHolders.get(i).countdownMinuteText, boundHolders.get(i)
                                .countdownSecondText);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * 某个列表结束
     *
     * @param position 列表下标
     */
    public void expireItem(int position) {
        // Marks round position - 1 as long over by setting countTime to -3660, below the -3600
        // limit in bindData; e.g. expireItem(2) marks dataList[1]. Nothing is notified, so the row
        // shows as ended only when next bound. Does nothing with one round or fewer, or when
        // position is 0 or less.
        if (dataList.size() > 1 && position > 0) {
            dataList.get(position - 1).setCountTime(-3660);
        }
    }

    /**
     * 更新倒计时
     */
    private void updateCountdown(long countTime, LinearLayout countdownHour, TextView countdownHourText, TextView
            countdownMinuteText, TextView countdownSecondText) {
        // countTime is in seconds; e.g. 3725 gives t = 3,725,000 ms, then hr 1, t 125,000, min 2,
        // t 5,000, sc 5. Negative input gives negative parts: -65 gives hr 0, min -1, sc -5.
        long t = countTime * 1000;

        int hr = (int) (t / 3600000);
        t -= hr * 3600000L;

        int min = (int) (t % 3600000 / 60000);
        t -= min * 60000;

        int sc = (int) (t % 60000 / 1000);
        t -= sc * 1000;

        int mc = (int) (t % 1000);

        // The hour box is hidden under one hour; the minute and second boxes always show.
        if (hr == 0) {
            countdownHour.setVisibility(View.GONE);
        } else {
            countdownHour.setVisibility(View.VISIBLE);
        }

        countdownHourText.setText(PriceFormatter.formatTimeUnit(hr));
        countdownMinuteText.setText(PriceFormatter.formatTimeUnit(min));
        countdownSecondText.setText(PriceFormatter.formatTimeUnit(sc));
    }

    /**
     * 打开外链
     */
    private void openRushLink(String goodsId) {
        // Parameters are URL-encoded before the body is built; goodsId + "" turns a null id into
        // the text "null".
        Map map = new HashMap();
        map.put("r", RequestBuilder.urlEncode("ddq/miu"));
        map.put("id", RequestBuilder.urlEncode(goodsId + ""));
        LogUtil.log("setData--load-id->" + goodsId);
        // The request runs on the IO scheduler and its result is handled on the main thread, so
        // the page is opened from the UI thread.
        ApiClient.create("http://mapi.guide.example/").fetchEveryRushIntentData(RequestBuilder.buildRequestBody(map, activity))
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1() {
            public void onResult(ResponseEveryRushIntentData responseEveryRushIntentData) {
                if (responseEveryRushIntentData != null) {
                    // Only status 0 opens the returned URL; a null response or any other status
                    // does nothing.
                    if (responseEveryRushIntentData.getStatus() == 0) {
                        String url = responseEveryRushIntentData.getData().getUrl();
                        WebPageLauncher.open(activity, url, 30 * 1000);
                    }
                }
            }

            @Override
            public void call(Object o) {
                // The raw Action1 delivers an Object, so call casts it and forwards to the typed
                // handler.
                onResult((ResponseEveryRushIntentData) o);
            }
        }, new rx.functions.Action1() {
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void call(Object o) {
                onError((Throwable) o);
            }
        });
    }

}
