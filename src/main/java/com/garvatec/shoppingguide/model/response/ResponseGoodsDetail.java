/*
 * Wraps one goods item: status and a GoodsDetail, which extends GoodsNormalBean so it keeps every
 * field a list item has, and adds the pics list of picture strings.
 */
package com.garvatec.shoppingguide.model.response;

import com.garvatec.shoppingguide.model.GoodsNormalBean;

import java.util.List;

/**
 * A goods item.
 */
public class ResponseGoodsDetail {

    private int status;
    private GoodsDetail data;

    public int getStatus() {
        return status;
    }

    public GoodsDetail getData() {
        return data;
    }

    /** The goods with all its pictures. */
    public static class GoodsDetail extends GoodsNormalBean {
        private List<String> pics;

        public List<String> getPics() {
            return pics;
        }
    }
}
