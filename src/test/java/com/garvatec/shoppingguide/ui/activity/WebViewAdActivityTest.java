/*
 * Opens the web page screen under Robolectric with an address on a local GuideServer, a title and
 * type 30000. Through ShadowWebView it checks that the address was loaded and the title shown. It
 * then marks the page as able to go back, sends a back key and expects one goBack call with the
 * screen still open. Finally it taps close and expects the screen to finish. No guide.server
 * property is set here, so the address travels only in the intent.
 */
package com.garvatec.shoppingguide.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app814060.R;

import guideserver.GuideServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** A web page screen loads its address, steps back through the page history and closes. */
@RunWith(RobolectricTestRunner.class)
public class WebViewAdActivityTest {

    private GuideServer server;

    @Before
    public void startServer() throws Exception {
        server = GuideServer.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void loadsTheAddressGoesBackThroughHistoryAndCloses() {
        String address = server.baseUrl() + "page/help";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewAdActivity.class);
        intent.putExtra("intent_webview_address", address);
        intent.putExtra("intent_title", "Help");
        intent.putExtra("intent_type", 30000);
        WebViewAdActivity activity = Robolectric.buildActivity(WebViewAdActivity.class, intent).setup().get();

        WebView webView = (WebView) activity.findViewById(R.id.ad_webview_ad);
        ShadowWebView shadowWebView = shadowOf(webView);
        // ShadowWebView records the last URL handed to the web view, so no real page load is
        // needed.
        assertEquals(address, shadowWebView.getLastLoadedUrl());
        assertEquals("Help", ((TextView) activity.findViewById(R.id.tv_web_title)).getText().toString());

        // The shadow has no history by default. Setting it lets the back key step back in the page
        // instead of closing the screen.
        shadowWebView.setCanGoBack(true);
        // onKeyDown returns true when it handles the back key itself.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowWebView.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // The close button finishes the screen even though the page still has history.
        activity.findViewById(R.id.linear_web_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
