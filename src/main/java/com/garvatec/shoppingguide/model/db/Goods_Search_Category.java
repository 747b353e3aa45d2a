/*
 * One hot search category, read from the server's category list and storable as a LitePal row;
 * type is an int code that stays 0 when never set, and name and describe are free text.
 */
package com.garvatec.shoppingguide.model.db;

import org.litepal.crud.DataSupport;

/**
 * Description : 搜索热门分类 (JSON element of the search category list)
 */

public class Goods_Search_Category extends DataSupport {
    private int type;
    private String name;
    private String describe;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
