/*
 * Declares the store for Ad_Popularize_Data rows: update rows matching a where clause, read one ad
 * type in a given order, delete one ad type, and insert a batch.
 */
package com.garvatec.shoppingguide.database.source;

import android.content.ContentValues;

import com.garvatec.shoppingguide.model.db.Ad_Popularize_Data;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 推广广告数据源 (implemented by database.AdPopularizeDao)
 */

public interface AdPopularizeDataSource {
    void updateAd(ContentValues values, String where);

    ArrayList<Ad_Popularize_Data> queryAdsByType(int adType, String order);

    int deleteAdsByType(int adType);

    void insertAds(List<Ad_Popularize_Data> list);
}
