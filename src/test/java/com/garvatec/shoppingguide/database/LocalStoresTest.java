/*
 * Exercises the DAO classes against the database the application sets up. Each DAO is reached
 * through its DataSource interface, rows come from the small setter helpers, and where and order
 * clauses are passed as raw SQL strings. The first test walks through save, ordered query, update,
 * delete and the hot-keyword store. The second checks that a keyword saved twice keeps one row,
 * and that ad queries filter and sort by type and show time.
 */
package com.garvatec.shoppingguide.database;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;

import com.garvatec.shoppingguide.database.source.AdPopularizeDataSource;
import com.garvatec.shoppingguide.database.source.GoodsListOrderByDataSource;
import com.garvatec.shoppingguide.database.source.GoodsSearchDataSource;
import com.garvatec.shoppingguide.model.db.Ad_Popularize_Data;
import com.garvatec.shoppingguide.model.db.Goods_List_Order_By;
import com.garvatec.shoppingguide.model.db.Goods_Search_History;
import com.garvatec.shoppingguide.model.db.Goods_Search_Hot_New;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The DAOs on the database that the application sets up from assets/litepal.xml. */
@RunWith(RobolectricTestRunner.class)
public class LocalStoresTest {

    @Test
    public void savesFindsInOrderUpdatesAndDeletes() {
        GoodsListOrderByDataSource orderByDao = new GoodsListOrderByDao();
        orderByDao.save(orderBy("cid_1", "average"));
        orderByDao.save(orderBy("category_2", "price"));
        // Only the cid_1 row changes to sale; category_2 keeps price.
        orderByDao.updateWhere(values("list_order_by", "sale"), "goods_list='cid_1'");
        assertEquals("sale", orderByDao.queryWhereOrder("goods_list='cid_1'", "id").get(0).getListOrderBy());
        // deleteWhere returns the number of rows removed, here the single cid_1 row; "id=id" then
        // matches every remaining row.
        assertEquals(1, orderByDao.deleteWhere("goods_list='cid_1'"));
        assertEquals("category_2", orderByDao.queryWhereOrder("id=id", "id").get(0).getGoodsList());
        assertEquals(1, orderByDao.queryWhereOrder("id=id", "id").size());

        GoodsSearchDataSource searchDao = new GoodsSearchDao();
        searchDao.saveHistory(history("x", 100));
        searchDao.saveHistory(history("y", 300));
        searchDao.saveHistory(history("z", 200));
        // Saved at times 100, 300 and 200, so search_time DESC must give y, z, x.
        assertEquals(Arrays.asList("y", "z", "x"), keywords(searchDao.queryHistoryOrdered("search_time DESC")));
        // An empty where clause removes every history row, as the next assertion shows.
        searchDao.deleteHistoryWhere("");
        assertEquals(0, searchDao.queryHistoryOrdered("search_time DESC").size());

        Goods_Search_Hot_New hot = new Goods_Search_Hot_New();
        hot.setName("hot");
        hot.setColumn(10);
        searchDao.saveHotKeywords(Arrays.asList(hot));
        assertEquals(10, searchDao.queryHotKeywords("").get(0).getColumn());
    }

    @Test
    public void whereValuesAreBoundAsParameters() {
        GoodsSearchDataSource searchDao = new GoodsSearchDao();
        // The apostrophe in the keyword would end a quoted SQL literal; saving it twice must still
        // leave a single row.
        searchDao.saveKeyword("kid's shoes");
        searchDao.saveKeyword("kid's shoes");
        assertEquals(Arrays.asList("kid's shoes"), keywords(searchDao.queryHistoryOrdered("id")));

        AdPopularizeDataSource adDao = new AdPopularizeDao();
        adDao.insertAds(Arrays.asList(ad(1, 90003, 5), ad(2, 90002, 0), ad(3, 90003, 1)));
        assertEquals(1, adDao.deleteAdsByType(90002));
        // Type 90003 holds ad 1 (shown 5) and ad 3 (shown 1), and ordering by show_time ascending
        // puts ad 3 first.
        List<Ad_Popularize_Data> ads = adDao.queryAdsByType(90003, "show_time");
        assertEquals(2, ads.size());
        assertEquals(3, ads.get(0).getAd_id());
        assertEquals(1, ads.get(1).getAd_id());
    }

    private static Goods_List_Order_By orderBy(String list, String order) {
        Goods_List_Order_By row = new Goods_List_Order_By();
        row.setGoodsList(list);
        row.setListOrderBy(order);
        return row;
    }

    private static Goods_Search_History history(String keyword, long time) {
        Goods_Search_History row = new Goods_Search_History();
        row.setKeyword(keyword);
        row.setSearch_time(time);
        return row;
    }

    private static Ad_Popularize_Data ad(int id, int type, int shown) {
        Ad_Popularize_Data row = new Ad_Popularize_Data();
        row.setAd_id(id);
        row.setAd_type(type);
        row.setShow_time(shown);
        return row;
    }

    private static ContentValues values(String key, String value) {
        ContentValues values = new ContentValues();
        values.put(key, value);
        return values;
    }

    private static List<String> keywords(List<Goods_Search_History> rows) {
        List<String> list = new ArrayList<>();
        for (Goods_Search_History row : rows) {
            list.add(row.getKeyword());
        }
        return list;
    }
}
