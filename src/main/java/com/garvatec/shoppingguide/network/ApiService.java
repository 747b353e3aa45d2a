/*
 * Declares the server calls for Retrofit, which builds the implementation from these annotations:
 * each method maps to one path resolved against the base URL and returns an RxJava Observable of
 * its response wrapper. Only getServerTime and getTaoGoodsDetail use GET; every other call POSTs a
 * caller-built RequestBody. No request is sent until the Observable is subscribed, and one
 * response class can serve several paths, so changing a wrapper such as ResponseGoods or
 * ResponseMessage changes every call that shares it.
 */
package com.garvatec.shoppingguide.network;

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

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The server's calls: each posts the body built by RequestBuilder to its own path and answers
 * with plain JSON.
 */
public interface ApiService {

    /**
     * News flashes; info holds display settings shared by all the items in list.
     */
    @POST("api/getAdNewsFlash")
    Observable<ResponseAdNewsFlash> getAdNewsFlash(@Body RequestBody body);

    /**
     * Recommended goods as a plain list of goods beans.
     */
    @POST("api/getXbtj")
    Observable<ResponseXbtj> getXbtj(@Body RequestBody body);

    /**
     * Sends a like and answers with the new count in data.like_num.
     */
    @POST("api/setXbtjLike")
    Observable<ResponseXbtjSetLike> setXbtjLike(@Body RequestBody body);

    /**
     * Reads the current like count in data.like_num without changing it.
     */
    @POST("api/getXbtjLike")
    Observable<ResponseXbtjGetLike> getXbtjLike(@Body RequestBody body);

    /**
     * Welcome text and overlay picture in data.
     */
    @POST("api/getToolsWelcome")
    Observable<ResponseToolsWelcome> getToolsWelcome(@Body RequestBody body);

    /**
     * The notice line with its notice_id.
     */
    @POST("api/getToolsNotice")
    Observable<ResponseToolsNotice> getToolsNotice(@Body RequestBody body);

    /**
     * Goods others are buying, as a plain list.
     */
    @POST("api/getToolsOthersBuy")
    Observable<ResponseToolsOthersBuy> getToolsOthersBuy(@Body RequestBody body);

    /**
     * The list of rush-buy rounds.
     */
    @POST("api/getRushBuyRound")
    Observable<ResponseRushBuyRound> getRushBuyRound(@Body RequestBody body);

    /**
     * Nested answer: total sits at the top level, while the goods, banners and start flag are
     * under data.
     */
    @POST("api/getRushBuy")
    Observable<ResponseRushBuy> getRushBuy(@Body RequestBody body);

    /**
     * Today's update count together with a server time stamp.
     */
    @POST("api/getTodayTotalUpdateData")
    Observable<ResponseTodayTotalUpdateData> getTodayTotalUpdateData(@Body RequestBody body);

    /**
     * Goods of the running half-price rush.
     */
    @POST("api/getEveryRush")
    Observable<ResponseEveryRush> getEveryRush(@Body RequestBody body);

    /**
     * Half-price rounds as a list.
     */
    @POST("api/getHalfFare")
    Observable<ResponseHalfFare> getHalfFare(@Body RequestBody body);

    /**
     * Half-price screen settings, including the int half_activity flag.
     */
    @POST("api/getCommonData")
    Observable<ResponseCommonData> getCommonData(@Body RequestBody body);

    /**
     * Answers with the link in data.url.
     */
    @POST("api/getEveryRushIntentData")
    Observable<ResponseEveryRushIntentData> getEveryRushIntentData(@Body RequestBody body);

    /**
     * Push client settings, credentials included, in data.
     */
    @POST("api/getMqttClient")
    Observable<ResponseMqttClient> getMqttClient(@Body RequestBody body);

    /**
     * The first of five message paths that share ResponseMessage.
     */
    @POST("api/getMessageByType")
    Observable<ResponseMessage> getMessageByType(@Body RequestBody body);

    /**
     * Suggested words for a keyword.
     */
    @POST("api/getSearchWordRelative")
    Observable<ResponseSearchWordRelative> getSearchWordRelative(@Body RequestBody body);

    /**
     * Reports a push binding and answers with a channel_id.
     */
    @POST("api/getBaiDu")
    Observable<ResponseBaiDu> getBaiDu(@Body RequestBody body);

    /**
     * GET with no parameters or body, so the answer depends on nothing the app sends.
     */
    @GET("api/getServerTime")
    Observable<ResponseServerTime> getServerTime();

    /**
     * Start pages as Start_Page entities.
     */
    @POST("api/getStartPage")
    Observable<ResponseStartPage> getStartPage(@Body RequestBody body);

    /**
     * Home categories as Today_Classify entities.
     */
    @POST("api/getTodayClassify")
    Observable<ResponseTodayClassify> getTodayClassify(@Body RequestBody body);

    /**
     * GET with the id as query parameter id, so getTaoGoodsDetail("123") requests
     * api/getTaoGoodsDetail?id=123; Retrofit URL-encodes the value and leaves the parameter out
     * when it is null. Answers with a plain GoodsNormalBean, without the pics list.
     */
    @GET("api/getTaoGoodsDetail")
    Observable<ResponseTaoGoodsDetail> getTaoGoodsDetail(@Query("id") String id);

    /**
     * The first of nine paths that answer with ResponseGoods.
     */
    @POST("api/getGoodsList")
    Observable<ResponseGoods> getGoodsList(@Body RequestBody body);

    /**
     * Home banners as Today_Banner entities.
     */
    @POST("api/getTodayBanner")
    Observable<ResponseTodayBanner> getTodayBanner(@Body RequestBody body);

    /**
     * Home navigation entries as Today_Navigation entities.
     */
    @POST("api/getTodayNavigation")
    Observable<ResponseTodayNavigation> getTodayNavigation(@Body RequestBody body);

    /**
     * Goods of one category, in the shared ResponseGoods shape.
     */
    @POST("api/getGoodsByCategory")
    Observable<ResponseGoods> getGoodsByCategory(@Body RequestBody body);

    /**
     * Goods feed, in the shared ResponseGoods shape.
     */
    @POST("api/getGoodsFeed")
    Observable<ResponseGoods> getGoodsFeed(@Body RequestBody body);

    /**
     * Hot search words as Goods_Search_Hot_New entities.
     */
    @POST("api/getSearchHot")
    Observable<ResponseSearchHot> getSearchHot(@Body RequestBody body);

    /**
     * Hot search categories as Goods_Search_Category entities.
     */
    @POST("api/getSearchCategory")
    Observable<ResponseSearchCategory> getSearchCategory(@Body RequestBody body);

    /**
     * Exact matches arrive in data.data and fuzzy ones in data.data_dim.
     */
    @POST("api/getSearchGoods")
    Observable<ResponseSearchGoods> getSearchGoods(@Body RequestBody body);

    /**
     * Whole-web search results with a total.
     */
    @POST("api/getSearchGoodsAll")
    Observable<ResponseSearchGoodsAll> getSearchGoodsAll(@Body RequestBody body);

    /**
     * Goods of the browse history.
     */
    @POST("api/getFootGoods")
    Observable<ResponseFootGoods> getFootGoods(@Body RequestBody body);

    /**
     * Ranked goods, in the shared ResponseGoods shape.
     */
    @POST("api/getGoodsRanking")
    Observable<ResponseGoods> getGoodsRanking(@Body RequestBody body);

    /**
     * Recommended goods, in the shared ResponseGoods shape.
     */
    @POST("api/getGoodsRecommend")
    Observable<ResponseGoods> getGoodsRecommend(@Body RequestBody body);

    /**
     * Detail form with the extra pics list, unlike getTaoGoodsDetail.
     */
    @POST("api/getGoodsDetail")
    Observable<ResponseGoodsDetail> getGoodsDetail(@Body RequestBody body);

    /**
     * A message answer in the shared Message list shape.
     */
    @POST("api/getMessage")
    Observable<ResponseMessage> getMessage(@Body RequestBody body);

    /**
     * The message list in the same shape.
     */
    @POST("api/getMessageList")
    Observable<ResponseMessage> getMessageList(@Body RequestBody body);

    /**
     * Even the count answers in the same Message list shape, so any number must be read from it.
     */
    @POST("api/getMessageCount")
    Observable<ResponseMessage> getMessageCount(@Body RequestBody body);

    /**
     * Newest version details, with force and need_update flags.
     */
    @POST("api/getAppUpdate")
    Observable<ResponseAppUpdate> getAppUpdate(@Body RequestBody body);

    /**
     * Goods by keyword, in the shared ResponseGoods shape.
     */
    @POST("api/getGoodsByKeyword")
    Observable<ResponseGoods> getGoodsByKeyword(@Body RequestBody body);

    /**
     * Goods by tag, in the shared ResponseGoods shape.
     */
    @POST("api/getGoodsByTag")
    Observable<ResponseGoods> getGoodsByTag(@Body RequestBody body);

    /**
     * Goods by brand, in the shared ResponseGoods shape.
     */
    @POST("api/getGoodsByBrand")
    Observable<ResponseGoods> getGoodsByBrand(@Body RequestBody body);

    /**
     * App settings as an App_Config entity.
     */
    @POST("api/getAppConfig")
    Observable<ResponseAppConfig> getAppConfig(@Body RequestBody body);

    /**
     * Unread messages in the shared Message list shape.
     */
    @POST("api/getMessageUnread")
    Observable<ResponseMessage> getMessageUnread(@Body RequestBody body);

    /**
     * Goods by time, the last of the nine ResponseGoods paths.
     */
    @POST("api/getGoodsByTime")
    Observable<ResponseGoods> getGoodsByTime(@Body RequestBody body);

    /**
     * Ads with the display settings shared by the whole list.
     */
    @POST("api/getAdPopularize")
    Observable<ResponseAdPopularize> getAdPopularize(@Body RequestBody body);
}
