/*
 * Declares the store for the three filter tables: price ranges, goods sources and goods
 * properties. Each table has delete-all, an ordered query and a save. Sources and properties also
 * take where-clause updates with ContentValues.
 */
package com.garvatec.shoppingguide.database.source;

import android.content.ContentValues;

import com.garvatec.shoppingguide.model.db.Filter_Goods_Property;
import com.garvatec.shoppingguide.model.db.Filter_Goods_Source;
import com.garvatec.shoppingguide.model.db.Filter_Price_Rang;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 筛选数据源 (implemented by database.FilterDao)
 */

public interface FilterDataSource {
    int deleteAllPriceRanges();

    ArrayList<Filter_Price_Rang> queryPriceRanges(String order);

    void updateGoodsSources(ContentValues values, String where);

    /**
     * Price ranges are saved one object at a time, while the other two tables take whole lists.
     */
    void savePriceRange(Filter_Price_Rang range);

    void saveGoodsSources(List<Filter_Goods_Source> list);

    int deleteAllGoodsSources();

    ArrayList<Filter_Goods_Source> queryGoodsSources(String order);

    void updateGoodsProperties(ContentValues values, String where);

    void saveGoodsProperties(List<Filter_Goods_Property> list);

    int deleteAllGoodsProperties();

    ArrayList<Filter_Goods_Property> queryGoodsProperties(String order);
}
