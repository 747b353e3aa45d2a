/*
 * Wraps the server time: status and a double time, so fractions survive; multiplying by 1000 turns
 * 1.5 into 1500 ms.
 */
package com.garvatec.shoppingguide.model.response;

/**
 * The server time in seconds.
 */
public class ResponseServerTime {

    private int status;
    private ServerTime data;

    public static class ServerTime {

        private double time;

        public double getTime() {
            return time;
        }
    }

    public int getStatus() {
        return status;
    }

    public ServerTime getData() {
        return data;
    }
}
