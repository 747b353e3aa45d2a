/*
 * Holds one banner: an int type, a link url, an image, and the ci and cn strings that
 * GoodsNormalBean also carries. All fields are read-only.
 */
package com.garvatec.shoppingguide.model;

/**
 * A banner of the new-arrivals page.
 */
public class TodayNewBannerBean {

    private int type;
    private String url;
    private String image;
    private String ci;
    private String cn;

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }

    public String getCi() {
        return ci;
    }

    public String getCn() {
        return cn;
    }
}
