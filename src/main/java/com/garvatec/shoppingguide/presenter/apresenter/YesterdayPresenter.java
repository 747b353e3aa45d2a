/*
 * A single static call builds a request for the first 20 goods stamped one day back. It sends the
 * request on the io scheduler and handles the answer on the main thread, touching only the static
 * button and row held by XbtjFooterVH. The button's enabled state keeps taps from starting a
 * second request while one runs. It is turned off before sending and turned on again only for an
 * answer that is not successful, for one without data, or for a failure. A successful load
 * therefore leaves the button disabled and hides the yesterday row.
 */
package com.garvatec.shoppingguide.presenter.apresenter;

import android.view.View;

import com.garvatec.shoppingguide.GuideApplication;
import com.garvatec.shoppingguide.adapter.holder.XbtjFooterVH;
import com.garvatec.shoppingguide.model.response.ResponseXbtj;
import com.garvatec.shoppingguide.network.ApiClient;
import com.garvatec.shoppingguide.network.RequestBuilder;
import com.garvatec.shoppingguide.util.log.LogUtil;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 小编推荐-加载昨日推荐: works on the latest footer's static views ({@link XbtjFooterVH}); the
 * button is disabled while the request runs, the yesterday row is hidden once yesterday's goods
 * have come, and the button is enabled again on an error.
 */
public class YesterdayPresenter {
    private static final String BASE_URL = "http://api.shoppingguide.example/";

    public static void loadYesterday() {
        XbtjFooterVH.loadYesterdayButton.setEnabled(false);
        Map<String, Object> params = new HashMap<>();
        params.put("page", RequestBuilder.urlEncode("1"));
        params.put("size", RequestBuilder.urlEncode("20"));
        // Seconds since the epoch minus one day (86,400 s); for a clock reading of 100,000 s the
        // sent value is 13,600.
        params.put("time", RequestBuilder.urlEncode("" + (System.currentTimeMillis() / 1000 - 24 * 60 * 60)));
        ApiClient.create(BASE_URL)
                .fetchXbtj(RequestBuilder.buildRequestBody(params, GuideApplication.getInstance().getApplicationContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseXbtj>() {
                    @Override
                    public void call(ResponseXbtj response) {
                        // Status 0 with data counts as success; any other answer lets the user tap
                        // again.
                        if (response.getStatus() == 0 && response.getData() != null) {
                            XbtjFooterVH.yesterdayLayout.setVisibility(View.GONE);
                        } else {
                            XbtjFooterVH.loadYesterdayButton.setEnabled(true);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log("HTTP_ERROR", "昨日推荐加载失败");
                        XbtjFooterVH.loadYesterdayButton.setEnabled(true);
                    }
                });
    }
}
