/*
 * Wraps the answer to a push binding report: status and a data object carrying only the channel_id
 * string.
 */
package com.garvatec.shoppingguide.model.response;

/**
 * The answer to a push binding report.
 */
public class ResponseBaiDu {

    private int status;
    private BaiDu data;

    public static class BaiDu {

        private String channel_id;

        public String getChannel_id() {
            return channel_id;
        }
    }

    public int getStatus() {
        return status;
    }

    public BaiDu getData() {
        return data;
    }
}
