/*
 * Declares the store for Goods_List_Order_By rows. Every operation except save takes a where
 * clause, so callers choose which rows they touch.
 */
package com.garvatec.shoppingguide.database.source;

import android.content.ContentValues;

import com.garvatec.shoppingguide.model.db.Goods_List_Order_By;

import java.util.ArrayList;

/**
 * Description : 商品列表排序数据源 (implemented by database.GoodsListOrderByDao)
 */

public interface GoodsListOrderByDataSource {
    int deleteWhere(String where);

    ArrayList<Goods_List_Order_By> queryWhereOrder(String where, String order);

    void updateWhere(ContentValues values, String where);

    void save(Goods_List_Order_By orderBy);
}
