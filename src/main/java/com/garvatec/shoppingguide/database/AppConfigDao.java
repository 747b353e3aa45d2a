/*
 * Reads, writes and clears App_Config rows through LitePal's static DataSupport API. deleteAll and
 * queryWhereOrder catch any Throwable and log it under the "pal_error" tag, so callers get 101 or
 * an empty list instead of an exception. save has no try block, so its failures reach the caller.
 */
package com.garvatec.shoppingguide.database;

import com.garvatec.shoppingguide.database.source.AppConfigDataSource;
import com.garvatec.shoppingguide.model.db.App_Config;
import com.garvatec.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

/**
 * Description : 应用配置
 */

public class AppConfigDao implements AppConfigDataSource {

    @Override
    public int deleteAll() {
        try {
            return DataSupport.deleteAll(App_Config.class);
        } catch (Throwable e) {
            LogUtil.log("pal_error", "throwable" + e.toString());
        }
        // Reached only when deleteAll threw; otherwise the count of deleted rows is returned
        // above.
        return 101;
    }

    @Override
    public ArrayList<App_Config> queryWhereOrder(String where, String order) {
        ArrayList<App_Config> list = null;
        try {
            list = (ArrayList<App_Config>) DataSupport
                    .where(where)
                    .order(order)
                    .find(App_Config.class);
        } catch (Throwable e) {
            // The cast is inside the try, so a failed cast also ends in this empty list.
            list = new ArrayList<>();
            LogUtil.log("pal_error", "throwable" + e.toString());
        }
        return list;
    }

    @Override
    public void save(App_Config config) {
        config.save();
    }


}
