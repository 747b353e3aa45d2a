/*
 * Wraps today's update count: status plus a TotalUpdate holding the int total and a long
 * server_time.
 */
package com.garvatec.shoppingguide.model.response;

/**
 * How many goods came in today.
 */
public class ResponseTodayTotalUpdateData {

    private int status;
    private TotalUpdate data;

    public static class TotalUpdate {

        private int total;
        /**
         * A long stamp read as sent; its unit is not fixed here, unlike the double in
         * ResponseServerTime.
         */
        private long server_time;

        public int getTotal() {
            return total;
        }

        public long getServer_time() {
            return server_time;
        }
    }

    public int getStatus() {
        return status;
    }

    public TotalUpdate getData() {
        return data;
    }
}
