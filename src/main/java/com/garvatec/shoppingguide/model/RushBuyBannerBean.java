package com.garvatec.shoppingguide.model;

/**
 * A banner of the rush-buy list.
 */
public class RushBuyBannerBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
