/*
 * Declares the store for Today_Navigation rows with three operations: delete them all, query by a
 * where clause and an order, and save a list.
 */
package com.garvatec.shoppingguide.database.source;

import com.garvatec.shoppingguide.model.db.Today_Navigation;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 今日更新-导航数据源 (implemented by database.TodayNavigationDao)
 */

public interface TodayNavigationDataSource {
    int deleteAll();

    ArrayList<Today_Navigation> queryWhereOrder(String where, String order);

    void saveAll(List<Today_Navigation> list);
}
