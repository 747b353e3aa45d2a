/*
 * Wraps the start-page answer: status and a list of Start_Page entities that LitePal can store.
 */
package com.garvatec.shoppingguide.model.response;

import com.garvatec.shoppingguide.model.db.Start_Page;

import java.util.List;

/**
 * The start pages.
 */
public class ResponseStartPage {

    private int status;
    private List<Start_Page> data;

    public int getStatus() {
        return status;
    }

    public List<Start_Page> getData() {
        return data;
    }
}
