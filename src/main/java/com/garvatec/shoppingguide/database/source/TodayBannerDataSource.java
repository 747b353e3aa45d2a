/*
 * Declares the store for Today_Banner rows with three operations: delete all, query by a where
 * clause and an order, and save a list.
 */
package com.garvatec.shoppingguide.database.source;

import com.garvatec.shoppingguide.model.db.Today_Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 今日更新-Banner数据源 (implemented by database.TodayBannerDao)
 */

public interface TodayBannerDataSource {
    int deleteAll();

    ArrayList<Today_Banner> queryWhereOrder(String where, String order);

    void saveAll(List<Today_Banner> list);
}
