package com.garvatec.shoppingguide.ui.activity;

import static com.garvatec.shoppingguide.ui.activity.RushBuyActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.ui.fragment.every.EveryListFragment1120;
import com.garvatec.shoppingguide.ui.fragment.every.EveryRushFragment;
import com.garvatec.shoppingguide.ui.fragment.every.EveryRushListIngFragment1120;

import guideserver.GuideServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The half-price screen builds its three pages from the home settings, lists the rounds of a type,
 * counts down the running goods and opens a tapped goods' web page.
 */
@RunWith(RobolectricTestRunner.class)
public class HalfFareBuyActivityTest {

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
    public void listsRoundsCountsDownAndOpensTheGoodsPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HalfFareBuyActivity.class);
        intent.putExtra("intent_title", "每日半价");
        intent.putExtra("intent_tag", "HalfPrice");
        final HalfFareBuyActivity activity = Robolectric.buildActivity(HalfFareBuyActivity.class, intent).setup().visible().get();
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.every_view_pager);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        // page 0: the three rounds of type 2 below the banner header, with the footer
        final RecyclerView rounds = (RecyclerView) find(activity, EveryListFragment1120.class).getView()
                .findViewById(R.id.swipe_target);
        waitFor(() -> rounds.getAdapter().getItemCount() == 5);
        // a pull to refresh binds the rounds again; a round keeps one spacing between its goods
        waitFor(() -> roundGoods(rounds) != null);
        final RecyclerView.Adapter<?> shown = roundGoods(rounds).getAdapter();
        ((EveryListFragment1120) find(activity, EveryListFragment1120.class)).onRefresh();
        waitFor(() -> roundGoods(rounds).getAdapter() != shown);
        assertEquals(1, roundGoods(rounds).getItemDecorationCount());

        // the running goods of type 1 count down
        Fragment everyRush = find(activity, EveryRushFragment.class);
        Fragment running = null;
        for (Fragment f : everyRush.getChildFragmentManager().getFragments()) {
            if (f instanceof EveryRushListIngFragment1120) {
                running = f;
            }
        }
        final RecyclerView goods = (RecyclerView) running.getView().findViewById(R.id.swipe_target);
        waitFor(() -> goods.getAdapter().getItemCount() == 3);
        goods.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewAdActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.baseUrl() + "page/goods-1008", page.getStringExtra("intent_webview_address"));

        final TextView second = (TextView) goods.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.item_countdown_view_tv_second);
        waitFor(() -> second.getText().toString().matches("\\d\\d"));
        String before = second.getText().toString();
        for (int i = 0; i < 1000 && second.getText().toString().equals(before); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertNotEquals(before, second.getText().toString());
    }

    /** The goods list of the first round on screen. */
    private static RecyclerView roundGoods(RecyclerView rounds) {
        for (int i = 0; i < rounds.getChildCount(); i++) {
            View goods = rounds.getChildAt(i).findViewById(R.id.item_recycle_half_fare_goods);
            if (goods != null) {
                return (RecyclerView) goods;
            }
        }
        return null;
    }

    private static Fragment find(HalfFareBuyActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
