package com.garvatec.shoppingguide.ui.activity;

import static com.garvatec.shoppingguide.ui.activity.RushBuyActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.dataoke.shoppingguide.app814060.R;

import guideserver.GuideServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The category grid loads the next page at the bottom and tells the list of every row it adds. */
@RunWith(RobolectricTestRunner.class)
public class CategoryGoodsListActivityTest {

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
    public void appendsTheNextPageWithEveryRowAnnounced() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryGoodsListActivity.class);
        intent.putExtra("category_tag", "0");
        intent.putExtra("intent_title", "全部");
        CategoryGoodsListActivity activity = Robolectric.buildActivity(CategoryGoodsListActivity.class, intent).setup().visible().get();
        final RecyclerView grid = (RecyclerView) activity.findViewById(R.id.swipe_target);
        waitFor(() -> grid.getAdapter() != null);
        // two headers, 20 goods and the footer; the second page brings the other 17 running goods
        assertEquals(23, grid.getAdapter().getItemCount());
        int[] announced = announcedRows(grid.getAdapter());
        grid.scrollToPosition(20);
        shadowOf(Looper.getMainLooper()).idle();
        grid.smoothScrollToPosition(22);
        waitFor(() -> grid.getAdapter().getItemCount() > 23);
        // 37 goods: two headers, the goods, the footer and a filler
        assertEquals(41, grid.getAdapter().getItemCount());
        assertEquals(41, announced[0]);
    }

    /** Rows the list has been told of: the count at hand, then each insert and removal. */
    public static int[] announcedRows(final RecyclerView.Adapter<?> adapter) {
        final int[] rows = {adapter.getItemCount()};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                rows[0] = adapter.getItemCount();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                rows[0] += itemCount;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                rows[0] -= itemCount;
            }
        });
        return rows;
    }
}
