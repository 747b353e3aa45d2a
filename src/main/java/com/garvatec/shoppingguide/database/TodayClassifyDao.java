/*
 * Manages Today_Classify rows in LitePal with three calls: clear the table, read rows matching a
 * where clause in a given order, and save a list. Clearing returns the number of deleted rows, or
 * 101 after a logged failure. Reading gives an empty list after a logged failure. Saving lets its
 * exceptions through to the caller.
 */
package com.garvatec.shoppingguide.database;

import com.garvatec.shoppingguide.database.source.TodayClassifyDataSource;
import com.garvatec.shoppingguide.model.db.Today_Classify;
import com.garvatec.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Description : 今日更新-分类
 */

public class TodayClassifyDao implements TodayClassifyDataSource {

    @Override
    public int deleteAll() {
        try {
            return DataSupport.deleteAll(Today_Classify.class);
        } catch (Throwable e) {
            LogUtil.log("pal_error", "throwable" + e.toString());
        }
        return 101;
    }

    @Override
    public ArrayList<Today_Classify> queryWhereOrder(String where, String order) {
        ArrayList<Today_Classify> list = null;
        try {
            // The cast is inside the try, so a failure there also leads to the empty list below.
            list = (ArrayList<Today_Classify>) DataSupport.where(where)
                    .order(order)
                    .find(Today_Classify.class);
        } catch (Throwable e) {
            list = new ArrayList<>();
            LogUtil.log("pal_error", "throwable" + e.toString());
        }
        return list;
    }

    @Override
    public void saveAll(List<Today_Classify> list) {
        DataSupport.saveAll(list);
    }
}
