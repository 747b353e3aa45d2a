/*
 * Stores Foot_Goods_Local rows in LitePal. It supports deleting all rows or matching rows,
 * querying with where and order either in full or one page at a time, updating matching rows, and
 * saving one row or a list. Failed deletes, queries and updates are logged under "pal_error" and
 * give 101, an empty list or a silent return. save and saveAll let exceptions through to the
 * caller.
 */
package com.garvatec.shoppingguide.database;

import android.content.ContentValues;

import com.garvatec.shoppingguide.database.source.FootGoodsLocalDataSource;
import com.garvatec.shoppingguide.model.db.Foot_Goods_Local;
import com.garvatec.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Description : 足迹
 */

public class FootGoodsLocalDao implements FootGoodsLocalDataSource {

    @Override
    public int deleteAll() {
        try {
            return DataSupport.deleteAll(Foot_Goods_Local.class);
        } catch (Throwable e) {
            LogUtil.log("pal_error", "throwable" + e.toString());
        }
        return 101;
    }

    /**
     * conditions is the where clause followed by the values bound to its "?" marks.
     */
    @Override
    public int deleteWhere(String... conditions) {
        try {
            return DataSupport.deleteAll(Foot_Goods_Local.class, conditions);
        } catch (Throwable e) {
            LogUtil.log("pal_error", "throwable" + e.toString());
        }
        return 101;
    }

    @Override
    public ArrayList<Foot_Goods_Local> queryWhereOrder(String where, String order) {
        ArrayList<Foot_Goods_Local> list = null;
        try {
            list = (ArrayList<Foot_Goods_Local>) DataSupport
                    .where(where)
                    .order(order)
                    .find(Foot_Goods_Local.class);
        } catch (Throwable e) {
            list = new ArrayList<>();
            LogUtil.log("pal_error", "throwable" + e.toString());
        }
        return list;
    }

    /**
     * offset is a row offset, not a page number. For example, limit 20 and offset 40 return
     * rows 41 to 60 in the given order.
     */
    @Override
    public ArrayList<Foot_Goods_Local> queryPage(String where, String order, int limit, int offset) {
        ArrayList<Foot_Goods_Local> list = null;
        try {
            // limit and offset are applied after where and order, so pages only line up if order
            // gives a stable sequence. An offset past the last row gives an empty list.
            list = (ArrayList<Foot_Goods_Local>) DataSupport
                    .where(where)
                    .order(order)
                    .limit(limit)
                    .offset(offset)
                    .find(Foot_Goods_Local.class);
        } catch (Throwable e) {
            list = new ArrayList<>();
            LogUtil.log("pal_error", "throwable" + e.toString());
        }
        return list;
    }

    @Override
    public void updateWhere(ContentValues values, String... conditions) {
        try {
            // conditions has the same form as in deleteWhere. Failures are logged, and the caller
            // is not told.
            DataSupport.updateAll(Foot_Goods_Local.class, values, conditions);
        } catch (Throwable e) {
            LogUtil.log("pal_error", "throwable" + e.toString());
        }

    }

    /**
     * save and saveAll have no try blocks, so database errors reach the caller.
     */
    @Override
    public void save(Foot_Goods_Local foot) {
        foot.save();
    }


    @Override
    public void saveAll(List<Foot_Goods_Local> list) {
        DataSupport.saveAll(list);
    }

}
