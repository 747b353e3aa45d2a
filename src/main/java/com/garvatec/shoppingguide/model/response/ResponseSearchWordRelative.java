/*
 * Wraps the suggestion answer for a keyword: status and a list of suggested-word beans, null if
 * nothing fills it.
 */
package com.garvatec.shoppingguide.model.response;

import com.garvatec.shoppingguide.model.GoodsSearchWordRelativeBean;

import java.util.List;

/**
 * Words suggested for a keyword.
 */
public class ResponseSearchWordRelative {

    private int status;
    private List<GoodsSearchWordRelativeBean> data;

    public int getStatus() {
        return status;
    }

    public List<GoodsSearchWordRelativeBean> getData() {
        return data;
    }
}
