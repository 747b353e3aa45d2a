/*
 * Wraps the answer that opens a rush goods item: status and a data object holding only the url
 * string.
 */
package com.garvatec.shoppingguide.model.response;

/**
 * The link that opens a rush goods item.
 */
public class ResponseEveryRushIntentData {

    private int status;
    private IntentData data;

    public static class IntentData {

        private String url;

        public String getUrl() {
            return url;
        }
    }

    public int getStatus() {
        return status;
    }

    public IntentData getData() {
        return data;
    }
}
