/*
 * Declares the store for Start_Page rows: delete all, query by a where clause and an order, update
 * the rows that match a where clause, and save a list.
 */
package com.garvatec.shoppingguide.database.source;

import android.content.ContentValues;

import com.garvatec.shoppingguide.model.db.Start_Page;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 启动页数据源 (implemented by database.StartPageDao)
 */

public interface StartPageDataSource {
    int deleteAll();

    ArrayList<Start_Page> queryWhereOrder(String where, String order);

    void updateWhere(ContentValues values, String where);

    void saveAll(List<Start_Page> list);
}
