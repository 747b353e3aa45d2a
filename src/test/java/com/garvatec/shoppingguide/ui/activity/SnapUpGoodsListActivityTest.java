/*
 * Exercises the snap-up goods grid under Robolectric against a GuideServer on a free port,
 * published through the guide.server property for each test. The main test opens the screen with a
 * type, title and tag, checks the title and waits for the adapter. It then scrolls to the end so
 * the next page is asked for, checks the footer state and appends one goods to check what the
 * adapter announces. Last, it taps the first cell and checks the detail intent. The second test
 * has the server refuse and checks that the screen ends in its retry state. Waiting comes from
 * RushBuyActivityTest.waitFor.
 */
package com.garvatec.shoppingguide.ui.activity;

import static com.garvatec.shoppingguide.ui.activity.RushBuyActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.adapter.RecSnapUpGoodsListAdapter;

import guideserver.GuideServer;

import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The snap-up grid shows the server's goods, loads the next page at the bottom and opens a goods' detail. */
@RunWith(RobolectricTestRunner.class)
public class SnapUpGoodsListActivityTest {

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
    public void showsGoodsLoadsTheNextPageAtTheBottomAndOpensTheDetail() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SnapUpGoodsListActivity.class);
        intent.putExtra("intent_type", 20002);
        intent.putExtra("intent_title", "闪购");
        intent.putExtra("intent_tag", "SnapUpList");
        final SnapUpGoodsListActivity activity = Robolectric.buildActivity(SnapUpGoodsListActivity.class, intent).setup().visible().get();
        // The title shown is the one passed in the intent_title extra.
        assertEquals("闪购", ((TextView) activity.findViewById(R.id.tv_goods_list_title)).getText().toString());
        final RecyclerView grid = (RecyclerView) activity.findViewById(R.id.swipe_target);
        waitFor(() -> grid.getAdapter() != null);
        final RecSnapUpGoodsListAdapter adapter = (RecSnapUpGoodsListAdapter) grid.getAdapter();
        // 37 running goods: cells, the footer and a filler
        assertEquals(39, adapter.getItemCount());

        // the server has no second page: the list stays as it is and the footer says all is loaded
        grid.scrollToPosition(adapter.getItemCount() - 2);
        // Jumping near the end first leaves the smooth scroll only one cell to travel.
        shadowOf(Looper.getMainLooper()).idle();
        grid.smoothScrollToPosition(adapter.getItemCount() - 1);
        // Advancing the looper clock by a second lets the smooth scroll finish and its scroll
        // callbacks run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Polls until the adapter reports footer status 2. The unchanged count of 39 then shows
        // that no rows were added.
        waitFor(() -> adapter.getFooterStatus() == 2);
        assertEquals(39, adapter.getItemCount());

        // one goods more makes the count even: the list is told of its cell and of the filler's going
        int[] announced = CategoryGoodsListActivityTest.announcedRows(adapter);
        // Appending a copy of the first goods changes the rows from 37 goods + footer + filler =
        // 39 to 38 goods + footer = 39. So the total stays 39 while one cell is added and the
        // filler removed.
        adapter.appendGoods(Collections.singletonList(adapter.getGoodsAt(0)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(39, adapter.getItemCount());
        assertEquals(39, announced[0]);

        // Scrolling back to the top gives position 0 a bound view holder that can be clicked.
        grid.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent must carry the id of the goods at position 0.
        assertEquals(adapter.getGoodsAt(0).getId(), detail.getStringExtra("intent_goods_id"));
    }

    @Test
    public void aRefusedListStopsLoadingAndOffersARetry() throws Exception {
        // Refusal is switched on before the activity is built, so its first request is already
        // refused.
        server.refuse(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SnapUpGoodsListActivity.class);
        intent.putExtra("intent_type", 20002);
        final SnapUpGoodsListActivity activity = Robolectric.buildActivity(SnapUpGoodsListActivity.class, intent).setup().visible().get();
        // The test waits for the reload view, then checks the loading view was hidden, so the two
        // are not shown together.
        waitFor(() -> activity.findViewById(R.id.linear_error_reload).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.linear_loading).getVisibility());
    }
}
