package com.garvatec.shoppingguide.model;

/**
 * A banner of the round list.
 */
public class DdqBannerBean {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
