/*
 * Wraps the hot-word answer: status and a list of Goods_Search_Hot_New entities that LitePal can
 * store directly.
 */
package com.garvatec.shoppingguide.model.response;

import com.garvatec.shoppingguide.model.db.Goods_Search_Hot_New;

import java.util.List;

/**
 * Hot search words.
 */
public class ResponseSearchHot {

    private int status;
    private List<Goods_Search_Hot_New> data;

    public int getStatus() {
        return status;
    }

    public List<Goods_Search_Hot_New> getData() {
        return data;
    }
}
