/*
 * Drives the rush-buy screen under Robolectric against a GuideServer started on a free port. The
 * server's base address is published through the guide.server system property before each test and
 * removed after it. The first test opens the screen with a title, polls until the pager has an
 * adapter, then checks the round pages, the selected tab, the current round's goods and the detail
 * intent that a tapped goods starts. The second test destroys the screen before anything arrives
 * and keeps pumping the main looper. The static waitFor is reused by the snap-up test in this
 * package.
 */
package com.garvatec.shoppingguide.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.adapter.BaseFragmentAdapter;
import com.garvatec.shoppingguide.ui.fragment.RushBuyGoodsListFragment;
import com.garvatec.shoppingguide.ui.widget.HackyViewPager;

import guideserver.GuideServer;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rush-buy screen opens on the current round, lists its goods with their status and opens a goods' detail. */
@RunWith(RobolectricTestRunner.class)
public class RushBuyActivityTest {

    private GuideServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server pick a free port, so the real address is only known from baseUrl
        // afterwards.
        server = GuideServer.start(0);
        System.setProperty("guide.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        // The property is cleared before stopping, so no later test sees the address of a stopped
        // server.
        System.clearProperty("guide.server");
        server.stop();
    }

    @Test
    public void opensOnTheCurrentRoundAndOpensTheDetailOfATappedGoods() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RushBuyActivity.class);
        intent.putExtra("intent_title", "咚咚抢");
        // setup() runs create, start and resume, and visible() attaches the window so views are
        // laid out and can be clicked.
        final RushBuyActivity activity = Robolectric.buildActivity(RushBuyActivity.class, intent).setup().visible().get();
        final HackyViewPager pager = (HackyViewPager) activity.findViewById(R.id.viewpager);
        // The pager gets its adapter later, so waitFor pumps the main looper until it appears.
        waitFor(() -> pager.getAdapter() != null);

        // the replacement server's rounds start 6, 4 and 2 hours ago, now, and in 2 and 4 hours
        assertEquals(6, pager.getAdapter().getCount());
        // Index 3 is the fourth of the six rounds, the one starting now.
        assertEquals(3, pager.getCurrentItem());
        // The tab strip's first child holds one text view per round.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.custom_smart_text_tab_rush_hour)).getChildAt(0);
        assertEquals(6, tabs.getChildCount());
        // The current round's tab shows a start time as two-digit hours and minutes, for example
        // 14:00.
        assertTrue(((TextView) tabs.getChildAt(3)).getText().toString().matches("\\d\\d:\\d\\d"));

        // The shown page's fragment is fetched from the adapter by the pager's current index.
        RushBuyGoodsListFragment page = (RushBuyGoodsListFragment)
                ((BaseFragmentAdapter) pager.getAdapter()).getFragment(pager.getCurrentItem());
        final RecyclerView list = page.getRecyclerView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        assertEquals(1, RushBuyGoodsListFragment.visibleState);

        View goods = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("马上抢", ((TextView) goods.findViewById(R.id.item_tv_rush_buy_goods_status)).getText().toString());
        goods.performClick();
        // Robolectric records the started intent instead of launching it, so its target and extras
        // can be read.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1010", detail.getStringExtra("intent_goods_id"));
    }

    @Test
    public void closingBeforeTheRoundsArriveReleasesTheTabStrip() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RushBuyActivity.class);
        // create() then destroy(), with no start or resume, so the screen is gone before any
        // answer can come back.
        Robolectric.buildActivity(RushBuyActivity.class, intent).create().destroy();
        // Destroying the screen must clear the static tab layout reference.
        assertNull(RushBuyActivity.getTabLayout());
        // the rounds answer still arrives, for a closed screen
        for (int i = 0; i < 100; i++) {
            // This pumps the looper for about two seconds so a late answer is handled. The test
            // passes only if handling it throws nothing.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Polls up to 300 times, 20 ms apart (about 6 s), running pending main-looper tasks each time
     * so posted callbacks execute. The final assert fails the test if the condition never became
     * true.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
