/*
 * Declares the store for Foot_Goods_Local rows: delete all or by conditions, plain and paged
 * queries, update by conditions, and save one or a list.
 */
package com.garvatec.shoppingguide.database.source;

import android.content.ContentValues;

import com.garvatec.shoppingguide.model.db.Foot_Goods_Local;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 足迹数据源 (implemented by database.FootGoodsLocalDao)
 */

public interface FootGoodsLocalDataSource {
    int deleteAll();

    int deleteWhere(String... conditions);

    ArrayList<Foot_Goods_Local> queryWhereOrder(String where, String order);

    /**
     * Takes a row count and a start offset on top of the where and order arguments of
     * queryWhereOrder.
     */
    ArrayList<Foot_Goods_Local> queryPage(String where, String order, int limit, int offset);

    void updateWhere(ContentValues values, String... conditions);

    void save(Foot_Goods_Local foot);

    void saveAll(List<Foot_Goods_Local> list);
}
