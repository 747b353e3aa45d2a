/*
 * Robolectric tests for the launcher screen against a local GuideServer. The start page is fetched
 * and stored, a countdown from 3 is shown, and when it ends or skip is tapped the home activity is
 * started and the launcher finishes. The main looper's clock is advanced one second at a time with
 * idleFor, so each tick can be checked in turn.
 */
package com.garvatec.shoppingguide.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.database.StartPageDao;
import com.garvatec.shoppingguide.model.db.Start_Page;

import guideserver.GuideServer;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start page from the replacement server, its countdown and the hand-off to the home page. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    /**
     * Compared as a string against the started intent's component class name.
     */
    private static final String INDEX = "com.garvatec.shoppingguide.ui.activity.IndexActivity";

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
    public void showsTheServersStartPageCountsDownAndOpensTheHomePage() throws Exception {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        TextView second = (TextView) activity.findViewById(R.id.tv_launcher_display_second);
        // The countdown showing "3" means the launcher has begun counting.
        waitForText(second, "3");

        // The server's start page is stored as exactly one row, and its picture address points at
        // the local server.
        List<Start_Page> pages = new StartPageDao().queryWhereOrder("id > 0", "id");
        assertEquals(1, pages.size());
        assertTrue(pages.get(0).getPic().startsWith(server.baseUrl()));

        // Advances the looper clock one second and runs the tasks due by then; at "2" no screen
        // has been started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2", second.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("1", second.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After the third second the home page intent has been sent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(INDEX, next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void skipOpensTheHomePageAtOnce() throws Exception {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        waitForText((TextView) activity.findViewById(R.id.tv_launcher_display_second), "3");

        View skip = activity.findViewById(R.id.linear_launcher_skip);
        assertEquals(View.VISIBLE, skip.getVisibility());
        skip.performClick();

        // Checked right after the click without draining the looper, so skip starts the home page
        // at once.
        assertEquals(INDEX, shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private static void waitForText(TextView view, String text) throws InterruptedException {
        // contentEquals compares the CharSequence directly; the loop tries up to 500 times, 20 ms
        // apart.
        for (int i = 0; i < 500 && !text.contentEquals(view.getText()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(text, view.getText().toString());
    }
}
