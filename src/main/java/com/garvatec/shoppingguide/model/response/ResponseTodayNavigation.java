/*
 * Wraps the home navigation answer: status and a list of Today_Navigation entities, null if
 * nothing fills it.
 */
package com.garvatec.shoppingguide.model.response;

import com.garvatec.shoppingguide.model.db.Today_Navigation;

import java.util.List;

/**
 * The home navigation entries.
 */
public class ResponseTodayNavigation {

    private int status;
    private List<Today_Navigation> data;

    public int getStatus() {
        return status;
    }

    public List<Today_Navigation> getData() {
        return data;
    }
}
