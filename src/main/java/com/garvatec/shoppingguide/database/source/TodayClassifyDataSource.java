/*
 * Declares the store for Today_Classify rows with three operations: delete them all, query by a
 * where clause and an order, and save a list.
 */
package com.garvatec.shoppingguide.database.source;

import com.garvatec.shoppingguide.model.db.Today_Classify;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 今日更新-分类数据源 (implemented by database.TodayClassifyDao)
 */

public interface TodayClassifyDataSource {
    int deleteAll();

    ArrayList<Today_Classify> queryWhereOrder(String where, String order);

    void saveAll(List<Today_Classify> list);
}
