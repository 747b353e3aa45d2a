package com.garvatec.shoppingguide.model.response;

import com.garvatec.shoppingguide.model.GoodsNormalBean;

/**
 * A goods item.
 */
public class ResponseGoodsDetail {

    private int status;
    private GoodsNormalBean data;

    public int getStatus() {
        return status;
    }

    public GoodsNormalBean getData() {
        return data;
    }
}
