package com.garvatec.shoppingguide.util.crypto;

/**
 * The key shared with the server for the request data.
 */
public class CipherKeys {

    private static final String KEY = "gU1d3-r3qu35t-k3";

    public static String getKey() {
        return KEY;
    }
}
