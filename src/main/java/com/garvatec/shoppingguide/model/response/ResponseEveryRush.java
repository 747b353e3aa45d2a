/*
 * Wraps the running half-price rush: status and the list of goods beans, which stays null if
 * nothing fills it.
 */
package com.garvatec.shoppingguide.model.response;

import com.garvatec.shoppingguide.model.EveryRushGoodsBean;

import java.util.List;

/**
 * Goods of the running half-price rush.
 */
public class ResponseEveryRush {

    private int status;
    private List<EveryRushGoodsBean> data;

    public int getStatus() {
        return status;
    }

    public List<EveryRushGoodsBean> getData() {
        return data;
    }
}
