/*
 * Keeps search history rows and hot keyword rows in LitePal. History rows can be listed, filtered,
 * updated, deleted by a condition and saved. Hot keywords can be deleted all at once, listed and
 * saved in bulk. saveKeyword combines an update with a fallback save, so searching a keyword again
 * refreshes its row instead of adding another. Most reads, updates and deletes log failures and
 * return 101, an empty list or nothing; the save paths and saveKeyword let exceptions through.
 */
package com.garvatec.shoppingguide.database;

import android.content.ContentValues;

import com.garvatec.shoppingguide.database.source.GoodsSearchDataSource;
import com.garvatec.shoppingguide.model.db.Goods_Search_History;
import com.garvatec.shoppingguide.model.db.Goods_Search_Hot_New;
import com.garvatec.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Description : 商品搜索Dao
 */

public class GoodsSearchDao implements GoodsSearchDataSource {

    @Override
    public int deleteAllHotKeywords() {
        try {
            // Returns the number of rows deleted, or 101 if the delete threw.
            return DataSupport.deleteAll(Goods_Search_Hot_New.class);
        } catch (Throwable e) {
            LogUtil.log("pal_error", "throwable" + e.toString());
        }
        return 101;
    }

    @Override
    public ArrayList<Goods_Search_History> queryHistoryOrdered(String order) {
        ArrayList<Goods_Search_History> list = null;
        try {
            // select("*") reads all columns. order is the ORDER BY text; for example, "search_time
            // desc" lists the newest first.
            list = (ArrayList<Goods_Search_History>) DataSupport
                    .select("*")
                    .order(order)
                    .find(Goods_Search_History.class);
        } catch (Throwable e) {
            list = new ArrayList<>();
            LogUtil.log("pal_error", "throwable" + e.toString());
        }
        return list;
    }

    @Override
    public ArrayList<Goods_Search_History> queryHistoryWhereOrder(String where, String order) {
        ArrayList<Goods_Search_History> list = null;
        try {
            list = (ArrayList<Goods_Search_History>) DataSupport
                    .where(where)
                    .order(order)
                    .find(Goods_Search_History.class);
        } catch (Throwable e) {
            list = new ArrayList<>();
            LogUtil.log("pal_error", "throwable" + e.toString());
        }
        return list;
    }

    @Override
    public void updateHistory(ContentValues values, String where) {
        try {
            DataSupport.updateAll(Goods_Search_History.class, values, where);
        } catch (Throwable e) {
            LogUtil.log("pal_error", "throwable" + e.toString());
        }

    }

    @Override
    public void saveHistory(Goods_Search_History history) {
        history.save();
    }

    @Override
    public void saveHotKeywords(List<Goods_Search_Hot_New> list) {
        // Bulk save without a try, so its errors reach the caller.
        DataSupport.saveAll(list);
    }

    @Override
    public int deleteHistoryWhere(String where) {
        try {
            // where is the entire condition, with no bound values.
            return DataSupport.deleteAll(Goods_Search_History.class, where);
        } catch (Throwable e) {
            LogUtil.log("pal_error", "throwable" + e.toString());
        }
        return 101;
    }

    @Override
    public ArrayList<Goods_Search_Hot_New> queryHotKeywords(String order) {
        ArrayList<Goods_Search_Hot_New> list = null;
        try {
            list = (ArrayList<Goods_Search_Hot_New>) DataSupport
                    .select("*")
                    .order(order)
                    .find(Goods_Search_Hot_New.class);
        } catch (Throwable e) {
            list = new ArrayList<>();
            LogUtil.log("pal_error", "throwable" + e.toString());
        }
        return list;
    }

    /**
     * Puts the keyword at the top of the history: its row gets the current time as search_time,
     * or a new row is saved when the keyword was never searched.
     */
    @Override
    public void saveKeyword(String keyword) {
        ContentValues values = new ContentValues();
        values.put("search_time", System.currentTimeMillis());
        // updateAll returns the number of rows changed. A result of 0 means no history row has
        // this keyword, so a new row is created. For example, searching "shoes" twice changes only
        // the first row's search_time on the second call. Nothing here is wrapped in try, so
        // errors reach the caller.
        if (DataSupport.updateAll(Goods_Search_History.class, values, "keyword = ?", keyword) == 0) {
            Goods_Search_History history = new Goods_Search_History();
            history.setKeyword(keyword);
            history.setSearch_time(System.currentTimeMillis());
            saveHistory(history);
        }
    }
}
