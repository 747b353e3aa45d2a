package com.garvatec.shoppingguide.network;

import b.aa;
import b.ab;
import b.d_2;
import b.t;
import b.w;
import b.z;

import com.garvatec.shoppingguide.GuideApplication;
import com.garvatec.shoppingguide.model.response.ResponseAdNewsFlash;
import com.garvatec.shoppingguide.model.response.ResponseAdPopularize;
import com.garvatec.shoppingguide.model.response.ResponseAppConfig;
import com.garvatec.shoppingguide.model.response.ResponseAppUpdate;
import com.garvatec.shoppingguide.model.response.ResponseBaiDu;
import com.garvatec.shoppingguide.model.response.ResponseCommonData;
import com.garvatec.shoppingguide.model.response.ResponseEveryRush;
import com.garvatec.shoppingguide.model.response.ResponseEveryRushIntentData;
import com.garvatec.shoppingguide.model.response.ResponseFootGoods;
import com.garvatec.shoppingguide.model.response.ResponseGoods;
import com.garvatec.shoppingguide.model.response.ResponseGoodsDetail;
import com.garvatec.shoppingguide.model.response.ResponseHalfFare;
import com.garvatec.shoppingguide.model.response.ResponseMessage;
import com.garvatec.shoppingguide.model.response.ResponseMqttClient;
import com.garvatec.shoppingguide.model.response.ResponseRushBuy;
import com.garvatec.shoppingguide.model.response.ResponseRushBuyRound;
import com.garvatec.shoppingguide.model.response.ResponseSearchCategory;
import com.garvatec.shoppingguide.model.response.ResponseSearchGoods;
import com.garvatec.shoppingguide.model.response.ResponseSearchGoodsAll;
import com.garvatec.shoppingguide.model.response.ResponseSearchHot;
import com.garvatec.shoppingguide.model.response.ResponseSearchWordRelative;
import com.garvatec.shoppingguide.model.response.ResponseServerTime;
import com.garvatec.shoppingguide.model.response.ResponseStartPage;
import com.garvatec.shoppingguide.model.response.ResponseTaoGoodsDetail;
import com.garvatec.shoppingguide.model.response.ResponseTodayBanner;
import com.garvatec.shoppingguide.model.response.ResponseTodayClassify;
import com.garvatec.shoppingguide.model.response.ResponseTodayNavigation;
import com.garvatec.shoppingguide.model.response.ResponseTodayTotalUpdateData;
import com.garvatec.shoppingguide.model.response.ResponseToolsNotice;
import com.garvatec.shoppingguide.model.response.ResponseToolsOthersBuy;
import com.garvatec.shoppingguide.model.response.ResponseToolsWelcome;
import com.garvatec.shoppingguide.model.response.ResponseXbtj;
import com.garvatec.shoppingguide.model.response.ResponseXbtjGetLike;
import com.garvatec.shoppingguide.model.response.ResponseXbtjSetLike;
import com.garvatec.shoppingguide.config.AppFlags;
import com.garvatec.shoppingguide.util.net.NetworkStatus;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * HTTP Client
 */
public class ApiClient {

    /**
     * This client is shared by every ApiClient and built only by the first configureClient call.
     * Later instances reuse its cache and settings, including the cacheInterceptor of the first
     * instance.
     */
    private static w httpClient;
    private final ApiService apiService;

    /**
     * Interceptor for HTTP Cache
     */
    private t cacheInterceptor = new t() {
        @Override
        public ab a(t.a_2 chain) throws IOException {
            z request = chain.a();
            // Without network, force the request to be served from the cache
            if (!NetworkStatus.isConnected()) {
                request = request.e()
                        .a(d_2.b_4)
                        .a();
            }
            ab originalResponse = chain.a(request);
            // Connectivity is read again after the call. If it changes mid-request, the header
            // branch taken here can differ from the way the request was sent.
            if (NetworkStatus.isConnected()) {
                //有网络时, 使用请求自带的缓存策略
                String cacheControl = request.f().toString();
                return originalResponse.i()
                        .a("Cache-Control", cacheControl)
                        .b("Pragma")
                        .a();
            } else {
                //无网络时，设置超时为1周
                int maxStale = 60 * 60 * 24 * 7;
                // 60 * 60 * 24 * 7 = 604800 seconds, so offline responses may be served up to a
                // week stale.
                return originalResponse.i()
                        .a("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                        .b("Pragma")
                        .a();
            }
        }
    };

    /**
     * Each instance builds its own Retrofit and service for its base URL, and only the HTTP client
     * is shared. Bodies are parsed with Gson, and calls are returned through the RxJava call
     * adapter.
     */
    private ApiClient(String baseUrl) {
        configureClient();
        GsonConverterFactory converterFactory = GsonConverterFactory.create(new Gson());
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    /**
     * Creates a client for the given base URL
     *
     * @return ApiClient
     */
    public static ApiClient create2(String baseUrl) {
        // A new instance is created on every call, so callers that want reuse must keep the
        // returned client.
        return new ApiClient(baseUrl);
    }

    /**
     * Client configuration
     */
    private void configureClient() {
        // The log level is read on every construction but only takes effect when the shared client
        // is first built. Later changes to AppFlags.logLevel have no effect on it.
        b.b.a_2 httpLoggingInterceptor = new b.b.a_2();
        httpLoggingInterceptor.a(AppFlags.logLevel);

        // The check is repeated under the class lock so that concurrent first constructions build
        // only one shared client.
        if (httpClient == null) {
            synchronized (ApiClient.class) {
                if (httpClient == null) {
                    //设置缓存目录
                    File cacheDirectory = new File(GuideApplication.getInstance().getCacheDir(), "HttpCache");
                    //设置HTTP缓存大小为max 100M
                    long maxCacheSize = 100 * 1024 * 1024L;
                    // 100 * 1024 * 1024 = 104857600 bytes, kept in "HttpCache" under the app's
                    // cache directory.
                    b.c_2 cache = new b.c_2(cacheDirectory, maxCacheSize);
                    httpClient = new w.a_2()
                            .a(cache)
                            .a(cacheInterceptor)
                            .b(cacheInterceptor)
                            .a(httpLoggingInterceptor)
                            .a(true)
                            .a(10L, TimeUnit.SECONDS)
                            .a();
                }
            }
        }
    }

    // -- api interface

    public d.a_2<ResponseAdNewsFlash> fetchAdNewsFlash(aa body) {
        // Each fetch method hands its argument unchanged to the matching ApiService call and adds
        // no handling of its own.
        return apiService.getAdNewsFlash(body);
    }

    public d.a_2<ResponseXbtj> fetchXbtj(aa body) {
        return apiService.getXbtj(body);
    }

    public d.a_2<ResponseXbtjSetLike> fetchXbtjSetLike(aa body) {
        return apiService.setXbtjLike(body);
    }

    public d.a_2<ResponseXbtjGetLike> fetchXbtjGetLike(aa body) {
        return apiService.getXbtjLike(body);
    }

    public d.a_2<ResponseToolsWelcome> fetchToolsWelcome(aa body) {
        return apiService.getToolsWelcome(body);
    }

    public d.a_2<ResponseToolsNotice> fetchToolsNotice(aa body) {
        return apiService.getToolsNotice(body);
    }

    public d.a_2<ResponseToolsOthersBuy> fetchToolsOthersBuy(aa body) {
        return apiService.getToolsOthersBuy(body);
    }

    public d.a_2<ResponseRushBuyRound> fetchRushBuyRound(aa body) {
        return apiService.getRushBuyRound(body);
    }

    public d.a_2<ResponseRushBuy> fetchRushBuy(aa body) {
        return apiService.getRushBuy(body);
    }

    public d.a_2<ResponseTodayTotalUpdateData> fetchTodayTotalUpdate(aa body) {
        return apiService.getTodayTotalUpdateData(body);
    }

    public d.a_2<ResponseEveryRush> fetchEveryRush(aa body) {
        return apiService.getEveryRush(body);
    }

    public d.a_2<ResponseHalfFare> fetchHalfFare(aa body) {
        return apiService.getHalfFare(body);
    }

    public d.a_2<ResponseCommonData> fetchCommonData(aa body) {
        return apiService.getCommonData(body);
    }

    public d.a_2<ResponseEveryRushIntentData> fetchEveryRushIntentData(aa body) {
        return apiService.getEveryRushIntentData(body);
    }

    public d.a_2<ResponseMqttClient> fetchMqttClient(aa body) {
        return apiService.getMqttClient(body);
    }

    public d.a_2<ResponseMessage> fetchMessageByType(aa body) {
        return apiService.getMessageByType(body);
    }

    public d.a_2<ResponseSearchWordRelative> fetchSearchWordRelative(aa body) {
        return apiService.getSearchWordRelative(body);
    }

    public d.a_2<ResponseBaiDu> fetchBaiDu(aa body) {
        return apiService.getBaiDu(body);
    }

    /**
     * This is the only call that takes no body.
     */
    public d.a_2<ResponseServerTime> fetchServerTime() {
        return apiService.getServerTime();
    }

    public d.a_2<ResponseStartPage> fetchStartPage(aa body) {
        return apiService.getStartPage(body);
    }

    public d.a_2<ResponseTodayClassify> fetchTodayClassify(aa body) {
        return apiService.getTodayClassify(body);
    }

    /**
     * This call takes a plain string instead of a built body.
     */
    public d.a_2<ResponseTaoGoodsDetail> fetchTaoGoodsDetail(String requestBody) {
        return apiService.getTaoGoodsDetail(requestBody);
    }

    public d.a_2<ResponseGoods> fetchGoodsList(aa body) {
        return apiService.getGoodsList(body);
    }

    public d.a_2<ResponseTodayBanner> fetchTodayBanner(aa body) {
        return apiService.getTodayBanner(body);
    }

    public d.a_2<ResponseTodayNavigation> fetchTodayNavigation(aa body) {
        return apiService.getTodayNavigation(body);
    }

    public d.a_2<ResponseGoods> fetchGoodsByCategory(aa body) {
        return apiService.getGoodsByCategory(body);
    }

    public d.a_2<ResponseGoods> fetchGoodsFeed(aa body) {
        return apiService.getGoodsFeed(body);
    }

    public d.a_2<ResponseSearchHot> fetchSearchHot(aa body) {
        return apiService.getSearchHot(body);
    }

    public d.a_2<ResponseSearchCategory> fetchSearchCategory(aa body) {
        return apiService.getSearchCategory(body);
    }

    public d.a_2<ResponseSearchGoods> fetchSearchGoods(aa body) {
        return apiService.getSearchGoods(body);
    }

    public d.a_2<ResponseSearchGoodsAll> fetchSearchGoodsAll(aa body) {
        return apiService.getSearchGoodsAll(body);
    }

    public d.a_2<ResponseFootGoods> fetchFootGoods(aa body) {
        return apiService.getFootGoods(body);
    }

    public d.a_2<ResponseGoods> fetchGoodsRanking(aa body) {
        return apiService.getGoodsRanking(body);
    }

    public d.a_2<ResponseGoodsDetail> fetchGoodsDetail(aa body) {
        return apiService.getGoodsDetail(body);
    }

    public d.a_2<ResponseGoods> fetchGoodsRecommend(aa body) {
        return apiService.getGoodsRanking(body);
    }

    public d.a_2<ResponseMessage> fetchMessage(aa body) {
        return apiService.getMessage(body);
    }

    public d.a_2<ResponseMessage> fetchMessageList(aa body) {
        return apiService.getMessageList(body);
    }

    public d.a_2<ResponseMessage> fetchMessageCount(aa body) {
        return apiService.getMessageCount(body);
    }

    public d.a_2<ResponseAppUpdate> fetchAppUpdate(aa body) {
        return apiService.getAppUpdate(body);
    }

    public d.a_2<ResponseGoods> fetchGoodsByKeyword(aa body) {
        return apiService.getGoodsByKeyword(body);
    }

    public d.a_2<ResponseGoods> fetchGoodsByTag(aa body) {
        return apiService.getGoodsByTag(body);
    }

    public d.a_2<ResponseGoods> fetchGoodsByBrand(aa body) {
        return apiService.getGoodsByBrand(body);
    }

    public d.a_2<ResponseAppConfig> fetchAppConfig(aa body) {
        return apiService.getAppConfig(body);
    }

    public d.a_2<ResponseMessage> fetchMessageUnread(aa body) {
        return apiService.getMessageUnread(body);
    }

    public d.a_2<ResponseGoods> fetchGoodsByTime(aa body) {
        return apiService.getGoodsByTime(body);
    }

    public d.a_2<ResponseAdPopularize> fetchAdPopularize(aa body) {
        return apiService.getAdPopularize(body);
    }
}
