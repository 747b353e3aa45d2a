/*
 * Wraps the browse-history answer: status and the list of goods beans, null if nothing fills it.
 */
package com.garvatec.shoppingguide.model.response;

import com.garvatec.shoppingguide.model.GoodsNormalBean;

import java.util.List;

/**
 * Goods of the browse history.
 */
public class ResponseFootGoods {

    private int status;
    private List<GoodsNormalBean> data;

    public int getStatus() {
        return status;
    }

    public List<GoodsNormalBean> getData() {
        return data;
    }
}
