/*
 * Wraps the hot categories answer: status and a list of Goods_Search_Category entities that
 * LitePal can store directly.
 */
package com.garvatec.shoppingguide.model.response;

import com.garvatec.shoppingguide.model.db.Goods_Search_Category;

import java.util.List;

/**
 * Hot search categories.
 */
public class ResponseSearchCategory {

    private int status;
    private List<Goods_Search_Category> data;

    public int getStatus() {
        return status;
    }

    public List<Goods_Search_Category> getData() {
        return data;
    }
}
