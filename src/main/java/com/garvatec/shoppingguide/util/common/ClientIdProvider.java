package com.garvatec.shoppingguide.util.common;

import android.content.Context;

/**
 * Holds the client id of this install. It stays null until one is handed in, and requests then
 * carry the stored request id instead.
 */
public class ClientIdProvider {

    private static ClientIdProvider instance;

    public String clientId;

    private ClientIdProvider() {
    }

    public static synchronized ClientIdProvider getInstance(Context context) {
        if (instance == null) {
            instance = new ClientIdProvider();
        }
        return instance;
    }
}
