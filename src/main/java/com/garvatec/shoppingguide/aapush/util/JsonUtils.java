package com.garvatec.shoppingguide.aapush.util;

import com.google.gson.Gson;

/**
 * JSON helper backed by Gson: parses push payloads into beans and prints objects for the logs.
 */
public class JsonUtils {

    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
