/*
 * Keeps three filter tables in the local LitePal database: price ranges, goods sources and goods
 * properties. Each table has a delete-all, a query of all rows in an order the caller gives, and a
 * save. Sources and properties also have a bulk update that takes a where clause. Failed deletes,
 * queries and updates are logged under "pal_error" and return 101, an empty list or nothing. Each
 * query logs how many rows it returned.
 */
package com.garvatec.shoppingguide.database;

import android.content.ContentValues;

import com.garvatec.shoppingguide.database.source.FilterDataSource;
import com.garvatec.shoppingguide.model.db.Filter_Goods_Property;
import com.garvatec.shoppingguide.model.db.Filter_Goods_Source;
import com.garvatec.shoppingguide.model.db.Filter_Price_Rang;
import com.garvatec.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Description : 筛选 数据操作类
 */

public class FilterDao implements FilterDataSource {

    @Override
    public int deleteAllPriceRanges() {
        try {
            // LitePal's deleteAll returns the number of rows removed. The 101 below is returned
            // only if this call throws.
            return DataSupport.deleteAll(Filter_Price_Rang.class);
        } catch (Throwable e) {
            LogUtil.log("pal_error", "throwable" + e.toString());
        }
        return 101;
    }

    @Override
    public ArrayList<Filter_Price_Rang> queryPriceRanges(String order) {
        ArrayList<Filter_Price_Rang> list = null;
        try {
            // select("*") reads every column. order is used as the ORDER BY text, such as a column
            // name followed by asc or desc. The cast is inside the try, so a failed cast also
            // gives an empty list.
            list = (ArrayList<Filter_Price_Rang>) DataSupport
                    .select("*")
                    .order(order)
                    .find(Filter_Price_Rang.class);
        } catch (Throwable e) {
            list = new ArrayList<>();
            LogUtil.log("pal_error", "throwable" + e.toString());
        }
        // Logs the row count. After a failure this is 0, because the catch put an empty list in
        // its place.
        LogUtil.log("filter--findPriceRange-->" + list.size());
        return list;
    }

    @Override
    public void updateGoodsSources(ContentValues values, String where) {
        try {
            // where is the whole conditions argument, so no ? values are bound and it must be a
            // complete clause. A failed update is only logged, and the method returns nothing
            // either way.
            DataSupport.updateAll(Filter_Goods_Source.class, values, where);
        } catch (Throwable e) {
            LogUtil.log("pal_error", "throwable" + e.toString());
        }
    }

    @Override
    public void savePriceRange(Filter_Price_Rang range) {
        // Not wrapped in try, so a save failure goes to the caller.
        range.save();
    }

    @Override
    public void saveGoodsSources(List<Filter_Goods_Source> list) {
        try {
            // Saves the whole list in one call; any failure is logged and not passed on.
            DataSupport.saveAll(list);
        } catch (Throwable e) {
            LogUtil.log("pal_error", "throwable" + e.toString());
        }
    }

    /**
     * If the delete throws, the error is logged and 101 is returned.
     */
    @Override
    public int deleteAllGoodsSources() {
        try {
            return DataSupport.deleteAll(Filter_Goods_Source.class);
        } catch (Throwable e) {
            LogUtil.log("pal_error", "throwable" + e.toString());
        }
        return 101;
    }

    @Override
    public ArrayList<Filter_Goods_Source> queryGoodsSources(String order) {
        ArrayList<Filter_Goods_Source> goods_sourceList = null;
        try {
            goods_sourceList = (ArrayList<Filter_Goods_Source>) DataSupport
                    .select("*")
                    .order(order)
                    .find(Filter_Goods_Source.class);
        } catch (Throwable e) {
            goods_sourceList = new ArrayList<>();
            LogUtil.log("pal_error", "throwable" + e.toString());
        }
        LogUtil.log("filter--findAllGoodsSource-->" + goods_sourceList.size());
        return goods_sourceList;
    }

    @Override
    public void updateGoodsProperties(ContentValues values, String where) {
        try {
            DataSupport.updateAll(Filter_Goods_Property.class, values, where);
        } catch (Throwable e) {
            LogUtil.log("pal_error", "throwable" + e.toString());
        }
    }

    @Override
    public void saveGoodsProperties(List<Filter_Goods_Property> list) {
        // Unlike saveGoodsSources, this bulk save has no try, so its exceptions reach the caller.
        DataSupport.saveAll(list);
    }

    @Override
    public int deleteAllGoodsProperties() {
        try {
            return DataSupport.deleteAll(Filter_Goods_Property.class);
        } catch (Throwable e) {
            LogUtil.log("pal_error", "throwable" + e.toString());
        }
        return 101;
    }

    @Override
    public ArrayList<Filter_Goods_Property> queryGoodsProperties(String order) {
        ArrayList<Filter_Goods_Property> list = null;
        try {
            list = (ArrayList<Filter_Goods_Property>) DataSupport
                    .select("*")
                    .order(order)
                    .find(Filter_Goods_Property.class);
        } catch (Throwable e) {
            list = new ArrayList<>();
            LogUtil.log("pal_error", "throwable" + e.toString());
        }
        LogUtil.log("filter--findAllGoodsProperty-->" + list.size());
        return list;
    }


}
