/*
 * Turns a map of request parameters into the form-encoded POST body the API expects.
 * buildRequestBody adds a request id, app id and version to the map and joins it into a query
 * string with toQueryString. It derives a check value from that string and encrypts it. It then
 * posts the cipher text, check value and app id as a second query string.
 */
package com.garvatec.shoppingguide.network;

import android.content.Context;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import com.garvatec.shoppingguide.GuideApplication;
import com.garvatec.shoppingguide.database.config.AppConfig;
import com.garvatec.shoppingguide.util.common.AppIdProvider;
import com.garvatec.shoppingguide.util.common.ClientIdProvider;
import com.garvatec.shoppingguide.util.log.LogUtil;
import com.garvatec.shoppingguide.util.crypto.CipherKeys;
import com.garvatec.shoppingguide.util.crypto.DataCipher;
import com.garvatec.shoppingguide.util.text.Checksum;
import com.garvatec.shoppingguide.util.format.PriceFormatter;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * API请求构造器
 */
public class RequestBuilder {
    /**
     * Mutates the caller's map by adding requestId, app_id and v; the map must allow put, and
     * values are rendered with their toString.
     */
    public static RequestBody buildRequestBody(Map<String, Object> data, Context context) {

        // clientId or requestId
        String requestId = ClientIdProvider.getInstance(context).clientId;
        // Falls back to a stored id when the client id is null or empty; a fresh 15-character
        // random id is saved first so later calls reuse it, and both branches prefix it with vr.
        if (null == requestId || requestId.equals("")) {
            String local_requestId = AppConfig.getRequestId(GuideApplication.getInstance());
            if (null == local_requestId || local_requestId.equals("")) {
                // generate local requestId
                local_requestId = PriceFormatter.randomString(15);
                //存储到本地应用，然后每次调用取出来
                AppConfig.saveRequestId(GuideApplication.getInstance(), local_requestId);
                requestId = "vr" + local_requestId;
            } else {
                requestId = "vr" + local_requestId;
            }
        }
        LogUtil.log("requestId---->" + requestId);
        data.put("requestId", urlEncode(requestId));

        // app_id
        data.put("app_id", urlEncode(AppIdProvider.getAppId()));

        // api version
        data.put("v", 17);

        // data query string
        String dataString = toQueryString(data);
        LogUtil.log("dataString---->" + dataString);
        // check value derived from the data string
        String checkValue = (Checksum.compute(dataString) + 125) % 255 + "";
        // checkValue comes from the plain string before encryption; for example a checksum of 200
        // gives (200 + 125) % 255 = 70.
        LogUtil.log("len---->" + checkValue);
        // appid
        String appid = AppIdProvider.getAppId();
        LogUtil.log("appid---->" + appid);
        // encrypt the data string
        String dataEncString = DataCipher.encrypt(dataString, CipherKeys.getKey());
        // remove invalid characters
        dataEncString = dataEncString.replaceAll("[\\t\\n\\r]", "");
        LogUtil.log("dataEncString---->" + dataEncString);

        // post data
        Map<String, String> postData = new HashMap<>();
        // HashMap iteration order is unspecified, so data, length and appid may appear in any
        // order in the body.
        postData.put("data", dataEncString);
        postData.put("length", checkValue);
        postData.put("appid", appid);

        // post data to request body
        String requestString = toQueryString(postData);

        MediaType type = MediaType.parse("application/x-www-form-urlencoded;charset=utf-8");

        return RequestBody.create(type, requestString);
    }

    /**
     * URL encode
     *
     * @param string
     * @return String
     */
    public static String urlEncode(String string) {
        // Any failure is printed and yields an empty string rather than an exception.
        String encoded = "";
        try {
            encoded = URLEncoder.encode(string, "UTF-8");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return encoded;
    }

    /**
     * HashMap to QueryString
     *
     * @param data
     * @return String
     */
    public static String toQueryString(Map data) {
        // data must hold at least one entry, because next() is called before hasNext() and an
        // empty map throws NoSuchElementException; entries are joined as key=value with & in the
        // map's iteration order, so {a=1, b=2} gives a=1&b=2, and values are not escaped.
        Iterator iterator = data.entrySet().iterator();
        StringBuilder queryString = new StringBuilder();
        while (true) {
            Map.Entry entry = (Map.Entry) iterator.next();
            queryString.append(entry.getKey()).append('=').append(entry.getValue());

            if (!iterator.hasNext()) {
                return queryString.toString();
            } else {
                queryString.append('&');
            }
        }
    }
}
