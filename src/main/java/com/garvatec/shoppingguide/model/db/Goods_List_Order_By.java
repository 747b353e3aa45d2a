/*
 * Pairs a goods list key with the sort tag chosen for it, stored as a LitePal row; the accessors
 * use camel-case names while the fields, and so the columns, keep underscores.
 */
package com.garvatec.shoppingguide.model.db;

import org.litepal.crud.DataSupport;

/**
 * Description : 商品列表排序: the sort tag saved per list
 */

public class Goods_List_Order_By extends DataSupport {
    private String goods_list;
    private String list_order_by;

    public String getGoodsList() {
        return goods_list;
    }

    public void setGoodsList(String goods_list) {
        this.goods_list = goods_list;
    }

    public String getListOrderBy() {
        return list_order_by;
    }

    public void setListOrderBy(String list_order_by) {
        this.list_order_by = list_order_by;
    }
}
