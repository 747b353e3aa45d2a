/*
 * Declares the store for search history and hot keywords. History can be queried, updated, saved
 * one entry at a time and deleted by clause. Hot keywords are deleted all at once, saved as a list
 * and queried in order.
 */
package com.garvatec.shoppingguide.database.source;

import android.content.ContentValues;

import com.garvatec.shoppingguide.model.db.Goods_Search_History;
import com.garvatec.shoppingguide.model.db.Goods_Search_Hot_New;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 商品搜索数据源 (implemented by database.GoodsSearchDao)
 */

public interface GoodsSearchDataSource {
    int deleteAllHotKeywords();

    ArrayList<Goods_Search_History> queryHistoryOrdered(String order);

    ArrayList<Goods_Search_History> queryHistoryWhereOrder(String where, String order);

    void updateHistory(ContentValues values, String where);

    void saveHistory(Goods_Search_History history);

    void saveHotKeywords(List<Goods_Search_Hot_New> list);

    int deleteHistoryWhere(String where);

    ArrayList<Goods_Search_Hot_New> queryHotKeywords(String order);

    /**
     * Takes only the keyword text, not a Goods_Search_History object.
     */
    void saveKeyword(String keyword);
}
