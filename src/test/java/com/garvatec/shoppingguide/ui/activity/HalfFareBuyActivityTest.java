/*
 * Robolectric tests run the half-price activity and its list and rush fragments against a local
 * GuideServer, whose base URL reaches the app through the "guide.server" system property. Answers
 * arrive on other threads and are then delivered through the main looper, so every check polls
 * with the shared waitFor helper from RushBuyActivityTest. The first test walks the whole screen.
 * The second has the server refuse a pull to refresh and checks that the spinner closes and the
 * countdowns keep ticking. The third destroys the host during a refresh and collects any uncaught
 * main-thread exceptions.
 */
package com.garvatec.shoppingguide.ui.activity;

import static com.garvatec.shoppingguide.ui.activity.RushBuyActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.ui.fragment.every.EveryListFragment1120;
import com.garvatec.shoppingguide.ui.fragment.every.EveryListFragmentNewYear;
import com.garvatec.shoppingguide.ui.fragment.every.EveryRushFragment;
import com.garvatec.shoppingguide.ui.fragment.every.EveryRushListIngFragment1120;
import com.garvatec.shoppingguide.ui.fragment.every.EveryRushListReadyFragment1120;

import guideserver.GuideServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The half-price screen builds its three pages from the home settings, lists the rounds of a type,
 * counts down the running goods and opens a tapped goods' web page.
 */
@RunWith(RobolectricTestRunner.class)
public class HalfFareBuyActivityTest {

    /**
     * A fresh server for each test, started before it and stopped after it.
     */
    private GuideServer server;

    @Before
    public void startServer() throws Exception {
        server = GuideServer.start(0);
        // Set before any test builds its screens, so the address is already in place when they
        // begin loading.
        System.setProperty("guide.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        // Cleared before the stop, so nothing run later reads the address of a stopped server.
        System.clearProperty("guide.server");
        server.stop();
    }

    @Test
    public void listsRoundsCountsDownAndOpensTheGoodsPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HalfFareBuyActivity.class);
        intent.putExtra("intent_title", "每日半价");
        intent.putExtra("intent_tag", "HalfPrice");
        // setup() runs the lifecycle through resume, and visible() attaches the window so the
        // lists lay out and bind rows; findViewHolderForAdapterPosition and performClick rely on
        // those bound rows.
        final HalfFareBuyActivity activity = Robolectric.buildActivity(HalfFareBuyActivity.class, intent).setup().visible().get();
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.every_view_pager);
        // The adapter appears only once the home settings have loaded, so the test polls for it
        // instead of reading it at once.
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        // The pager opens on the middle of its three pages.
        assertEquals(1, pager.getCurrentItem());

        // page 0: the three rounds of type 2 below the banner header, with the footer
        final RecyclerView rounds = (RecyclerView) find(activity, EveryListFragment1120.class).getView()
                .findViewById(R.id.swipe_target);
        // 1 banner header + 3 rounds + 1 footer = 5 items.
        waitFor(() -> rounds.getAdapter().getItemCount() == 5);
        // a pull to refresh binds the rounds again; a round keeps one spacing between its goods
        waitFor(() -> roundGoods(rounds) != null);
        // The current adapter instance is kept so the wait below detects a rebind by identity
        // rather than by content.
        final RecyclerView.Adapter<?> shown = roundGoods(rounds).getAdapter();
        ((EveryListFragment1120) find(activity, EveryListFragment1120.class)).onRefresh();
        waitFor(() -> roundGoods(rounds).getAdapter() != shown);
        // A count of 1 after the rebind shows that the refresh replaced the spacing rather than
        // adding a second one.
        assertEquals(1, roundGoods(rounds).getItemDecorationCount());

        // the running goods of type 1 count down
        Fragment everyRush = find(activity, EveryRushFragment.class);
        // The running list is a child fragment of the rush page, so it is searched in the child
        // fragment manager; if none matches, running stays null and the next line throws.
        Fragment running = null;
        for (Fragment f : everyRush.getChildFragmentManager().getFragments()) {
            if (f instanceof EveryRushListIngFragment1120) {
                running = f;
            }
        }
        final RecyclerView goods = (RecyclerView) running.getView().findViewById(R.id.swipe_target);
        // Three running goods of type 1 are expected from the server.
        waitFor(() -> goods.getAdapter().getItemCount() == 3);
        goods.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The new screen is started asynchronously, so the test peeks until an intent shows up;
        // getNextStartedActivity then takes that intent.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewAdActivity.class.getName(), page.getComponent().getClassName());
        // The page address is the server's base URL followed by the goods' path.
        assertEquals(server.baseUrl() + "page/goods-1008", page.getStringExtra("intent_webview_address"));

        final TextView second = (TextView) goods.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.item_countdown_view_tv_second);
        // Waiting for two digits makes the baseline a rendered countdown value rather than the
        // layout's initial text.
        waitFor(() -> second.getText().toString().matches("\\d\\d"));
        String before = second.getText().toString();
        // Runs queued main-looper tasks one at a time, up to 1000, and stops as soon as the
        // seconds text changes; this drives the countdown's posted ticks without sleeping.
        for (int i = 0; i < 1000 && second.getText().toString().equals(before); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertNotEquals(before, second.getText().toString());
    }

    /** The goods list of the first round on screen. */
    private static RecyclerView roundGoods(RecyclerView rounds) {
        // Only attached rows are scanned, so this returns null until a round row is laid out; the
        // header and footer rows do not contain the nested goods list.
        for (int i = 0; i < rounds.getChildCount(); i++) {
            View goods = rounds.getChildAt(i).findViewById(R.id.item_recycle_half_fare_goods);
            if (goods != null) {
                return (RecyclerView) goods;
            }
        }
        // A null result lets waitFor go on polling.
        return null;
    }

    @Test
    public void aRefusedRefreshStopsTheSpinnerAndTheCountdownsGoOn() throws Exception {
        // The same checks run on both list fragment variants, each built for type "2".
        for (Fragment page : new Fragment[] {EveryListFragment1120.newInstance("2", ""),
                EveryListFragmentNewYear.newInstance("2", "")}) {
            // Each variant gets its own host activity, which is destroyed at the end of the
            // iteration.
            ActivityController<FragmentActivity> host = host(page);
            final RecyclerView rounds = (RecyclerView) page.getView().findViewById(R.id.swipe_target);
            waitFor(() -> rounds.getAdapter().getItemCount() == 5);
            // Refusal is switched on only after the first load, so the rows are already present
            // when the refresh fails.
            server.refuse(true);
            ((SwipeToLoadLayout) page.getView().findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
            ((OnRefreshListener) page).onRefresh();
            // The list's translation returns to 0 once the swipe layout has closed its refresh
            // header after the failure.
            waitFor(() -> rounds.getTranslationY() == 0);
            // row 3: the round that starts in 4 hours
            assertCountsDown(rounds, 3);
            // Reset before the next variant, so that variant's first load succeeds.
            server.refuse(false);
            host.destroy();
        }
        // the rush page's running goods
        final EveryRushFragment rush = EveryRushFragment.newInstance("1", "");
        host(rush);
        // Two child fragments are expected, and the one at index 0 is read as the running list.
        waitFor(() -> rush.getChildFragmentManager().getFragments().size() == 2);
        final RecyclerView running = (RecyclerView) rush.getChildFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.swipe_target);
        waitFor(() -> running.getAdapter().getItemCount() == 3);
        server.refuse(true);
        ((SwipeToLoadLayout) rush.getView().findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        rush.onRefresh();
        // The rush page's own swipe target; its translation returning to 0 shows that the refresh
        // header closed.
        final View content = rush.getView().findViewById(R.id.swipe_target);
        waitFor(() -> content.getTranslationY() == 0);
    }

    @Test
    public void leavingDuringARefreshDropsItsAnswer() throws Exception {
        // an answer that reaches the unbound views fails on the main thread, which ends the app
        final List<Throwable> crashes = new ArrayList<>();
        // The previous handler is saved so it can be put back after the loop.
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        // Exceptions that reach this thread's handler are stored instead of ending the run, so all
        // three pages are tried and any crashes are reported together.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        for (final Fragment page : new Fragment[] {EveryListFragment1120.newInstance("2", ""),
                EveryListFragmentNewYear.newInstance("2", ""), EveryRushFragment.newInstance("1", "")}) {
            ActivityController<FragmentActivity> host = host(page);
            // The rush page is judged ready by its ready list; the two list variants by their
            // swipe target.
            final int id = page instanceof EveryRushFragment ? R.id.recycler_every_rush_ready : R.id.swipe_target;
            // More than 2 items means goods are bound beyond the header and footer.
            waitFor(() -> page.getView().findViewById(id) != null
                    && ((RecyclerView) page.getView().findViewById(id)).getAdapter().getItemCount() > 2);
            ((OnRefreshListener) page).onRefresh();
            if (page instanceof EveryRushFragment) {
                // This starts the ready-list reloads as well, so they are also in flight when the
                // host goes away.
                EveryRushListReadyFragment1120.refreshAll();
            }
            // The host goes through pause, stop and destroy in order while the requests are still
            // pending.
            host.pause().stop().destroy();
            // Ten rounds of a 50 ms sleep followed by draining the looper give the answers time to
            // arrive and their posted callbacks a chance to run after the destroy.
            for (int i = 0; i < 10; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        Thread.currentThread().setUncaughtExceptionHandler(handler);
        // Comparing the list's string form shows any collected exceptions in the failure message.
        assertEquals("[]", crashes.toString());
    }

    /** Adds the page to a host activity, as the half-price pager does. */
    private static ActivityController<FragmentActivity> host(Fragment page) {
        // A plain FragmentActivity set up through resume, so the page added to it reaches the
        // resumed state.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow attaches the fragment synchronously, so getView() is non-null when this
        // returns.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return host;
    }

    /** The seconds of the round in the given row go on changing. */
    private static void assertCountsDown(RecyclerView rounds, int row) {
        // Scrolling and then draining the looper lays out the row, so its view holder exists.
        rounds.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        TextView seconds = (TextView) rounds.findViewHolderForAdapterPosition(row).itemView
                .findViewById(R.id.item_tv_half_fare_countdown_second);
        String before = seconds.getText().toString();
        for (int i = 0; i < 1000 && seconds.getText().toString().equals(before); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertNotEquals(before, seconds.getText().toString());
    }

    /**
     * Returns the first fragment of the given type in the activity's manager; if there is none it
     * throws an AssertionError that names the type.
     */
    private static Fragment find(HalfFareBuyActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
