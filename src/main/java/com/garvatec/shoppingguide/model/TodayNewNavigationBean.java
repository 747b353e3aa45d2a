/*
 * Holds one navigation entry: an int type plus a url, a title and a name as Strings. Each is read
 * through a getter only.
 */
package com.garvatec.shoppingguide.model;

/**
 * A navigation entry of the new-arrivals page.
 */
public class TodayNewNavigationBean {

    private int type;
    private String url;
    private String title;
    private String name;

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }
}
