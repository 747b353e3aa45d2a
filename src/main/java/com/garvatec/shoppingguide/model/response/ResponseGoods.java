/*
 * The answer shared by nine ApiService goods calls: status, an int total, a cac_id string and the
 * goods beans in data.
 */
package com.garvatec.shoppingguide.model.response;

import com.garvatec.shoppingguide.model.GoodsNormalBean;

import java.util.List;

/**
 * A goods list.
 */
public class ResponseGoods {

    private int status;
    private int total;
    private String cac_id;
    private List<GoodsNormalBean> data;

    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public String getCac_id() {
        return cac_id;
    }

    public List<GoodsNormalBean> getData() {
        return data;
    }
}
