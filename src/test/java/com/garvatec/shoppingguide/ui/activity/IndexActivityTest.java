/*
 * Robolectric tests build the home activity against a local GuideServer and check the Today tab, a
 * category page, the float ad's once-a-day rule, the bottom tabs, a type-6 push, and the welcome
 * and notice overlays. Before each test the activity is set up, and the test waits until the Today
 * pager has 7 pages and its first list holds goods beyond the header and footer. Pages are reached
 * through the static viewPager fields of IndexActivity and IndexTodayNewsFragment. list() pulls a
 * page's fragment from the pager adapter and returns its swipe_target list, and waitUntil polls a
 * condition, sleeping and draining the main looper between tries.
 */
package com.garvatec.shoppingguide.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.aapush.bean.IntentDataBean;
import com.garvatec.shoppingguide.adapter.RecNewsArrivalGoodsListAdapter;
import com.garvatec.shoppingguide.adapter.RecTodayCategoryListAdapter;
import com.garvatec.shoppingguide.adapter.holder.NewsArrivalHeaderVH;
import com.garvatec.shoppingguide.database.AdPopularizeDao;
import com.garvatec.shoppingguide.model.GoodsNormalBean;
import com.garvatec.shoppingguide.model.TodayNewNavigationBean;
import com.garvatec.shoppingguide.ui.fragment.IndexTodayCategoryFragment;
import com.garvatec.shoppingguide.ui.fragment.IndexTodayNewsArrivalFragment;
import com.garvatec.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.google.gson.Gson;

import guideserver.GuideServer;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The home screen and its Today tab against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    private GuideServer server;
    /**
     * Kept so tests can reach the activity and deliver a new intent to it.
     */
    private ActivityController<IndexActivity> controller;

    @Before
    public void startServer() throws Exception {
        server = GuideServer.start(0);
        System.setProperty("guide.server", server.baseUrl());
        // Built in setup so every test starts from a loaded home screen.
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView list = list(IndexTodayNewsFragment.viewPager, 0);
                // 7 pages: the new-arrivals page at 0 and six category pages after it; a count
                // above 2 means goods sit between the header and footer.
                return IndexTodayNewsFragment.viewPager.getAdapter().getCount() == 7
                        && list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 2;
            }
        });
    }

    @After
    public void stopServer() {
        System.clearProperty("guide.server");
        server.stop();
    }

    @Test
    public void todayTabShowsCategoriesBannersNavigationAndGoods() {
        ViewPager today = IndexTodayNewsFragment.viewPager;
        // The home screen opens on its first bottom page.
        assertEquals(0, IndexActivity.viewPager.getCurrentItem());
        assertEquals("女装", today.getAdapter().getPageTitle(1));
        assertEquals("居家", today.getAdapter().getPageTitle(6));

        RecNewsArrivalGoodsListAdapter goods = (RecNewsArrivalGoodsListAdapter) list(today, 0).getAdapter();
        // the header, the first 20 of the 37 running goods, the footer
        assertEquals(22, goods.getItemCount());
        // Goods images are expected to be addresses on the local server.
        assertTrue(goods.getGoodsAt(1).getImage().startsWith(server.baseUrl()));
        // two of the three banners are running
        NewsArrivalHeaderVH header = (NewsArrivalHeaderVH) list(today, 0).findViewHolderForAdapterPosition(0);
        // The banner's first child is the pager whose adapter holds the banners.
        assertEquals(2, ((ViewPager) header.topBanner.getChildAt(0)).getAdapter().getCount());
        GridView navigation = (GridView) controller.get().findViewById(R.id.grid_news_arrival_navigation);
        // Nine navigation entries; the first is checked by name.
        assertEquals(9, navigation.getAdapter().getCount());
        assertEquals("咚咚抢", ((TodayNewNavigationBean) navigation.getAdapter().getItem(0)).getName());
        // the header ads have never been shown, so they show now
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.header_news_arrival_banner_ad_base).getVisibility());
    }

    @Test
    public void categoryTabPagesItsGoods() throws Exception {
        final ViewPager today = IndexTodayNewsFragment.viewPager;
        // Selecting page 2 creates its view later, so list() returns null until it does.
        today.setCurrentItem(2);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView list = list(today, 2);
                return list != null && list.getAdapter() != null;
            }
        });
        final RecyclerView list = list(today, 2);
        final RecTodayCategoryListAdapter adapter = (RecTodayCategoryListAdapter) list.getAdapter();
        // picture, sort bar, the 7 goods of cid 2, footer, filler
        assertEquals(11, adapter.getItemCount());
        // Position 2 is the first goods, after the picture and the sort bar.
        assertEquals("1008", adapter.getGoodsAt(2).getId());
        // Scrolling to the last position, 10, drives paging; the test then waits for the footer
        // status to become 2.
        list.smoothScrollToPosition(10);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return adapter.getFooterStatus() == 2;
            }
        });
    }

    @Test
    public void aCategoryWithNoGoodsShowsTheEmptyViewNotTheLoadingOne() {
        // A category page for cid "99" is built directly and added to the home activity's content.
        IndexTodayCategoryFragment empty = IndexTodayCategoryFragment.newInstance("空", "99");
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, empty).commitNow();
        // Marks the page visible, as the pager would when it selects the page.
        empty.setUserVisibleHint(true);
        final View loading = empty.getView().findViewById(R.id.linear_loading);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return loading.getVisibility() == View.GONE;
            }
        });
        // With no goods, the error and reload view is the one shown.
        assertEquals(View.VISIBLE, empty.getView().findViewById(R.id.linear_error_reload).getVisibility());
    }

    @Test
    public void anAdShownOnceADayKeepsTheTimeItWasShownWhenHiddenOnReopening() {
        final View ad = controller.get().findViewById(R.id.drag_float_view_index_ad);
        // Waiting until the ad is visible ensures its row has been stored.
        waitUntil(() -> ad.getVisibility() == View.VISIBLE);
        final AdPopularizeDao ads = new AdPopularizeDao();
        // shown 23 hours ago; the title marks the stored row until a new answer replaces it
        long shown = ads.queryAdsByType(90002, "id").get(0).getServer_time() - 23 * 3600;
        ContentValues values = new ContentValues();
        values.put("server_time", shown);
        values.put("title", "旧");
        ads.updateAd(values, "ad_type=90002");

        // A second activity over the same database stands for reopening the app.
        IndexActivity again = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // The marker title changing shows that a fresh answer has been written over the row.
        waitUntil(() -> !"旧".equals(ads.queryAdsByType(90002, "id").get(0).getTitle()));
        assertEquals(View.GONE, again.findViewById(R.id.drag_float_view_index_ad).getVisibility());
        // The rewritten row keeps the earlier shown time instead of taking the new one.
        assertEquals(shown, ads.queryAdsByType(90002, "id").get(0).getServer_time());
    }

    @Test
    public void eachRadioTabOpensItsPage() {
        IndexActivity activity = controller.get();
        // Parallel arrays: radio3 opens page 1, radio4 page 2, radio5 page 3 and radio1 page 0;
        // radio1 comes last so it is tested returning from another page.
        int[] radios = {R.id.index_radio3, R.id.index_radio4, R.id.index_radio5, R.id.index_radio1};
        int[] pages = {1, 2, 3, 0};
        for (int i = 0; i < radios.length; i++) {
            RadioButton radio = (RadioButton) activity.findViewById(radios[i]);
            radio.performClick();
            // Draining the looper lets the page change finish before the check.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(pages[i], IndexActivity.viewPager.getCurrentItem());
            assertTrue(radio.isChecked());
        }
    }

    @Test
    public void pushOfType6OpensThatCategory() {
        // Moving away from page 0 without animation makes the push's switch back to page 0
        // observable.
        IndexActivity.viewPager.setCurrentItem(3, false);
        Intent push = new Intent(controller.get(), IndexActivity.class);
        push.putExtra("INTENT_FROM_TYPE", "intent_tag_push_start");
        // Gson builds the push bean from JSON with type 6 and url "4".
        push.putExtra("intentBean", new Gson().fromJson("{\"type\":6,\"url\":\"4\"}", IntentDataBean.class));
        // Delivers the push to the running activity rather than starting a new one.
        controller.newIntent(push);
        shadowOf(Looper.getMainLooper()).idle();

        // assertSame checks that the activity took the new intent as its current one.
        assertSame(push, controller.get().getIntent());
        assertEquals(0, IndexActivity.viewPager.getCurrentItem());
        // cid 4 is the fourth category, page 4 after the new-arrivals page
        assertEquals(4, IndexTodayNewsFragment.viewPager.getCurrentItem());
    }

    @Test
    public void welcomeOverlayShowsItsPictureAndCloses() {
        final View welcome = controller.get().findViewById(R.id.relative_index_welcome_base);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return welcome.getVisibility() == View.VISIBLE;
            }
        });
        // the picture's load request is tagged on the image
        assertNotNull(controller.get().findViewById(R.id.image_index_welcome_reminder).getTag());
        // The check follows the click without draining the looper, so closing must hide the
        // overlay immediately.
        controller.get().findViewById(R.id.linear_index_welcome_close).performClick();
        assertEquals(View.GONE, welcome.getVisibility());
    }

    @Test
    public void closedNoticeStaysClosedAfterRefresh() {
        ViewPager today = IndexTodayNewsFragment.viewPager;
        View notice = controller.get().findViewById(R.id.header_news_arrival_notice_base);
        assertEquals(View.VISIBLE, notice.getVisibility());
        // The notice is closed before the refresh, so the refresh's rebinding of the header is
        // what gets tested.
        controller.get().findViewById(R.id.linear_notice_close).performClick();

        final RecNewsArrivalGoodsListAdapter goods = (RecNewsArrivalGoodsListAdapter) list(today, 0).getAdapter();
        // Kept by identity so the wait can detect that the refresh replaced the goods.
        final GoodsNormalBean first = goods.getGoodsAt(1);
        ((IndexTodayNewsArrivalFragment) today.getAdapter().instantiateItem(today, 0)).onRefresh();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return goods.getGoodsAt(1) != first;
            }
        });
        // Draining the looper lets the posted rebinding run before the visibility check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, notice.getVisibility());
        // the rebound header keeps one spacing between its hot goods
        assertEquals(1, ((RecyclerView) controller.get().findViewById(R.id.header_news_arrival_recycler_hot)).getItemDecorationCount());
    }

    private static RecyclerView list(ViewPager pager, int position) {
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, position);
        // Returns null while the page has no view yet, which lets waitUntil keep retrying.
        return page.getView() == null ? null : (RecyclerView) page.getView().findViewById(R.id.swipe_target);
    }

    private static void waitUntil(Callable<Boolean> condition) {
        try {
            // Up to 500 tries, each with a 20 ms sleep plus a looper drain.
            for (int i = 0; i < 500 && !condition.call(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The condition is checked once more, so running out of tries fails as an assertion.
            assertTrue(condition.call());
        } catch (Exception e) {
            // Wraps the Callable's checked exceptions so callers need no throws clause.
            throw new AssertionError(e);
        }
    }
}
