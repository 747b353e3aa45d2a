/*
 * Wraps the rush-buy rounds answer: status and a list of round beans, null if nothing fills it.
 */
package com.garvatec.shoppingguide.model.response;

import com.garvatec.shoppingguide.model.RushBuyRoundBean;

import java.util.List;

/**
 * Rush-buy rounds.
 */
public class ResponseRushBuyRound {

    private int status;
    private List<RushBuyRoundBean> data;

    public int getStatus() {
        return status;
    }

    public List<RushBuyRoundBean> getData() {
        return data;
    }
}
