/*
 * Wraps the whole-web search answer: status, an int total and a list of search result beans, null
 * if nothing fills it.
 */
package com.garvatec.shoppingguide.model.response;

import com.garvatec.shoppingguide.model.GoodsSearchAllBean;

import java.util.List;

/**
 * Goods found by the whole-web search.
 */
public class ResponseSearchGoodsAll {

    private int status;
    private int total;
    private List<GoodsSearchAllBean> data;

    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public List<GoodsSearchAllBean> getData() {
        return data;
    }
}
