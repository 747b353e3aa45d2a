/*
 * Opens GoodsDetailActivity against a GuideServer started per test and checks the browse-history
 * rows it writes through FootGoodsLocalDao, then drives BrowseHistoryActivity on those rows.
 * Results arrive asynchronously, so both tests poll. The first waits for the name view to fill,
 * and the second uses await(), which alternates checks with sleeps and main-looper idles.
 */
package com.garvatec.shoppingguide.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.util.concurrent.Callable;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.database.FootGoodsLocalDao;
import com.garvatec.shoppingguide.model.db.Foot_Goods_Local;

import guideserver.GuideServer;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The detail screen shows a goods from the replacement server and adds it to the browse history; the
 * history opens its rows and moves goods the server calls expired to the section that clear empties.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {

    private GuideServer server;

    @Before
    public void startServer() throws Exception {
        server = GuideServer.start(0);
        System.setProperty("guide.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty("guide.server");
        server.stop();
    }

    @Test
    public void showsTheGoodsAndRecordsItInTheBrowseHistory() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class);
        intent.putExtra("intent_goods_id", "1002");
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();

        TextView name = (TextView) activity.findViewById(R.id.tv_goods_detail_name);
        // Up to 500 rounds of 20 ms, about ten seconds, for the server's answer to fill the name.
        for (int i = 0; i < 500 && name.getText().length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(name.getText().length() > 0);

        List<Foot_Goods_Local> history = new FootGoodsLocalDao().queryWhereOrder("id > 0", "browsing_time DESC");
        assertEquals(1, history.size());
        assertEquals(name.getText().toString(), history.get(0).getTitle());
        // History must keep the picture url the local server handed out, under its img/ path.
        assertTrue(history.get(0).getPic().startsWith(server.baseUrl() + "img/"));
    }

    @Test
    public void historyKeepsOneRowPerGoodsOpensItAndClearsExpiredGoods() throws Exception {
        final FootGoodsLocalDao dao = new FootGoodsLocalDao();
        // 1002 is opened twice, and after each open the test waits until that id is the newest
        // row, so the re-visit must move 1002 to the top rather than add a row.
        for (final String id : new String[]{"1002", "1006", "1002"}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class);
            intent.putExtra("intent_goods_id", id);
            Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup();
            await(new Callable<Boolean>() {
                public Boolean call() {
                    List<Foot_Goods_Local> top = dao.queryWhereOrder("id > 0", "browsing_time DESC");
                    return !top.isEmpty() && id.equals(top.get(0).getGoods_id());
                }
            });
        }
        List<Foot_Goods_Local> history = dao.queryWhereOrder("id > 0", "browsing_time DESC");
        // Two goods give two rows; the older one, 1006 after the re-visit, must be marked overdue.
        assertEquals(2, history.size());
        assertEquals(1, history.get(1).getOverdue());

        ContentValues notOverdue = new ContentValues();
        notOverdue.put("overdue", 0);
        // Every row is reset to not overdue before the history screen opens; the wait below passes
        // once exactly one row is marked overdue again.
        dao.updateWhere(notOverdue, "id > 0");
        BrowseHistoryActivity browse = Robolectric.buildActivity(BrowseHistoryActivity.class).setup().visible().get();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return dao.queryWhereOrder("overdue != 0", "id").size() == 1;
            }
        });
        RecyclerView list = (RecyclerView) browse.findViewById(R.id.swipe_target);
        // Row 0, the newest goods 1002, must open the detail screen for that id.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("1002", shadowOf(browse).getNextStartedActivity().getStringExtra("intent_goods_id"));
        // Row 1's clear button must delete the overdue goods, leaving one row in the table.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_browse_btn_clear_failure).performClick();
        assertEquals(1, dao.queryWhereOrder("id > 0", "id").size());
    }

    /**
     * Polls up to 500 times, 20 ms apart, idling the looper between checks; the final idle runs
     * work posted around the last successful check.
     */
    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
