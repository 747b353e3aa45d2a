/*
 * Holds three String fields, speed, limit and worth. Each is exposed by a getter and none is ever
 * set by this class.
 */
package com.garvatec.shoppingguide.model;

/**
 * The banner images of the half-price screen.
 */
public class CommonEveryRushBannerBean {

    private String speed;
    private String limit;
    private String worth;

    public String getSpeed() {
        return speed;
    }

    public String getLimit() {
        return limit;
    }

    public String getWorth() {
        return worth;
    }
}
