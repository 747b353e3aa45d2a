/*
 * Stores one goods-property filter choice as a LitePal row of two Strings, name and value, in a
 * table of its own apart from Filter_Goods_Source.
 */
package com.garvatec.shoppingguide.model.db;

import org.litepal.crud.DataSupport;

/**
 * Description : 筛选-商品属性
 */

public class Filter_Goods_Property extends DataSupport {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
