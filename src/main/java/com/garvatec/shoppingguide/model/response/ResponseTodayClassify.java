/*
 * Wraps the home category answer: status and a list of Today_Classify entities that LitePal can
 * store.
 */
package com.garvatec.shoppingguide.model.response;

import com.garvatec.shoppingguide.model.db.Today_Classify;

import java.util.List;

/**
 * The home categories.
 */
public class ResponseTodayClassify {

    private int status;
    private List<Today_Classify> data;

    public int getStatus() {
        return status;
    }

    public List<Today_Classify> getData() {
        return data;
    }
}
