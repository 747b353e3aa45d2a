/*
 * Sends two requests through ApiClient to a GuideServer started per test and checks the returned
 * goods against the server's own data file. The client is created with a fixed example host, while
 * guide.server points at the local server; the property is set before each test and cleared after.
 * goodsIdsOfCid() reads /guideserver/data.json from the classpath and collects one category's ids
 * to compare against.
 */
package com.garvatec.shoppingguide.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garvatec.shoppingguide.model.GoodsNormalBean;
import com.garvatec.shoppingguide.model.response.ResponseGoods;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import guideserver.GuideServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /**
     * Category 3; the recommend test expects its results to be other goods of this same category
     * than 1016.
     */
    private static final String CID = "3";

    private GuideServer server;

    @Before
    public void startServer() throws Exception {
        server = GuideServer.start(0);
        System.setProperty("guide.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty("guide.server");
        server.stop();
    }

    @Test
    public void goodsFeedAnswersTheGoodsOfTheAskedCategory() throws Exception {
        Map<String, Object> params = new HashMap<>();
        // Values are URL-encoded before they go into the map, the form buildRequestBody receives
        // them in.
        params.put("r", RequestBuilder.urlEncode("list/cid"));
        params.put("page", RequestBuilder.urlEncode("1"));
        params.put("cid", RequestBuilder.urlEncode(CID));
        params.put("size", RequestBuilder.urlEncode("20"));

        ResponseGoods response = ApiClient.create("http://api.shopguide.example/")
                .fetchGoodsFeed(RequestBuilder.buildRequestBody(params, RuntimeEnvironment.getApplication()))
                .toBlocking().first();

        assertEquals(0, response.getStatus());
        assertFalse(response.getData().isEmpty());
        Set<String> idsOfCid = goodsIdsOfCid(CID);
        for (GoodsNormalBean goods : response.getData()) {
            // The goods id is the assertion message, so a failure names the goods that lies
            // outside category 3.
            assertTrue(goods.getId(), idsOfCid.contains(goods.getId()));
        }
    }

    @Test
    public void goodsRecommendAnswersOtherGoodsOfTheSameCategoryInAForm() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("id", RequestBuilder.urlEncode("1016"));
        okhttp3.RequestBody body = RequestBuilder.buildRequestBody(params, RuntimeEnvironment.getApplication());
        // Compares only type/subtype, so a charset parameter on the content type does not matter.
        assertEquals("application/x-www-form-urlencoded", body.contentType().type() + "/" + body.contentType().subtype());

        ResponseGoods response = ApiClient.create("http://api.shopguide.example/").fetchGoodsRecommend(body)
                .toBlocking().first();

        assertFalse(response.getData().isEmpty());
        Set<String> idsOfCid = goodsIdsOfCid(CID);
        for (GoodsNormalBean goods : response.getData()) {
            assertTrue(goods.getId(), idsOfCid.contains(goods.getId()) && !goods.getId().equals("1016"));
        }
    }

    private static Set<String> goodsIdsOfCid(String cid) throws Exception {
        Set<String> ids = new HashSet<>();
        try (InputStreamReader in = new InputStreamReader(
                ApiClientTest.class.getResourceAsStream("/guideserver/data.json"), StandardCharsets.UTF_8)) {
            JsonObject data = new JsonParser().parse(in).getAsJsonObject();
            for (JsonElement e : data.getAsJsonArray("goods")) {
                JsonObject goods = e.getAsJsonObject();
                // Compares ids as strings, the form the response beans carry.
                if (goods.get("cid").getAsString().equals(cid)) {
                    ids.add(goods.get("id").getAsString());
                }
            }
        }
        return ids;
    }
}
