/*
 * Declares the store for Today_Goods_Hot rows with three operations: delete them all, query by a
 * where clause and an order, and save a list.
 */
package com.garvatec.shoppingguide.database.source;

import com.garvatec.shoppingguide.model.db.Today_Goods_Hot;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 今日更新-热销商品数据源 (implemented by database.TodayGoodsHotDao)
 */

public interface TodayGoodsHotDataSource {
    int deleteAll();

    ArrayList<Today_Goods_Hot> queryWhereOrder(String where, String order);

    void saveAll(List<Today_Goods_Hot> list);
}
