/*
 * Declares the store for App_Config rows: delete them all, read them by a where clause and an
 * order, and save one config.
 */
package com.garvatec.shoppingguide.database.source;

import com.garvatec.shoppingguide.model.db.App_Config;

import java.util.ArrayList;

/**
 * Description : 应用配置数据源 (implemented by database.AppConfigDao)
 */

public interface AppConfigDataSource {
    int deleteAll();

    ArrayList<App_Config> queryWhereOrder(String where, String order);

    void save(App_Config config);
}
