/*
 * Holds three strings, a link url, a title and an image. Each is read through a getter only.
 */
package com.garvatec.shoppingguide.model;

/**
 * The festival banner of the new-arrivals page.
 */
public class CommonDoubleElevenBean {

    private String url;
    private String title;
    private String image;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
