/*
 * Fills the header row of a RecyclerView list with several independent sections: a top image
 * banner, a grid of navigation entries, a rotating news-flash strip, a closable notice, a
 * horizontal hot-goods list, a promotional ad banner backed by a local store, a single-item banner
 * and a total text. The owning adapter calls bindData, which stores every input in fields and then
 * runs one setup method per section in a fixed order. Each setup method shows or hides its own
 * section and wires click handlers that open goods detail, web view or list activities through the
 * held Activity. The ad section first rewrites the stored rows of ad type 90003 from the new list,
 * carrying over show and server times for matching ad ids. It then reads those rows back sorted by
 * show_time and uses close_after and server_time to decide whether to show them. The three
 * ConvenientBanner fields hold this holder's own views.
 */
package com.garvatec.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.database.AdPopularizeDao;
import com.garvatec.shoppingguide.database.source.AdPopularizeDataSource;
import com.garvatec.shoppingguide.adapter.NavigationGridAdapter;
import com.garvatec.shoppingguide.adapter.RecNewsArrivalHotGoodsAdapter;
import com.garvatec.shoppingguide.database.local.RefreshIntervalStore;
import com.garvatec.shoppingguide.model.AdNewsFlashBean;
import com.garvatec.shoppingguide.model.AdPopularizeInfoBean;
import com.garvatec.shoppingguide.model.AdPopularizeListBean;
import com.garvatec.shoppingguide.model.CommonDoubleElevenBean;
import com.garvatec.shoppingguide.model.GoodsNormalBean;
import com.garvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.garvatec.shoppingguide.model.TodayNewBannerBean;
import com.garvatec.shoppingguide.model.TodayNewNavigationBean;
import com.garvatec.shoppingguide.model.db.Ad_Popularize_Data;
import com.garvatec.shoppingguide.model.response.ResponseAdNewsFlash;
import com.garvatec.shoppingguide.model.response.ResponseToolsNotice;
import com.garvatec.shoppingguide.ui.activity.ForecastGoodsListActivity;
import com.garvatec.shoppingguide.ui.activity.GoodsListActivity;
import com.garvatec.shoppingguide.ui.activity.HalfFareBuyActivity;
import com.garvatec.shoppingguide.ui.activity.NineNieActivity;
import com.garvatec.shoppingguide.ui.activity.RushBuyActivity;
import com.garvatec.shoppingguide.ui.activity.SnapUpGoodsListActivity;
import com.garvatec.shoppingguide.ui.activity.WebViewAdActivity;
import com.garvatec.shoppingguide.ui.activity.WebViewNativeActivity;
import com.garvatec.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.garvatec.shoppingguide.ui.widget.MarqueeTextView;
import com.garvatec.shoppingguide.ui.widget.NoScrollGridView;
import com.garvatec.shoppingguide.ui.widget.toast.ToastUtil;
import com.garvatec.shoppingguide.ui.widget.newsflash.NewsFlashItem;
import com.garvatec.shoppingguide.ui.widget.newsflash.NewsFlashView;
import com.garvatec.shoppingguide.util.SpaceItemDecoration;
import com.garvatec.shoppingguide.util.common.DensityUtil;
import com.garvatec.shoppingguide.util.log.LogUtil;
import com.garvatec.shoppingguide.util.navigation.GoodsDetailNavigator;
import com.garvatec.shoppingguide.util.format.PriceFormatter;
import com.garvatec.shoppingguide.util.time.TimeUtil;
import com.xckj.stat.sdk.api.StatAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener, but the section clicks are wired through anonymous listeners
 * inside the setup methods.
 */
public class NewsArrivalHeaderVH extends RecyclerView.ViewHolder implements View.OnClickListener {

    //Banner
    public ConvenientBanner topBanner;
    /**
     * Set by bindData and read again inside click callbacks, so a banner position always indexes
     * into whichever list was bound last.
     */
    private List<TodayNewBannerBean> bannerList;

    //Navigation
    @Bind(R.id.grid_news_arrival_navigation)
    NoScrollGridView grid_news_arrival_navigation;
    @Bind(R.id.linear_news_arrival_navigation)
    LinearLayout linear_news_arrival_navigation;
    /**
     * Sized without a null check in setupNavigation, so bindData must receive a non-null list.
     */
    private List<TodayNewNavigationBean> navigationList;
    /**
     * Recreated on every non-empty setupNavigation; the grid's item listener resolves the tapped
     * entry through it.
     */
    private NavigationGridAdapter navigationAdapter;

    /**
     * Created on the first non-empty bind and reused afterwards through setData, so its click
     * listener and the touch listener are installed only once.
     */
    private RecNewsArrivalHotGoodsAdapter hotGoodsAdapter;

    /**
     * 新闻头条
     */
    @Bind(R.id.header_news_arrival_newsflash_base)
    LinearLayout header_news_arrival_newsflash_base;
    @Bind(R.id.header_news_arrival_newsflash)
    NewsFlashView header_news_arrival_newsflash;
    private ResponseAdNewsFlash newsFlashResponse;
    /**
     * Supplies the switch interval for the news-flash view; when it is null the section keeps
     * whatever visibility it had before.
     */
    private AdPopularizeInfoBean newsFlashInfo;
    /**
     * Replaced by the response list in setupNewsFlash; click positions index into it, matching the
     * display items built from it in the same order.
     */
    private List<AdNewsFlashBean> newsFlashList = new ArrayList<>();

    /**
     * 公告
     */
    @Bind(R.id.header_news_arrival_notice_base)
    LinearLayout header_news_arrival_notice_base;
    @Bind(R.id.linear_notice_close)
    LinearLayout linear_notice_close;
    @Bind(R.id.tv_notice_2)
    MarqueeTextView tv_notice_2;
    /**
     * Read again when the close button is tapped, so the id recorded is that of the notice bound
     * at tap time.
     */
    private ResponseToolsNotice.Notice notice;

    /**
     * 热销推荐
     */
    @Bind(R.id.header_news_arrival_recycler_hot)
    RecyclerView mRecyclerViewHot;
    private LinearLayoutManager hotGoodsLayoutManager;
    /**
     * Sized without a null check; an empty list leaves the hot-goods list unchanged.
     */
    private List<GoodsNormalBean> hotGoodsList;

    /**
     * 推广广告
     */
    public ConvenientBanner adBanner;
    @Bind(R.id.header_news_arrival_banner_ad_base)
    LinearLayout header_news_arrival_banner_ad_base;
    /**
     * Replaced by bindData's argument; when it is null setupAdPopularize does nothing and the ad
     * section keeps its state.
     */
    private AdPopularizeInfoBean adInfo = new AdPopularizeInfoBean();
    private List<AdPopularizeListBean> adPopularizeList = new ArrayList<>();
    private AdPopularizeDataSource adDataStore;
    /**
     * Rows built from the server list that replace every stored row of ad type 90003.
     */
    private List<Ad_Popularize_Data> adDataToSave = new ArrayList<>();
    /**
     * Stored rows of ad type 90003 ordered by show_time. They are read in bindData before the
     * rewrite, so earlier times can be carried over, and read again after it.
     */
    private List<Ad_Popularize_Data> adDataCached = new ArrayList<>();
    /**
     * Rows actually handed to the ad banner; for content_source 1 or any unlisted value this is
     * the same list object as adDataCached.
     */
    private List<Ad_Popularize_Data> adDataShown = new ArrayList<>();

    /**
     * 双十一
     */
    public ConvenientBanner doubleElevenBanner;
    @Bind(R.id.header_news_arrival_banner_ad_eleven)
    LinearLayout header_news_arrival_banner_ad_eleven;
    private List<CommonDoubleElevenBean> doubleElevenList;
    /**
     * A single bean per bind; when it is null the section keeps its previous state.
     */
    private CommonDoubleElevenBean doubleElevenBean;

    @Bind(R.id.header_news_arrival_tv_total)
    TextView mTvTotal;

    /**
     * Application context, used for density math, adapters and stores; activity launches go
     * through the Activity field instead.
     */
    private Context context;
    private Activity activity;

    public NewsArrivalHeaderVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        topBanner = (ConvenientBanner) itemView.findViewById(R.id.header_news_arrival_banner);
        adBanner = (ConvenientBanner) itemView.findViewById(R.id.header_news_arrival_banner_ad);
        doubleElevenBanner = (ConvenientBanner) itemView.findViewById(R.id.header_news_arrival_banner_double_eleven);
        context = activity.getApplicationContext();
        this.activity = activity;
        adDataStore = new AdPopularizeDao();
    }

    /**
     * Does nothing for an empty list, which leaves the banner's earlier pages in place; a null
     * list throws on size().
     */
    private void setupTopBanner() {
        if (bannerList.size() > 0) {
            // Looping and the dot indicator are turned on only for two or more pages; a single
            // page stays static.
            if (bannerList.size() > 1) {
                topBanner.setCanLoop(true);
                topBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                        .setPageIndicator(new int[]{R.drawable.shape_oval_radius_ad_normal, R.drawable.shape_oval_radius_ad_selected});
            } else {
                topBanner.setCanLoop(false);
            }
            // The banner calls this creator for each page holder, and every holder gets a listener
            // that maps the page position back into bannerList.
            topBanner.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    TodayNewBannerHolder holder = new TodayNewBannerHolder();
                    holder.setItemClickListener(new TodayNewBannerHolder.TodayNewItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            StatAgent.onContentClick(activity, bannerList.get(position).getCi(), bannerList.get(position).getCn());

                            LogUtil.log("NewsArrivalHeaderVH_today_banner-->" + bannerList.get(position).getCi() + "-" + bannerList.get(position).getCn());

                            // Type 1 treats url as a goods id for the detail screen, and type 2
                            // opens url in WebViewAdActivity; any other type only records and logs
                            // the tap.
                            if (bannerList.get(position).getType() == 1) {
                                IntentGoodsDetailBean intentGoodsDetail = new IntentGoodsDetailBean();
                                intentGoodsDetail.setId(bannerList.get(position).getUrl());
                                // Every goods detail opened from this header passes the same
                                // from-type, 20009.
                                intentGoodsDetail.setFromType(20009);
                                GoodsDetailNavigator.open(activity, intentGoodsDetail);
                            } else if (bannerList.get(position).getType() == 2) {
                                Intent intentWebView = new Intent(activity, WebViewAdActivity.class);
                                intentWebView.putExtra("intent_webview_address", bannerList.get(position).getUrl());
                                intentWebView.putExtra("intent_type", 30000);
                                activity.startActivity(intentWebView);
                            }
                        }
                    });
                    return holder;
                }
            }, bannerList);
        }
    }

    private void setupNavigation() {
        if (navigationList.size() > 0) {
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) grid_news_arrival_navigation.getLayoutParams();
            // Four entries fill a row. With 6 entries line_num is 1.5, and the grid height becomes
            // PriceFormatter.ceil(1.5) × 90dp converted to pixels.
            double line_num = navigationList.size() / 4.0;
            param.height = DensityUtil.dpToPx(context, PriceFormatter.ceil(line_num) * 90.0);
            // Width is MATCH_PARENT, so only the height changes with the entry count.
            param.width = ViewGroup.LayoutParams.MATCH_PARENT;
            grid_news_arrival_navigation.setLayoutParams(param);

            navigationAdapter = new NavigationGridAdapter(context, navigationList);
            grid_news_arrival_navigation.setAdapter(navigationAdapter);

            grid_news_arrival_navigation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tapped entry is taken from the adapter rather than navigationList, so
                    // the two must hold the same items.
                    onNavigationClick(navigationAdapter.getNavigationItem(position));
                }
            });
        }
    }

    /**
     * Leaves the section untouched when the response data or its info is null; only an empty list
     * hides it. A null response throws here.
     */
    private void setupNewsFlash() {
        if (newsFlashResponse.getData() != null) {
            newsFlashInfo = newsFlashResponse.getData().getInfo();
            if (newsFlashInfo != null) {
                newsFlashList = newsFlashResponse.getData().getList();
                LogUtil.log("NewsArrivalHeaderVH_content_source--size--local" + newsFlashList.size());
                if (newsFlashList.size() > 0) {
                    header_news_arrival_newsflash_base.setVisibility(View.VISIBLE);

                    // Copies only title and content into display items, one per bean, so positions
                    // stay aligned with newsFlashList for click handling.
                    List<NewsFlashItem> flashItems = new ArrayList<>();
                    for(AdNewsFlashBean adNewsFlashBean : newsFlashList) {
                        NewsFlashItem newsFlashItem = new NewsFlashItem();
                        newsFlashItem.setTitle(adNewsFlashBean.getFlash_title());
                        newsFlashItem.setContent(adNewsFlashBean.getFlash_content());
                        flashItems.add(newsFlashItem);
                    }
                    setNewsFlashItems(flashItems);
                } else {
                    header_news_arrival_newsflash_base.setVisibility(View.GONE);
                }
            }
        }
    }

    private void setupNotice() {
        // Records a refresh on every bind, including binds where no notice ends up shown.
        RefreshIntervalStore.recordRefresh(context);
        if (notice != null) {
            // An empty notice text hides the section; a null text would throw on equals.
            if (!notice.getNotice().equals("")) {
                showNotice();
            } else {
                hideNotice();
            }
        } else {
            hideNotice();
        }
    }

    private void showNotice() {
        header_news_arrival_notice_base.setVisibility(View.VISIBLE);
        tv_notice_2.setText(notice.getNotice());
        // Replaced on every show, so only one close listener is ever active.
        linear_notice_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                header_news_arrival_notice_base.setVisibility(View.GONE);
                // Records the closed notice's id with RefreshIntervalStore after hiding the
                // section.
                RefreshIntervalStore.recordNoticeClose(context, notice.getNotice_id());
            }
        });
    }

    private void hideNotice() {
        header_news_arrival_notice_base.setVisibility(View.GONE);
    }

    /**
     * Only a non-empty list changes anything; the layout manager is set on each such call, the
     * spacing decoration once.
     */
    private void setupHotGoods() {
        if (hotGoodsList.size() > 0) {
            hotGoodsLayoutManager = new LinearLayoutManager(activity);
            hotGoodsLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerViewHot.setLayoutManager(hotGoodsLayoutManager);
            if (mRecyclerViewHot.getItemDecorationCount() == 0) {
                mRecyclerViewHot.addItemDecoration(new SpaceItemDecoration(10005, 8));
            }

            // On a later bind the adapter is already attached to the RecyclerView, so only its
            // data is swapped.
            if (hotGoodsAdapter != null) {
                hotGoodsAdapter.setData(hotGoodsList);
            } else {
                hotGoodsAdapter = new RecNewsArrivalHotGoodsAdapter(context, hotGoodsList);
                hotGoodsAdapter.setOnItemClickListener(new RecNewsArrivalHotGoodsAdapter.RecNewsArrivalItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        LogUtil.log("NewsArrivalHeaderVH--goods_hot" + hotGoodsAdapter.getItem(position).getCi() + "-" + hotGoodsAdapter.getItem(position).getCn());
                        StatAgent.onContentClick(activity, hotGoodsAdapter.getItem(position).getCi(), hotGoodsAdapter.getItem(position).getCn());
                        // Unlike the other entry points, this passes the image, name, price,
                        // coupon value and sales count along with the id, all read from the
                        // adapter's item at the tapped position.
                        IntentGoodsDetailBean intentGoodsDetail = new IntentGoodsDetailBean();
                        intentGoodsDetail.setId(hotGoodsAdapter.getItem(position).getId());
                        intentGoodsDetail.setImage(hotGoodsAdapter.getItem(position).getImage());
                        intentGoodsDetail.setFromType(20009);
                        intentGoodsDetail.setGoodsName(hotGoodsAdapter.getItem(position).getTitle());
                        intentGoodsDetail.setPrice(hotGoodsAdapter.getItem(position).getPrice());
                        intentGoodsDetail.setCoupon_value(hotGoodsAdapter.getItem(position).getCoupon_value());
                        intentGoodsDetail.setSell_num(hotGoodsAdapter.getItem(position).getSell_num());
                        GoodsDetailNavigator.open(activity, intentGoodsDetail);
                    }
                });
                mRecyclerViewHot.setAdapter(hotGoodsAdapter);
                // Added together with the adapter, so the touch listener is registered once per
                // holder.
                setupRecyclerTouch();
            }
        }
    }

    private void setupAdPopularize() {
        if (adInfo != null) {
            adDataToSave = new ArrayList<>();
            for (AdPopularizeListBean adPopularizeListBean : adPopularizeList) {
                Ad_Popularize_Data adData = new Ad_Popularize_Data();
                adData.setAd_id(adPopularizeListBean.getAd_id());
                adData.setTitle(adPopularizeListBean.getTitle());
                adData.setImg_url(adPopularizeListBean.getImg_url());
                adData.setContent_type(adPopularizeListBean.getContent_type());
                adData.setContent(adPopularizeListBean.getContent());
                adData.setImg_height(adPopularizeListBean.getImg_height());
                adData.setOpen_type(adPopularizeListBean.getOpen_type());
                // Every row written here is tagged 90003, which is the key used for delete, query
                // and update.
                adData.setAd_type(90003);
                // 根据 ad_id 从缓存区更新数据
                for (Ad_Popularize_Data data : adDataCached) {
                    if(data.getAd_id() == adPopularizeListBean.getAd_id()) {
                        adData.setShow_time(data.getShow_time());
                        adData.setServer_time(data.getServer_time());
                    }
                }
                adDataToSave.add(adData);
            }
            // Delete-then-insert replaces the whole set for the type, so ads dropped from the
            // server list also disappear from the store.
            adDataStore.deleteAdsByType(90003);
            adDataStore.insertAds(adDataToSave);

            // 处理展示逻辑
            adDataCached = adDataStore.queryAdsByType(90003, "show_time");
            handleAdData(adDataCached);
        }
    }

    /**
     * content_source 2 shows one row picked by PriceFormatter.randomIndex(0, size). Content_source
     * 1 and every other value show all cached rows.
     */
    private void selectAdContent() {
        if (adInfo.getContent_source() == 1) {
            adDataShown = adDataCached;
        } else if (adInfo.getContent_source() == 2) {
            adDataShown = new ArrayList<>();
            adDataShown.add(adDataCached.get(PriceFormatter.randomIndex(0, adDataCached.size())));
        } else {
            adDataShown = adDataCached;
        }

        showAdBanner();
    }

    /**
     * Reached only after handleAdData has found at least one stored row, so get(0) below has an
     * element.
     */
    private void showAdBanner() {
        LogUtil.log("content_source--size" + adDataShown.size());
        header_news_arrival_banner_ad_base.setVisibility(View.VISIBLE);
        // 轮播效果
        if (adDataShown.size() > 1) {
            adjustAdHeight(adInfo.getImg_height());
            adBanner.setCanLoop(true);
            adBanner.startTurning(adInfo.getSwitch_time());
        } else {
            adjustAdHeight(adDataShown.get(0).getImg_height());
            adBanner.setCanLoop(false);
        }
        adBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                AdBannerHolder holder = new AdBannerHolder();
                holder.setClickListener(new AdBannerHolder.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // close_after 3 keeps the banner visible after a tap; any other value
                        // hides the section before navigating.
                        if (adInfo.getClose_after() != 3) {
                            hideAdBanner();
                        }
                        // Note the reversed numbering from the top banner: here content_type 2
                        // means a goods id and 1 means a web address.
                        if (adDataShown.get(position).getContent_type() == 2) {
                            IntentGoodsDetailBean intentGoodsDetail = new IntentGoodsDetailBean();
                            intentGoodsDetail.setId(adDataShown.get(position).getContent());
                            intentGoodsDetail.setFromType(20009);
                            GoodsDetailNavigator.open(activity, intentGoodsDetail);
                        } else if (adDataShown.get(position).getContent_type() == 1) {
                            Intent intentWebView = new Intent(activity, WebViewAdActivity.class);
                            intentWebView.putExtra("intent_webview_address", adDataShown.get(position).getContent());
                            intentWebView.putExtra("intent_type", 30000);
                            activity.startActivity(intentWebView);
                        }
                    }
                });
                return holder;
            }
        }, adDataShown);
    }

    private void hideAdBanner() {
        header_news_arrival_banner_ad_base.setVisibility(View.GONE);
    }

    private void openNineNie() {
        Intent intentNine = new Intent(activity, NineNieActivity.class);
        activity.startActivity(intentNine);
    }

    private void onRecommendNavigation() {

    }

    /**
     * Records the tap with its url, then dispatches on type: 1 goods detail by id, 2
     * WebViewAdActivity, 3 goods list tagged by url, 4 named local screens, 5
     * WebViewNativeActivity.
     */
    private void onNavigationClick(TodayNewNavigationBean navigation) {
        StatAgent.onEvent(activity,"btn_click_navigation",navigation.getUrl());

        switch (navigation.getType()) {
            case 1: {   //商品详情
                IntentGoodsDetailBean intentGoodsDetail = new IntentGoodsDetailBean();
                intentGoodsDetail.setId(navigation.getUrl());
                intentGoodsDetail.setFromType(20009);
                GoodsDetailNavigator.open(activity, intentGoodsDetail);
            }
            break;
            case 2: {   //H5页面
                Intent intentWebView = new Intent(activity, WebViewAdActivity.class);
                intentWebView.putExtra("intent_webview_address", navigation.getUrl());
                // Title extras are added only for a non-empty title, and the same string is then
                // sent as both title and tag.
                if (navigation.getTitle() != null && !navigation.getTitle().equals("")) {
                    intentWebView.putExtra("intent_title", navigation.getTitle());
                    intentWebView.putExtra("intent_tag", navigation.getTitle());
                }
                intentWebView.putExtra("intent_type", 30000);
                activity.startActivity(intentWebView);
            }
            break;
            case 3: {
                if (navigation.getUrl().equals("Recommend-1")) {
                    onRecommendNavigation();
                } else {
                    //商品列表(商品类型由tag传递给商品列表)
                    Intent intent = new Intent(activity, GoodsListActivity.class);
                    // The url becomes the list's tag, and the entry's name, not its title, becomes
                    // the heading.
                    intent.putExtra("intent_tag", navigation.getUrl());
                    intent.putExtra("intent_title", navigation.getName());
                    activity.startActivity(intent);
                }
            }
            break;
            case 4: {
                // 入口跳转本地已定义的商品列表
                String local_content = navigation.getUrl();
                if (local_content.equals("SnapUpList")) {
                    openSnapUpList(navigation);
                } else if (local_content.equals("AdvanceList")) {
                    openForecastList(navigation);
                } else if (local_content.equals("PriceRange")) {

                } else if (local_content.equals("DdqList")) {
                    openRushBuyList(navigation);
                } else if (local_content.equals("EditorRecommend")) {
                    ToastUtil.show("新版小编推荐即将上线");
                } else if (local_content.equals("Nine")) {
                    openNineNie();
                } else if (local_content.equals("HalfPrice")) {
                    openHalfFareList(navigation);
                }

            }
            break;
            case 5: {   //直接打开H5页面
                String url = navigation.getUrl();
                Intent intentWebView = new Intent(activity, WebViewNativeActivity.class);
                intentWebView.putExtra("intent_webview_address", url);
                intentWebView.putExtra("intent_type", 30000);
                if (navigation.getTitle() != null && !navigation.getTitle().equals("")) {
                    intentWebView.putExtra("intent_title", navigation.getTitle());
                    intentWebView.putExtra("intent_tag", navigation.getTitle());
                }
                activity.startActivity(intentWebView);
            }
            break;
            // Unknown types do nothing beyond the event already recorded.
            default:
        }

    }

    /**
     * Must run after newsFlashInfo is set, because the switch interval is read from it.
     */
    private void setNewsFlashItems(List<NewsFlashItem> flashItems) {
        header_news_arrival_newsflash.setInterval(newsFlashInfo.getSwitch_time());
        header_news_arrival_newsflash.setItems(flashItems);
        header_news_arrival_newsflash.setOnItemClickListener(new NewsFlashView.NewsFlashItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Positions index newsFlashList, whose order the display items were built from.
                StatAgent.onEvent(activity,"news_flash_click",newsFlashList.get(position).getContent());
                if (newsFlashList.get(position).getContent_type() == 2) {
                    IntentGoodsDetailBean intentGoodsDetail = new IntentGoodsDetailBean();
                    intentGoodsDetail.setId(newsFlashList.get(position).getContent());
                    intentGoodsDetail.setFromType(20009);
                    GoodsDetailNavigator.open(activity,intentGoodsDetail);
                } else if (newsFlashList.get(position).getContent_type() == 1) {
                    Intent intentWebView = new Intent(activity, WebViewAdActivity.class);
                    intentWebView.putExtra("intent_webview_address", newsFlashList.get(position).getContent());
                    intentWebView.putExtra("intent_type", 30000);
                    activity.startActivity(intentWebView);
                }
            }
        });
    }

    /**
     * Opens ForecastGoodsListActivity with intent_type 20004, adding title and tag only for a
     * non-empty title.
     */
    private void openForecastList(TodayNewNavigationBean navigation) {
        Intent intentForecast = new Intent(activity, ForecastGoodsListActivity.class);
        intentForecast.putExtra("intent_type", 20004);
        if (navigation.getTitle() != null && !navigation.getTitle().equals("")) {
            intentForecast.putExtra("intent_title", navigation.getTitle());
            intentForecast.putExtra("intent_tag", navigation.getTitle());
        }
        activity.startActivity(intentForecast);
    }

    /**
     * resultData is the stored list sorted by show_time; only its first row's server_time takes
     * part in the decision.
     */
    private void handleAdData(List<Ad_Popularize_Data> resultData) {
        LogUtil.log("content_source--size--local" + resultData.size());
        // 说明缓存区数据大于0
        if (resultData.size() > 0) {
            LogUtil.log("content_source--time--local" + resultData.get(0).getServer_time());
            LogUtil.log("content_source--time--server" + adInfo.getServer_time());
            // close_after 为 1 时按上次记录的时间与24小时间隔判断是否显示
            if (adInfo.getClose_after() == 1) {
                LogUtil.log("content_source--time--server--getClose_after() == 1");
                if (TimeUtil.isIntervalExceeded(resultData.get(0).getServer_time(), adInfo.getServer_time(), TimeUtil.fromHours(24))) {
                    ContentValues values = new ContentValues();
                    values.put("server_time", adInfo.getServer_time());
                    adDataStore.updateAd(values, "ad_type=90003");
                    selectAdContent();
                } else {
                    hideAdBanner();
                }
                // close_after 不同数值判断直接显示
            } else {
                // Any other close_after resets server_time to 0 on all rows of the type and always
                // shows them.
                ContentValues values = new ContentValues();
                values.put("server_time", 0);
                adDataStore.updateAd(values, "ad_type=90003");
                selectAdContent();
            }
        } else {
            // No stored rows means the section is hidden.
            hideAdBanner();
        }
    }

    /**
     * Scales a height meant for a 720-px-wide layout to the screen width. On a 1080-px screen mul
     * is 1.5, so 200 becomes Math.round(300.5) = 301 px.
     */
    private void adjustAdHeight(int imgHeight) {
        double mul = (((float) DensityUtil.getScreenWidth(context)) / 720);
        LogUtil.log("img_height--mul-->" + imgHeight + "xxx" + mul);
        int height = (int) Math.round(mul * imgHeight + 0.5);
        LogUtil.log("img_height--width-->" + DensityUtil.getScreenWidth(context) + "xxx" + DensityUtil.getScreenHeight(context));
        // Fresh params replace any earlier ones, keeping the banner match-parent
        // wide while only the height changes.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        param.height = height;
        LogUtil.log("img_height--height-->" + imgHeight + "xxx" + height);
        adBanner.setLayoutParams(param);
    }

    /**
     * Opens HalfFareBuyActivity, adding title and tag only for a non-empty title.
     */
    private void openHalfFareList(TodayNewNavigationBean navigation) {
        Intent intentHalfFare = new Intent(activity, HalfFareBuyActivity.class);
        if (navigation.getTitle() != null && !navigation.getTitle().equals("")) {
            intentHalfFare.putExtra("intent_title", navigation.getTitle());
            intentHalfFare.putExtra("intent_tag", navigation.getTitle());
        }
        activity.startActivity(intentHalfFare);
    }

    private void openSnapUpList(TodayNewNavigationBean navigation) {
        Intent intentSnapUp = new Intent(activity, SnapUpGoodsListActivity.class);
        // Passes intent_type 20002, plus title and tag for a non-empty title.
        intentSnapUp.putExtra("intent_type", 20002);
        if (navigation.getTitle() != null && !navigation.getTitle().equals("")) {
            intentSnapUp.putExtra("intent_title", navigation.getTitle());
            intentSnapUp.putExtra("intent_tag", navigation.getTitle());
        }
        activity.startActivity(intentSnapUp);
    }

    /**
     * Unlike the other list screens, this one receives only a title, never a tag.
     */
    private void openRushBuyList(TodayNewNavigationBean navigation) {
        Intent intentRush = new Intent(activity, RushBuyActivity.class);
        if (navigation.getTitle() != null && !navigation.getTitle().equals("")) {
            intentRush.putExtra("intent_title", navigation.getTitle());
        }
        activity.startActivity(intentRush);
    }

    /**
     * Wraps the single bean in a one-element list, so size is always 1 here and the banner takes
     * the static branch.
     */
    private void setupDoubleElevenBanner() {
        if (doubleElevenBean != null) {
            doubleElevenList = new ArrayList<>();
            doubleElevenList.add(doubleElevenBean);

            // A bean without a url hides the section, because clicks need the url as the list tag.
            if (doubleElevenList.size() > 0 && doubleElevenList.get(0).getUrl() != null) {
                header_news_arrival_banner_ad_eleven.setVisibility(View.VISIBLE);

                // Same 720-px scaling as adjustAdHeight with a fixed base of 210: on a 1080-px
                // screen the banner is Math.round(315.5) = 316 px tall.
                double mul = (((float) DensityUtil.getScreenWidth(context)) / 720);
                LogUtil.log("img_height--mul-->" + 210 + "xxx" + mul);
                int height = (int) Math.round(mul * 210 + 0.5);
                LogUtil.log("img_height--width-->" + DensityUtil.getScreenWidth(context) + "xxx" + DensityUtil.getScreenHeight(context));
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                param.height = height;
                LogUtil.log("img_height--height-->" + 210 + "xxx" + height);
                doubleElevenBanner.setLayoutParams(param);

                if (doubleElevenList.size() > 1) {
                    doubleElevenBanner.setCanLoop(true);
                    doubleElevenBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                            .setPageIndicator(new int[]{R.drawable.shape_oval_radius_ad_normal, R.drawable.shape_oval_radius_ad_selected});
                } else {
                    doubleElevenBanner.setCanLoop(false);
                }
                doubleElevenBanner.setPages(new CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        NewAdBannerHolder holder = new NewAdBannerHolder();
                        holder.setItemClickListener(new NewAdBannerHolder.NewAdItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // Opens a goods list tagged with the bean's url and titled with
                                // its title.
                                Intent intent = new Intent(activity, GoodsListActivity.class);
                                intent.putExtra("intent_tag", doubleElevenList.get(position).getUrl());
                                intent.putExtra("intent_title", doubleElevenList.get(position).getTitle());
                                activity.startActivity(intent);
                            }
                        });
                        return holder;
                    }
                }, doubleElevenList);
            } else {
                header_news_arrival_banner_ad_eleven.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The only entry point. It stores all inputs, loads the cached ad rows, then runs each section
     * in order. The banner, navigation and hot-goods lists are sized without null checks, so they
     * must be non-null.
     */
    public void bindData(String totalText, List<TodayNewBannerBean> todayNewBanners,
                         List<TodayNewNavigationBean> todayNewNavigations,
                         ResponseAdNewsFlash responseAdNewsFlash,
                         ResponseToolsNotice.Notice notice,
                         List<GoodsNormalBean> goodsHot,
                         List<AdPopularizeListBean> adPopularizeListBeens,
                         AdPopularizeInfoBean adPopularizeInfoBean,
                         CommonDoubleElevenBean doubleElevenBean) {
        bannerList = todayNewBanners;
        navigationList = todayNewNavigations;
        newsFlashResponse = responseAdNewsFlash;
        this.notice = notice;
        hotGoodsList = goodsHot;
        adInfo = adPopularizeInfoBean;
        adPopularizeList = adPopularizeListBeens;
        // Read before setupAdPopularize so the show_time and server_time of existing ads can be
        // carried into the new rows.
        adDataCached = adDataStore.queryAdsByType(90003, "show_time");
        this.doubleElevenBean = doubleElevenBean;

        setupTopBanner();
        setupNavigation();
        setupNewsFlash();
        setupNotice();
        setupHotGoods();
        setupAdPopularize();
        setupDoubleElevenBanner();
        mTvTotal.setText(totalText);
    }

    /**
     * No view ids are handled, so every click routed here falls through to default.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    /**
     * Each touch that reaches the hot list asks the fragment's static viewPager not to intercept,
     * so a horizontal drag scrolls the list instead of switching pages. Returning false leaves the
     * event with the RecyclerView; the other two callbacks have empty bodies.
     */
    public void setupRecyclerTouch() {
        mRecyclerViewHot.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
                if (IndexTodayNewsFragment.viewPager != null) {
                }
            }

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // 横向滑动热销列表时阻止外层拦截触摸事件
                if (IndexTodayNewsFragment.viewPager != null) {
                    IndexTodayNewsFragment.viewPager.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                if (IndexTodayNewsFragment.viewPager != null) {
                }
            }
        });
    }
}
