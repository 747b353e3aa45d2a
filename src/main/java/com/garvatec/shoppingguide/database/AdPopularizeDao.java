/*
 * Reads and writes the ad rows of the local database through LitePal's DataSupport, always
 * selecting rows by ad_type. Update, query and delete catch any Throwable and log it under
 * "pal_error", so the caller carries on; insertAds has no such guard.
 */
package com.garvatec.shoppingguide.database;

import android.content.ContentValues;

import com.garvatec.shoppingguide.database.source.AdPopularizeDataSource;
import com.garvatec.shoppingguide.model.db.Ad_Popularize_Data;
import com.garvatec.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Description : 推广广告 (ad_type 90002 home float ad, 90003 news header ads)
 */

public class AdPopularizeDao implements AdPopularizeDataSource {

    @Override
    public void updateAd(ContentValues values, String where) {
        try {
            // where is the whole SQL condition for the rows to change, and values holds only the
            // columns to overwrite.
            DataSupport.updateAll(Ad_Popularize_Data.class, values, where);
        } catch (Throwable e) {
            LogUtil.log("pal_error", "throwable" + e.toString());
        }
    }

    /**
     * The ads of one type in the given order. Never returns null: if the query fails, the result
     * is an empty list.
     */
    @Override
    public ArrayList<Ad_Popularize_Data> queryAdsByType(int adType, String order) {
        ArrayList<Ad_Popularize_Data> list = null;
        try {
            list = (ArrayList<Ad_Popularize_Data>) DataSupport
                    .where("ad_type = ?", String.valueOf(adType))
                    .order(order)
                    .find(Ad_Popularize_Data.class);
        } catch (Throwable e) {
            list = new ArrayList<>();
            LogUtil.log("pal_error", "throwable" + e.toString());
        }
        return list;
    }

    @Override
    public int deleteAdsByType(int adType) {
        try {
            // Returns LitePal's count of deleted rows, which is 0 when no row has this ad type.
            return DataSupport.deleteAll(Ad_Popularize_Data.class, "ad_type = ?", String.valueOf(adType));
        } catch (Throwable e) {
            LogUtil.log("pal_error", "throwable" + e.toString());
        }
        // Reached only after the delete threw, so callers get 101 instead of a row count.
        return 101;
    }

    @Override
    public void insertAds(List<Ad_Popularize_Data> list) {
        // Not wrapped in try, so any exception from saving reaches the caller.
        DataSupport.saveAll(list);
    }
}
