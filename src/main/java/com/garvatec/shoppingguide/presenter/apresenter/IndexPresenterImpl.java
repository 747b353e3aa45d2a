/*
 * Drives the home screen through the view's getters. init wires the two overlay close buttons,
 * initPageData starts the pager on page 0, initExtraData wires the others-buy banner and loads it,
 * and initAdReminder and initWelcome each fetch one overlay. Each request runs on an IO thread and
 * hands its answer to the main thread, where the views are changed; a failed request is only
 * logged. The one piece of changing state is othersBuyGoods: loadOthersBuy sets it and the
 * banner's click listener reads it, so a banner click does nothing until a load has succeeded.
 */
package com.garvatec.shoppingguide.presenter.apresenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.model.AdPopularizeListBean;
import com.garvatec.shoppingguide.model.GoodsNormalBean;
import com.garvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.garvatec.shoppingguide.model.response.ResponseAdPopularize;
import com.garvatec.shoppingguide.model.response.ResponseToolsOthersBuy;
import com.garvatec.shoppingguide.model.response.ResponseToolsWelcome;
import com.garvatec.shoppingguide.network.ApiClient;
import com.garvatec.shoppingguide.network.RequestBuilder;
import com.garvatec.shoppingguide.presenter.apresenter.contract.IndexPresenter;
import com.garvatec.shoppingguide.ui.activity.view.IndexView;
import com.garvatec.shoppingguide.util.log.LogUtil;
import com.garvatec.shoppingguide.util.navigation.GoodsDetailNavigator;
import com.garvatec.shoppingguide.util.picload.PicLoader;
import com.garvatec.shoppingguide.util.web.WebPageLauncher;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Home screen: the two overlays (an ad of type 90001 over the pages, closed by its button or by
 * opening it; the welcome picture, closed by its button), the "others buy" banner over the Today
 * page (the best seller's picture, opening its detail; fetched again on every refresh) and the
 * app name as the screen title.
 */
public class IndexPresenterImpl implements IndexPresenter {
    /**
     * Every request in this class is built against this base address through ApiClient.create.
     */
    private static final String BASE_URL = "http://api.shoppingguide.example/";

    private IndexView view;
    private Activity activity;
    private Context context;
    /**
     * First goods of the last successful others-buy answer. It is null until then, and a later
     * empty or failed answer leaves it as it was, so it keeps the older goods while the banner is
     * hidden.
     */
    private GoodsNormalBean othersBuyGoods;

    /**
     * The activity is read from the view once and its application context is kept for requests and
     * picture loads, so the view must already hold its activity when the presenter is built.
     */
    public IndexPresenterImpl(IndexView view) {
        this.view = view;
        activity = view.getActivity();
        context = activity.getApplicationContext();
    }

    @Override
    public void init() {
        // Closing only hides the ad overlay; showAdReminder makes it visible again if another ad
        // answer arrives.
        view.getAdCloseLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getAdBaseLayout().setVisibility(View.GONE);
            }
        });
        view.getWelcomeCloseLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getWelcomeBaseLayout().setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void initPageData() {
        // The pages themselves are built by the activity; they start on the Today page.
        view.getViewPager().setCurrentItem(0, false);
    }

    @Override
    public void initExtraData() {
        // The banner click copies the stored goods into a detail-page bean; the null check covers
        // clicks made before the first successful load.
        view.getOtherBuyLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (othersBuyGoods != null) {
                    IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
                    bean.setId(othersBuyGoods.getId());
                    bean.setImage(othersBuyGoods.getImage());
                    bean.setGoodsName(othersBuyGoods.getTitle());
                    bean.setPrice(othersBuyGoods.getPrice());
                    bean.setCoupon_value(othersBuyGoods.getCoupon_value());
                    bean.setSell_num(othersBuyGoods.getSell_num());
                    // Same fromType value as the goods ad in showAdReminder.
                    bean.setFromType(20009);
                    GoodsDetailNavigator.open(activity, bean);
                }
            }
        });
        // The banner content is fetched right after the listener is set, and until the answer
        // arrives a click is ignored.
        loadOthersBuy();
    }

    /**
     * Shows the banner with the first goods others buy, on the Today page only.
     */
    private void loadOthersBuy() {
        // Sends an empty parameter map, so the body carries no fields of this method's own.
        ApiClient.create(BASE_URL)
                .fetchToolsOthersBuy(RequestBuilder.buildRequestBody(new HashMap<String, Object>(), context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseToolsOthersBuy>() {
                    @Override
                    public void call(ResponseToolsOthersBuy response) {
                        List<GoodsNormalBean> list = response.getData();
                        // Status 0 with at least one goods counts as success; a non-zero status, a
                        // null list or an empty list hides the banner.
                        if (response.getStatus() == 0 && list != null && list.size() > 0) {
                            othersBuyGoods = list.get(0);
                            PicLoader.load(context, othersBuyGoods.getImage(), view.getOtherBuyGoodsPic());
                            // The picture loads whatever page is current, but only page 0 shows
                            // the banner. For example, an answer that arrives while page 2 is
                            // current loads the picture and leaves the banner's visibility as it
                            // was.
                            if (view.getViewPager().getCurrentItem() == 0) {
                                view.getOtherBuyBaseLayout().setVisibility(View.VISIBLE);
                            }
                        } else {
                            view.getOtherBuyBaseLayout().setVisibility(View.GONE);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed request leaves the banner and othersBuyGoods unchanged.
                        LogUtil.log("HTTP_ERROR", "others buy " + throwable);
                    }
                });
    }

    @Override
    public void initAdReminder() {
        // Both parameters are URL-encoded before RequestBuilder builds the body.
        Map<String, Object> params = new HashMap<>();
        params.put("r", RequestBuilder.urlEncode("recommend/fixed"));
        params.put("ad_type", RequestBuilder.urlEncode("90001"));
        ApiClient.create(BASE_URL)
                .fetchAdPopularize(RequestBuilder.buildRequestBody(params, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseAdPopularize>() {
                    @Override
                    public void call(ResponseAdPopularize response) {
                        // Only the first ad of a status-0 answer with a non-empty list is shown;
                        // any other answer leaves the overlay untouched.
                        if (response.getStatus() == 0 && response.getData() != null
                                && response.getData().getList() != null && response.getData().getList().size() > 0) {
                            showAdReminder(response.getData().getList().get(0));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log("HTTP_ERROR", "ad reminder " + throwable);
                    }
                });
    }

    /**
     * Loads the ad picture and shows the overlay before any click. The listener captures this ad,
     * so a later call replaces it with the newer one.
     */
    private void showAdReminder(final AdPopularizeListBean ad) {
        PicLoader.load(context, ad.getImg_url(), view.getAdReminderImage());
        view.getAdBaseLayout().setVisibility(View.VISIBLE);
        view.getAdReminderImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overlay is hidden first, so it closes whatever the content type is; a
                // content type other than 1 or 2 only closes it.
                view.getAdBaseLayout().setVisibility(View.GONE);
                // content_type 2 is a goods id, 1 a web address, as for the other ads.
                if (ad.getContent_type() == 2) {
                    IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
                    bean.setId(ad.getContent());
                    bean.setFromType(20009);
                    // Only the id and fromType are set here, unlike the banner path, which also
                    // copies the picture, name, price, coupon value and sell count.
                    GoodsDetailNavigator.open(activity, bean);
                } else if (ad.getContent_type() == 1) {
                    WebPageLauncher.open(activity, ad.getContent(), 30000);
                }
            }
        });
    }

    @Override
    public void initWelcome() {
        ApiClient.create(BASE_URL)
                .fetchToolsWelcome(RequestBuilder.buildRequestBody(new HashMap<String, Object>(), context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseToolsWelcome>() {
                    @Override
                    public void call(ResponseToolsWelcome response) {
                        // The overlay starts hidden and shows only with a picture.
                        if (response.getStatus() == 0 && response.getData() != null
                                && response.getData().getPic() != null && !response.getData().getPic().equals("")) {
                            PicLoader.load(context, response.getData().getPic(), view.getWelcomeReminderImage());
                            // Nothing here hides the overlay again; only the close button wired in
                            // init does.
                            view.getWelcomeBaseLayout().setVisibility(View.VISIBLE);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log("HTTP_ERROR", "welcome " + throwable);
                    }
                });
    }

    @Override
    public void initAppName() {
        // Reads the title from the app's string resources.
        activity.setTitle(R.string.app_name);
    }

    @Override
    public void refresh() {
        // Both refresh entry points run the same reload, so the banner follows the newest answer.
        loadOthersBuy();
    }

    @Override
    public void refreshDirectly() {
        loadOthersBuy();
    }

    @Override
    public void onPause() {
        // Hides the banner without clearing othersBuyGoods; the banner comes back only when a
        // later load succeeds while page 0 is current.
        view.getOtherBuyBaseLayout().setVisibility(View.GONE);
    }
}
