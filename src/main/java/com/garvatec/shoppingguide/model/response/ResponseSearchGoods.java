/*
 * Wraps a keyword search: status, total, cac_id and a SearchGoodsData that splits results into
 * exact matches in data and fuzzy matches in data_dim.
 */
package com.garvatec.shoppingguide.model.response;

import com.garvatec.shoppingguide.model.GoodsNormalBean;

import java.util.List;

/**
 * Goods found by keyword: exact and fuzzy matches.
 */
public class ResponseSearchGoods {

    private int status;
    private int total;
    private String cac_id;
    private SearchGoodsData data;

    public static class SearchGoodsData {

        private List<GoodsNormalBean> data;
        /**
         * Either list can be null on its own, so merging the two for display needs a null check on
         * each.
         */
        private List<GoodsNormalBean> data_dim;

        public List<GoodsNormalBean> getData() {
            return data;
        }

        public List<GoodsNormalBean> getData_dim() {
            return data_dim;
        }
    }

    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public String getCac_id() {
        return cac_id;
    }

    public SearchGoodsData getData() {
        return data;
    }
}
