/*
 * Exercises the home tab fragments and both category goods lists under Robolectric, against a
 * GuideServer that each test starts for itself and publishes through the "guide.server" system
 * property before any fragment opens. Every test hosts its fragment in a new FragmentActivity
 * through open(). It then polls with waitUntil, which sleeps in real time between main-looper
 * idles so that work running off the main looper gets time to deliver. Most tests finally remove
 * the fragment through close() and check what it released. assertListPagesAndRefreshes holds the
 * paging and refresh checks that the two category lists share, and list() finds the goods list on
 * a pager's current page.
 */
package com.garvatec.shoppingguide.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.adapter.RecBrowseGoodsListAdapter;
import com.garvatec.shoppingguide.adapter.RecNormalGoodsListAdapter;
import com.garvatec.shoppingguide.adapter.RecRushBuyGoodsListAdapter;
import com.garvatec.shoppingguide.database.FootGoodsLocalDao;
import com.garvatec.shoppingguide.model.db.Foot_Goods_Local;
import com.garvatec.shoppingguide.ui.activity.BrowseHistoryActivity;
import com.garvatec.shoppingguide.ui.activity.CategoryGoodsListActivityTest;
import com.garvatec.shoppingguide.ui.activity.PersonalFbActivity;
import com.garvatec.shoppingguide.ui.activity.WebViewActivity;
import com.garvatec.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.garvatec.shoppingguide.ui.fragment.index.IndexEditorSayFragment;
import com.garvatec.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.garvatec.shoppingguide.ui.fragment.index.IndexPersonalFragment;

import guideserver.GuideServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.Callable;

/** The rush, editor and personal home tabs and the category lists, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    private GuideServer server;

    @Before
    public void startServer() throws Exception {
        // The tests only read the server's address back through baseUrl(), so nothing here depends
        // on the value passed to start.
        server = GuideServer.start(0);
        // Set before any fragment opens; the editor and trade-entry tests expect page addresses to
        // begin with this base URL, so the app must read it when it builds them.
        System.setProperty("guide.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        // Cleared before stopping, so nothing that runs later finds the address of a server that
        // is already down; the next test sets its own.
        System.clearProperty("guide.server");
        server.stop();
    }

    @Test
    public void rushTabShowsTheRoundsAndTheCurrentRoundsGoods() throws Exception {
        IndexDdqFragment fragment = open(IndexDdqFragment.newInstance("ddq"));
        // The pager comes from a static getter, so it belongs to the most recently created rush
        // tab; the wait needs six rounds, round index 3 current, and that page's view created so
        // that list() is non-null.
        final ViewPager pager = IndexDdqFragment.getViewPager();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pager.getAdapter().getCount() == 6 && pager.getCurrentItem() == 3 && list(pager) != null;
            }
        });
        // the current round: 2 goods, then the status footer
        final RecyclerView list = list(pager);
        // More than two rows means the round's goods and its footer are both in the adapter.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() > 2;
            }
        });
        // rows is the count before the refresh of the page at position 3; after the looper runs
        // the queued work the count must be the same, so a refresh replaces the round's rows
        // instead of appending to them.
        int rows = list.getAdapter().getItemCount();
        ((IndexDdqListFragment) ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter())
                .instantiateItem(pager, 3)).onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(rows, list.getAdapter().getItemCount());

        // the next round has 21 goods: 20 with the "more" footer, the last one on reaching the end
        pager.setCurrentItem(4);
        // laid out too, so the scroll below reaches the end
        waitUntil(() -> list(pager) != null && list(pager).getAdapter() != null && list(pager).getAdapter().getItemCount() == 22
                && list(pager).getChildCount() > 0);
        final RecRushBuyGoodsListAdapter round = (RecRushBuyGoodsListAdapter) list(pager).getAdapter();
        assertEquals(1, round.getFooterState());
        list(pager).smoothScrollToPosition(21);
        // Position 21 is the last of the 22 rows; reaching it loads the remaining good, which adds
        // one row, and the footer state goes from 1 to 8.
        waitUntil(() -> round.getItemCount() == 23);
        assertEquals(8, round.getFooterState());

        close(fragment);
        // Closing the tab must clear the static pager reference, or the getter would keep handing
        // out the destroyed view.
        assertNull(IndexDdqFragment.getViewPager());
    }

    @Test
    public void editorTabLoadsItsPageReloadsAndGoesBack() throws Exception {
        IndexEditorSayFragment fragment = open(IndexEditorSayFragment.newInstance("editor"));
        // In this tab the swipe_target view is the WebView itself.
        WebView web = (WebView) fragment.getView().findViewById(R.id.swipe_target);
        assertEquals(server.baseUrl() + "page/editor", shadowOf(web).getLastLoadedUrl());
        // A refresh must reach the WebView as exactly one reload call.
        fragment.onRefresh();
        assertEquals(1, shadowOf(web).getReloadInvocations());
        // The static key handler returns false while the page has no history, leaving the key to
        // its caller; once canGoBack is true it consumes the key and calls goBack once.
        assertFalse(IndexEditorSayFragment.handleKeyEvent(KeyEvent.KEYCODE_BACK, null));
        shadowOf(web).setCanGoBack(true);
        assertTrue(IndexEditorSayFragment.handleKeyEvent(KeyEvent.KEYCODE_BACK, null));
        assertEquals(1, shadowOf(web).getGoBackInvocations());

        close(fragment);
        // Closing must destroy the WebView and drop the fragment's reference; after that the
        // static handler answers false instead of reaching the destroyed view.
        assertTrue(shadowOf(web).wasDestroyCalled());
        assertNull(fragment.getWebView());
        assertFalse(IndexEditorSayFragment.handleKeyEvent(KeyEvent.KEYCODE_BACK, null));
    }

    @Test
    public void pagesKeepTheirOwnHostAndReleaseSharedViewsWhenClosed() throws Exception {
        IndexEditorSayFragment first = open(IndexEditorSayFragment.newInstance("editor"));
        // A second editor tab in a second host must not change the first one's host, so
        // getHostActivity has to be kept per instance.
        open(IndexEditorSayFragment.newInstance("editor"));
        assertSame(first.getActivity(), first.getHostActivity());

        final IndexNineNineFragment nine = open(new IndexNineNineFragment());
        final ViewPager pager = (ViewPager) nine.getView().findViewById(R.id.viewpager);
        waitUntil(() -> list(pager) != null && list(pager).getAdapter() != null);
        close(nine);
        // Closing the 9.9 tab after its list has loaded must clear the static float button
        // reference.
        assertNull(IndexNineNineFragment.getRelativeFloatBtn());
    }

    @Test
    public void personalTabOpensBrowseHistoryWhichClearsExpiredGoods() throws Exception {
        FootGoodsLocalDao dao = new FootGoodsLocalDao();
        // Saved before the tab opens; overdue 0 marks the record that is kept and 1 the expired
        // one, as the clear step below shows.
        dao.save(foot("kept", 0));
        dao.save(foot("expired", 1));
        IndexPersonalFragment fragment = open(IndexPersonalFragment.newInstance("personal"));
        assertEquals("V6.0.3", ((TextView) fragment.getView().findViewById(R.id.tv_personal_version_name)).getText().toString());

        fragment.getView().findViewById(R.id.linear_personal_suggestion).performClick();
        // getNextStartedActivity hands out each started intent once, so the next call sees only
        // the intent of the following click.
        assertEquals(PersonalFbActivity.class.getName(),
                shadowOf(fragment.getActivity()).getNextStartedActivity().getComponent().getClassName());
        fragment.getView().findViewById(R.id.linear_personal_foot).performClick();
        Intent next = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(BrowseHistoryActivity.class.getName(), next.getComponent().getClassName());

        // The history screen is built from the very intent the tab started, so any extras it
        // carries reach the activity.
        BrowseHistoryActivity history = Robolectric.buildActivity(BrowseHistoryActivity.class, next).setup().get();
        RecyclerView list = (RecyclerView) history.findViewById(R.id.swipe_target);
        RecBrowseGoodsListAdapter adapter = (RecBrowseGoodsListAdapter) list.getAdapter();
        // kept, clear button, expired, footer
        assertEquals(4, adapter.getItemCount());
        assertEquals("kept", adapter.getGoodsAt(0).getTitle());
        // Running the main looper lets the list lay out its rows, so the view holder for position
        // 1 exists below.
        shadowOf(Looper.getMainLooper()).idle();
        // Position 1 is the clear button row; clicking it removes the expired row from the list (4
        // rows to 3) and from the database, where the query "id > 0" then returns one record.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_browse_btn_clear_failure).performClick();
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(1, dao.queryWhereOrder("id > 0", "id").size());
    }

    @Test
    public void eachTradeEntryOpensItsOwnPage() {
        IndexPersonalFragment fragment = open(IndexPersonalFragment.newInstance("personal"));
        // The two arrays pair by index, so an added entry needs its page name at the same
        // position.
        int[] entries = {R.id.linear_to_myorder, R.id.linear_to_mycar, R.id.linear_to_logistics, R.id.linear_to_after_sale};
        String[] pages = {"order", "cart", "logistics", "after_sale"};
        for (int i = 0; i < entries.length; i++) {
            fragment.getView().findViewById(entries[i]).performClick();
            Intent next = shadowOf(fragment.getActivity()).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
            // Each entry opens WebViewActivity, passing base URL + "page/" + name in the
            // intent_webview_address extra.
            assertEquals(server.baseUrl() + "page/" + pages[i], next.getStringExtra("intent_webview_address"));
        }
    }

    @Test
    public void nineNineListShowsGoodsPagesAndRefreshes() throws Exception {
        // The refresh step is passed as a Runnable so the shared helper can call it for either
        // fragment type.
        final CommonCategoryListFragment fragment = open(CommonCategoryListFragment.newInstance("9.9"));
        assertListPagesAndRefreshes(fragment.getRecyclerView(), new Runnable() {
            @Override
            public void run() {
                fragment.onRefresh();
            }
        });
    }

    @Test
    public void categoryListShowsGoodsPagesAndRefreshes() throws Exception {
        final CategoryFragment fragment = new CategoryFragment();
        // Arguments go in before open() adds the fragment, so categoryTag "0" is there when the
        // fragment first loads.
        Bundle args = new Bundle();
        args.putString("categoryTag", "0");
        fragment.setArguments(args);
        open(fragment);
        assertListPagesAndRefreshes(fragment.getRecyclerView(), new Runnable() {
            @Override
            public void run() {
                fragment.onRefresh();
            }
        });
    }

    @Test
    public void tabsClosedBeforeTheirFirstAnswerLeaveNoCrash() throws Exception {
        // Crashes are gathered through the test thread's uncaught-exception handler, which is
        // swapped in here and restored before the assertion.
        final java.util.List<Throwable> crashes = new java.util.ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        // Each tab is removed straight after being added, before its first answer can arrive.
        close(open(IndexDdqFragment.newInstance("ddq")));
        close(open(CommonCategoryListFragment.newInstance("9.9")));
        // 25 rounds of a 20 ms sleep plus a main-looper idle, about half a second, give late
        // answers time to land on the closed tabs.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.currentThread().setUncaughtExceptionHandler(handler);
        // Comparing against "[]" makes a failure print the collected exceptions.
        assertEquals("[]", crashes.toString());
    }

    /** First page of 20 goods, the next page on reaching the end, page 1 again on refresh. */
    private static void assertListPagesAndRefreshes(final RecyclerView list, Runnable refresh) throws Exception {
        // 21 rows are the 20 goods of the first page plus one more row; children present means the
        // list is laid out, which the scroll below needs to reach the end.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() == 21 && list.getChildCount() > 0;
            }
        });
        // Scrolling to position 20, the last row, is what asks for the next page.
        list.smoothScrollToPosition(20);
        final RecNormalGoodsListAdapter adapter = (RecNormalGoodsListAdapter) list.getAdapter();
        // announcedRows comes from CategoryGoodsListActivityTest; its first element is compared
        // with the final row count once the next page is in.
        int[] announced = CategoryGoodsListActivityTest.announcedRows(adapter);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return adapter.getItemCount() > 21;
            }
        });
        // the list is told of every row the page adds, the filler after an odd count too
        assertEquals(adapter.getItemCount(), announced[0]);
        // Positions 0 to 19 hold the first page, so position 20 must now be a good with an id,
        // from the next page.
        assertTrue(adapter.getItem(20).getId() != null);
        // A refresh goes back to page 1, so the list must drop to 21 rows again instead of keeping
        // the second page.
        refresh.run();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return adapter.getItemCount() == 21;
            }
        });
    }

    /**
     * Builds a browse record with fixed goods fields, the given title and overdue flag, and the
     * current time as its browsing time.
     */
    private static Foot_Goods_Local foot(String title, int overdue) {
        Foot_Goods_Local foot = new Foot_Goods_Local();
        foot.setTitle(title);
        foot.setPrice("9.9");
        foot.setCoupon_value("1");
        foot.setSell_num("10");
        foot.setOverdue(overdue);
        foot.setBrowsing_time(System.currentTimeMillis());
        return foot;
    }

    /** Adds the page to a host activity and makes it visible, as the home pager does. */
    private static <T extends Fragment> T open(T fragment) {
        // A new host per call, so every opened fragment has its own activity and fragment manager.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the transaction at once, so the fragment's view exists when open returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setUserVisibleHint(true);
        return fragment;
    }

    private static void close(Fragment fragment) {
        // Uses the manager the fragment is attached to, so it works for any host from open;
        // commitNow finishes the removal before the caller's assertions.
        fragment.getFragmentManager().beginTransaction().remove(fragment).commitNow();
    }

    private static RecyclerView list(ViewPager pager) {
        // For a FragmentStatePagerAdapter this returns the fragment it already holds for the
        // current position.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        // Null while that page's view is not yet created, which the waitUntil conditions read as
        // not ready.
        return page.getView() == null ? null : (RecyclerView) page.getView().findViewById(R.id.swipe_target);
    }

    private static void waitUntil(Callable<Boolean> condition) throws Exception {
        // At most 250 rounds of a 20 ms sleep and a 20 ms looper advance, about 5 seconds before
        // giving up; the condition is checked before each round, so one that already holds costs
        // no wait.
        for (int i = 0; i < 250 && !condition.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Checked once more, so a condition still false after the last round fails the test.
        assertTrue(condition.call());
    }
}
