/*
 * Builds Retrofit-backed clients whose methods each pass a request to the generated ApiService and
 * return its rx.Observable. The constructor first makes sure the single static OkHttpClient
 * exists. It then binds a Retrofit instance to that client, a Gson converter and the RxJava call
 * adapter. The shared client has a 100 MB disk cache and an interceptor that uses NetworkStatus to
 * force cached answers while offline and to rewrite caching headers, so offline calls can be
 * answered from earlier responses. Every ApiClient made by create shares that client and its
 * cache, while each gets its own ApiService bound to its base URL.
 */
package com.garvatec.shoppingguide.network;

import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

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
     * Static and built once by configureClient, so all ApiClient instances share one connection
     * pool, one interceptor chain and one on-disk cache; it stays null until the first constructor
     * call.
     */
    private static OkHttpClient httpClient;
    /**
     * Retrofit-generated implementation of ApiService; every fetch method below delegates to it.
     */
    private final ApiService apiService;

    /**
     * Interceptor for HTTP Cache
     */
    private Interceptor cacheInterceptor = new Interceptor() {
        // Registered as both an application and a network interceptor, so it runs once around the
        // cache and again on the network leg; the network pass rewrites headers on the response
        // before OkHttp stores it in the cache.
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            // Without network, force the request to be served from the cache
            if (!NetworkStatus.isConnected()) {
                // FORCE_CACHE sets only-if-cached with an unlimited max-stale, so OkHttp returns
                // any stored response however old, or a 504 when nothing is cached, without
                // touching the network.
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
            }
            // Connectivity is checked again after the call, so a change during the request picks
            // the other header branch.
            Response originalResponse = chain.proceed(request);
            if (NetworkStatus.isConnected()) {
                //有网络时, 使用请求自带的缓存策略
                String cacheControl = request.cacheControl().toString();
                return originalResponse.newBuilder()
                        .header("Cache-Control", cacheControl)
                        .removeHeader("Pragma")
                        .build();
            } else {
                //无网络时，设置超时为1周
                int maxStale = 60 * 60 * 24 * 7;
                // maxStale is 60*60*24*7 = 604800 seconds, which gives the rewritten response a
                // seven-day max-stale.
                return originalResponse.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                        .removeHeader("Pragma")
                        .build();
            }
        }
    };

    /**
     * Private so instances come only from create; configureClient must run first because the
     * builder reads the static httpClient.
     */
    private ApiClient(String baseUrl) {
        configureClient();
        // A default Gson instance maps JSON bodies onto the Response* model classes.
        GsonConverterFactory converterFactory = GsonConverterFactory.create(new Gson());
        // The system property guide.server, when set, takes the place of every base URL
        String server = System.getProperty("guide.server");
        // The RxJava adapter lets ApiService methods return rx.Observable; Retrofit rejects a base
        // URL that has a path but does not end with a slash.
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(server != null ? server : baseUrl)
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
    public static ApiClient create(String baseUrl) {
        // Each call builds a fresh Retrofit and ApiService; only the OkHttpClient is reused across
        // calls.
        return new ApiClient(baseUrl);
    }

    /**
     * Client configuration
     */
    private void configureClient() {
        // A new logging interceptor is made on every call, with its level taken from
        // AppFlags.logLevel; only the one from the call that builds the client ends up in it.
        okhttp3.logging.HttpLoggingInterceptor httpLoggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(AppFlags.logLevel);

        // Double-checked locking: the outer check skips the lock once the client exists, and the
        // inner check stops a thread that waited on the lock from building a second client.
        if (httpClient == null) {
            synchronized (ApiClient.class) {
                if (httpClient == null) {
                    //设置缓存目录
                    File cacheDirectory = new File(GuideApplication.getInstance().getCacheDir(), "HttpCache");
                    //设置HTTP缓存大小为max 100M
                    long maxCacheSize = 100 * 1024 * 1024L;
                    // Needs GuideApplication to be initialized, since the cache lives in the app
                    // cache directory under HttpCache; the limit is 100*1024*1024 = 104857600
                    // bytes, beyond which OkHttp evicts least recently used entries.
                    okhttp3.Cache cache = new okhttp3.Cache(cacheDirectory, maxCacheSize);
                    // The cache interceptor is added before the logging interceptor, so logging
                    // sees requests after the offline rewrite; failed connections are retried and
                    // connecting gives up after 10 seconds.
                    httpClient = new OkHttpClient.Builder()
                            .cache(cache)
                            .addInterceptor(cacheInterceptor)
                            .addNetworkInterceptor(cacheInterceptor)
                            .addInterceptor(httpLoggingInterceptor)
                            .retryOnConnectionFailure(true)
                            .connectTimeout(10L, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
    }

    // -- api interface

    public rx.Observable<ResponseAdNewsFlash> fetchAdNewsFlash(RequestBody body) {
        // Each fetch method passes its argument straight to the matching ApiService call; with the
        // RxJava adapter the HTTP request is made only when the returned Observable is subscribed,
        // once per subscription.
        return apiService.getAdNewsFlash(body);
    }

    public rx.Observable<ResponseXbtj> fetchXbtj(RequestBody body) {
        return apiService.getXbtj(body);
    }

    public rx.Observable<ResponseXbtjSetLike> fetchXbtjSetLike(RequestBody body) {
        return apiService.setXbtjLike(body);
    }

    public rx.Observable<ResponseXbtjGetLike> fetchXbtjGetLike(RequestBody body) {
        return apiService.getXbtjLike(body);
    }

    public rx.Observable<ResponseToolsWelcome> fetchToolsWelcome(RequestBody body) {
        return apiService.getToolsWelcome(body);
    }

    public rx.Observable<ResponseToolsNotice> fetchToolsNotice(RequestBody body) {
        return apiService.getToolsNotice(body);
    }

    public rx.Observable<ResponseToolsOthersBuy> fetchToolsOthersBuy(RequestBody body) {
        return apiService.getToolsOthersBuy(body);
    }

    public rx.Observable<ResponseRushBuyRound> fetchRushBuyRound(RequestBody body) {
        return apiService.getRushBuyRound(body);
    }

    public rx.Observable<ResponseRushBuy> fetchRushBuy(RequestBody body) {
        return apiService.getRushBuy(body);
    }

    public rx.Observable<ResponseTodayTotalUpdateData> fetchTodayTotalUpdate(RequestBody body) {
        return apiService.getTodayTotalUpdateData(body);
    }

    public rx.Observable<ResponseEveryRush> fetchEveryRush(RequestBody body) {
        return apiService.getEveryRush(body);
    }

    public rx.Observable<ResponseHalfFare> fetchHalfFare(RequestBody body) {
        return apiService.getHalfFare(body);
    }

    public rx.Observable<ResponseCommonData> fetchCommonData(RequestBody body) {
        return apiService.getCommonData(body);
    }

    public rx.Observable<ResponseEveryRushIntentData> fetchEveryRushIntentData(RequestBody body) {
        return apiService.getEveryRushIntentData(body);
    }

    public rx.Observable<ResponseMqttClient> fetchMqttClient(RequestBody body) {
        return apiService.getMqttClient(body);
    }

    public rx.Observable<ResponseMessage> fetchMessageByType(RequestBody body) {
        return apiService.getMessageByType(body);
    }

    public rx.Observable<ResponseSearchWordRelative> fetchSearchWordRelative(RequestBody body) {
        return apiService.getSearchWordRelative(body);
    }

    public rx.Observable<ResponseBaiDu> fetchBaiDu(RequestBody body) {
        return apiService.getBaiDu(body);
    }

    /**
     * Takes no body, unlike most calls here.
     */
    public rx.Observable<ResponseServerTime> fetchServerTime() {
        return apiService.getServerTime();
    }

    public rx.Observable<ResponseStartPage> fetchStartPage(RequestBody body) {
        return apiService.getStartPage(body);
    }

    public rx.Observable<ResponseTodayClassify> fetchTodayClassify(RequestBody body) {
        return apiService.getTodayClassify(body);
    }

    /**
     * Takes a plain id string instead of a request body; how it is sent is set by the ApiService
     * method.
     */
    public rx.Observable<ResponseTaoGoodsDetail> fetchTaoGoodsDetail(String id) {
        return apiService.getTaoGoodsDetail(id);
    }

    /**
     * Several goods queries below share ResponseGoods as their result type.
     */
    public rx.Observable<ResponseGoods> fetchGoodsList(RequestBody body) {
        return apiService.getGoodsList(body);
    }

    public rx.Observable<ResponseTodayBanner> fetchTodayBanner(RequestBody body) {
        return apiService.getTodayBanner(body);
    }

    public rx.Observable<ResponseTodayNavigation> fetchTodayNavigation(RequestBody body) {
        return apiService.getTodayNavigation(body);
    }

    public rx.Observable<ResponseGoods> fetchGoodsByCategory(RequestBody body) {
        return apiService.getGoodsByCategory(body);
    }

    public rx.Observable<ResponseGoods> fetchGoodsFeed(RequestBody body) {
        return apiService.getGoodsFeed(body);
    }

    public rx.Observable<ResponseSearchHot> fetchSearchHot(RequestBody body) {
        return apiService.getSearchHot(body);
    }

    public rx.Observable<ResponseSearchCategory> fetchSearchCategory(RequestBody body) {
        return apiService.getSearchCategory(body);
    }

    public rx.Observable<ResponseSearchGoods> fetchSearchGoods(RequestBody body) {
        return apiService.getSearchGoods(body);
    }

    public rx.Observable<ResponseSearchGoodsAll> fetchSearchGoodsAll(RequestBody body) {
        return apiService.getSearchGoodsAll(body);
    }

    public rx.Observable<ResponseFootGoods> fetchFootGoods(RequestBody body) {
        return apiService.getFootGoods(body);
    }

    public rx.Observable<ResponseGoods> fetchGoodsRanking(RequestBody body) {
        return apiService.getGoodsRanking(body);
    }

    public rx.Observable<ResponseGoodsDetail> fetchGoodsDetail(RequestBody body) {
        return apiService.getGoodsDetail(body);
    }

    public rx.Observable<ResponseGoods> fetchGoodsRecommend(RequestBody body) {
        return apiService.getGoodsRecommend(body);
    }

    /**
     * fetchMessage, fetchMessageList, fetchMessageCount, fetchMessageUnread and fetchMessageByType
     * all decode into ResponseMessage.
     */
    public rx.Observable<ResponseMessage> fetchMessage(RequestBody body) {
        return apiService.getMessage(body);
    }

    public rx.Observable<ResponseMessage> fetchMessageList(RequestBody body) {
        return apiService.getMessageList(body);
    }

    public rx.Observable<ResponseMessage> fetchMessageCount(RequestBody body) {
        return apiService.getMessageCount(body);
    }

    public rx.Observable<ResponseAppUpdate> fetchAppUpdate(RequestBody body) {
        return apiService.getAppUpdate(body);
    }

    public rx.Observable<ResponseGoods> fetchGoodsByKeyword(RequestBody body) {
        return apiService.getGoodsByKeyword(body);
    }

    public rx.Observable<ResponseGoods> fetchGoodsByTag(RequestBody body) {
        return apiService.getGoodsByTag(body);
    }

    public rx.Observable<ResponseGoods> fetchGoodsByBrand(RequestBody body) {
        return apiService.getGoodsByBrand(body);
    }

    public rx.Observable<ResponseAppConfig> fetchAppConfig(RequestBody body) {
        return apiService.getAppConfig(body);
    }

    public rx.Observable<ResponseMessage> fetchMessageUnread(RequestBody body) {
        return apiService.getMessageUnread(body);
    }

    public rx.Observable<ResponseGoods> fetchGoodsByTime(RequestBody body) {
        return apiService.getGoodsByTime(body);
    }

    public rx.Observable<ResponseAdPopularize> fetchAdPopularize(RequestBody body) {
        // Like the other calls, this one passes through the shared cache interceptor, so an
        // offline subscription gets the last cached answer or an error.
        return apiService.getAdPopularize(body);
    }
}
