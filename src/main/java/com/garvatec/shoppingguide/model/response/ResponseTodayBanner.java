/*
 * Wraps the home banner answer: status and a list of Today_Banner entities, null if nothing fills
 * it.
 */
package com.garvatec.shoppingguide.model.response;

import com.garvatec.shoppingguide.model.db.Today_Banner;

import java.util.List;

/**
 * The home banners.
 */
public class ResponseTodayBanner {

    private int status;
    private List<Today_Banner> data;

    public int getStatus() {
        return status;
    }

    public List<Today_Banner> getData() {
        return data;
    }
}
