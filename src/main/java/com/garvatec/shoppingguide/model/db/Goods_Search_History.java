/*
 * One past search keyword with the time it was searched, kept as a LitePal row; search_time is a
 * long, so history can be ordered by sorting on it.
 */
package com.garvatec.shoppingguide.model.db;

import org.litepal.crud.DataSupport;

/**
 * Description : 搜索历史
 */

public class Goods_Search_History extends DataSupport {
    private String keyword;
    private long search_time;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public long getSearch_time() {
        return search_time;
    }

    public void setSearch_time(long search_time) {
        this.search_time = search_time;
    }
}
