/*
 * Wraps the half-price rounds answer: status and a list of round beans, null if nothing fills it.
 */
package com.garvatec.shoppingguide.model.response;

import com.garvatec.shoppingguide.model.HalfFareDataBean;

import java.util.List;

/**
 * Half-price rounds.
 */
public class ResponseHalfFare {

    private int status;
    private List<HalfFareDataBean> data;

    public int getStatus() {
        return status;
    }

    public List<HalfFareDataBean> getData() {
        return data;
    }
}
