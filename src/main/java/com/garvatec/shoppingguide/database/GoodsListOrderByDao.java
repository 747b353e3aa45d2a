/*
 * Manages Goods_List_Order_By rows through LitePal: deleting by a condition, querying with where
 * and order, updating by a condition, and saving a single row. Delete, query and update catch and
 * log any Throwable and then return 101, an empty list or nothing. save does not catch.
 */
package com.garvatec.shoppingguide.database;

import android.content.ContentValues;

import com.garvatec.shoppingguide.database.source.GoodsListOrderByDataSource;
import com.garvatec.shoppingguide.model.db.Goods_List_Order_By;
import com.garvatec.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

/**
 * Description : 商品列表排序Dao
 */

public class GoodsListOrderByDao implements GoodsListOrderByDataSource {
    @Override
    public int deleteWhere(String where) {
        try {
            // where is passed as the only conditions argument, so it must be a complete clause
            // with no ? placeholders, because no values are bound.
            return DataSupport.deleteAll(Goods_List_Order_By.class, where);
        } catch (Throwable e) {
            LogUtil.log("pal_error", "throwable" + e.toString());
        }
        return 101;
    }

    @Override
    public ArrayList<Goods_List_Order_By> queryWhereOrder(String where, String order) {
        ArrayList<Goods_List_Order_By> list = null;
        try {
            list = (ArrayList<Goods_List_Order_By>) DataSupport
                    .where(where)
                    .order(order)
                    .find(Goods_List_Order_By.class);
        } catch (Throwable e) {
            // Any failure in the query, including the cast, leaves the caller an empty list.
            list = new ArrayList<>();
            LogUtil.log("pal_error", "throwable" + e.toString());
        }
        return list;
    }

    @Override
    public void updateWhere(ContentValues values, String where) {
        try {
            DataSupport.updateAll(Goods_List_Order_By.class, values, where);
        } catch (Throwable e) {
            LogUtil.log("pal_error", "throwable" + e.toString());
        }

    }

    @Override
    public void save(Goods_List_Order_By orderBy) {
        // No try here, so a failed save throws to the caller.
        orderBy.save();
    }
}
