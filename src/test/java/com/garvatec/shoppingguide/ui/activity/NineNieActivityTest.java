/*
 * One Robolectric test opens the 9.9 activity against a local GuideServer and checks its two pages
 * and two tabs. It then scrolls the first page's list to the end, checks that the floating page
 * counter appears with a position above 10, and checks that tapping back to top hides the counter
 * again.
 */
package com.garvatec.shoppingguide.ui.activity;

import static com.garvatec.shoppingguide.ui.activity.RushBuyActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.adapter.BaseFragmentAdapter;

import guideserver.GuideServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The 9.9 screen shows two tabs of goods; scrolling down shows the page counter, which leads back to the top. */
@RunWith(RobolectricTestRunner.class)
public class NineNieActivityTest {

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
    public void showsGoodsWithAPageCounterAndBackToTop() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NineNieActivity.class);
        NineNieActivity activity = Robolectric.buildActivity(NineNieActivity.class, intent).setup().visible().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        // The tab strip's first child holds one view per tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.custom_smart_text_tab)).getChildAt(0);
        assertEquals(2, tabs.getChildCount());

        // BaseFragmentAdapter's getFragment(0) gives the first page's fragment, whose swipe_target
        // is the goods list.
        final RecyclerView list = (RecyclerView) ((BaseFragmentAdapter) pager.getAdapter()).getFragment(0).getView()
                .findViewById(R.id.swipe_target);
        // More than 12 items makes the last position land past 10, which the counter check relies
        // on.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 12);

        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // 200 ms of looper time lets the scroll callbacks run and show the counter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        View counter = activity.findViewById(R.id.relative_float_btn);
        assertEquals(View.VISIBLE, counter.getVisibility());
        // The current-position number is parsed as an int and must exceed 10 after scrolling to
        // the end.
        assertTrue(Integer.parseInt(((android.widget.TextView) activity.findViewById(R.id.tv_float_btn_num_current))
                .getText().toString()) > 10);

        activity.findViewById(R.id.linear_float_btn_to_top).performClick();
        // Draining the looper lets the scroll to the top and the hiding of the counter run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, counter.getVisibility());
    }
}
