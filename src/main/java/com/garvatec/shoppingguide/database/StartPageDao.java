/*
 * Handles Start_Page rows in LitePal: deleting all rows, querying with where and order, updating
 * by a condition, and saving a list. Failed deletes, queries and updates are logged under
 * "pal_error" and become 101, an empty list or a silent return. saveAll has no try, so its errors
 * go to the caller.
 */
package com.garvatec.shoppingguide.database;

import android.content.ContentValues;

import com.garvatec.shoppingguide.database.source.StartPageDataSource;
import com.garvatec.shoppingguide.model.db.Start_Page;
import com.garvatec.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Description : 启动页数据操作类
 */

public class StartPageDao implements StartPageDataSource {

    @Override
    public int deleteAll() {
        try {
            return DataSupport.deleteAll(Start_Page.class);
        } catch (Throwable e) {
            LogUtil.log("pal_error", "throwable" + e.toString());
        }
        return 101;
    }

    @Override
    public ArrayList<Start_Page> queryWhereOrder(String where, String order) {
        ArrayList<Start_Page> list = null;
        try {
            list = (ArrayList<Start_Page>) DataSupport
                    .where(where)
                    .order(order)
                    .find(Start_Page.class);
        } catch (Throwable e) {
            list = new ArrayList<>();
            LogUtil.log("pal_error", "throwable" + e.toString());
        }
        return list;
    }

    @Override
    public void updateWhere(ContentValues values, String where) {
        try {
            // where is used as the whole conditions argument, so no ? values are bound and it must
            // be a finished clause. A failure is logged and the method returns nothing.
            DataSupport.updateAll(Start_Page.class, values, where);
        } catch (Throwable e) {
            LogUtil.log("pal_error", "throwable" + e.toString());
        }
    }


    @Override
    public void saveAll(List<Start_Page> list) {
        // Saves every element in one call.
        DataSupport.saveAll(list);
    }

}
