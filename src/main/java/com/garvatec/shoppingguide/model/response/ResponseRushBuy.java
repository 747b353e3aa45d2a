/*
 * Wraps one rush-buy round's answer: status, total and a ResponseDataRushBuy with goods, banners,
 * server time and start flag.
 */
package com.garvatec.shoppingguide.model.response;

/**
 * Goods of a rush-buy round.
 */
public class ResponseRushBuy {

    private int status;
    private int total;
    private ResponseDataRushBuy data;

    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public ResponseDataRushBuy getData() {
        return data;
    }
}
