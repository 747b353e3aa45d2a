/*
 * Robolectric tests for the feedback screen against a local GuideServer, which records each posted
 * feedback as a map of form fields. The activity is built in setup. The first test fills the form
 * and taps submit, the second calls FeedbackPresenter directly through a FeedbackView made from
 * the same fields, and the third taps submit with the text left empty. Together they pin down the
 * route and the field names each path uses for category, text and contact.
 */
package com.garvatec.shoppingguide.ui.activity;

import static com.garvatec.shoppingguide.ui.activity.RushBuyActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.presenter.apresenter.FeedbackPresenter;
import com.garvatec.shoppingguide.ui.activity.view.FeedbackView;

import guideserver.GuideServer;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The feedback form posts a category, text and contact to the server and refuses a short text. */
@RunWith(RobolectricTestRunner.class)
public class PersonalFbActivityTest {

    private GuideServer server;
    /**
     * Built after the server property is set, so its requests reach the local server.
     */
    private PersonalFbActivity activity;

    @Before
    public void startServer() throws Exception {
        server = GuideServer.start(0);
        System.setProperty("guide.server", server.baseUrl());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalFbActivity.class);
        activity = Robolectric.buildActivity(PersonalFbActivity.class, intent).setup().visible().get();
    }

    @After
    public void stopServer() {
        System.clearProperty("guide.server");
        server.stop();
    }

    @Test
    public void submitsTheFeedbackToTheServer() throws Exception {
        GridView categories = (GridView) activity.findViewById(R.id.grid_fb_category);
        // The grid offers four categories.
        assertEquals(4, categories.getCount());
        // 小编说
        categories.performItemClick(categories.getChildAt(1), 1, 1);
        EditText detail = (EditText) activity.findViewById(R.id.edt_feedback_detail);
        detail.setText("列表加载太慢了");
        // The length label shows the character count of the text, 7 here.
        assertEquals("7", ((TextView) activity.findViewById(R.id.tv_feedback_detail_length)).getText().toString());
        ((EditText) activity.findViewById(R.id.edt_feedback_email)).setText("user@example.com");
        activity.findViewById(R.id.btn_feedback_commit).performClick();

        // A successful submit finishes the activity.
        waitFor(() -> activity.isFinishing());
        // The text field is cleared after the submit.
        assertEquals("", detail.getText().toString());
        assertEquals(1, server.feedbacks().size());
        Map<String, String> feedback = server.feedbacks().get(0);
        assertEquals("center/feedback-new", feedback.get("r"));
        // The second category is sent as type "4".
        assertEquals("4", feedback.get("type"));
        assertEquals("列表加载太慢了", feedback.get("content"));
        // On this path the contact goes under "qq".
        assertEquals("user@example.com", feedback.get("qq"));
    }

    @Test
    public void theEmailFormSendsTheTextAsContentAndTheEmailAsContact() throws Exception {
        final EditText email = (EditText) activity.findViewById(R.id.edt_feedback_email);
        final EditText detail = (EditText) activity.findViewById(R.id.edt_feedback_detail);
        email.setText("user@example.com");
        detail.setText("列表加载太慢了");
        // The view hands the presenter the activity's own fields and returns null for the length
        // label.
        new FeedbackPresenter(new FeedbackView() {
            public Activity getHostActivity() { return activity; }
            public EditText getEmailEdit() { return email; }
            public EditText getDetailEdit() { return detail; }
            public TextView getDetailLengthText() { return null; }
        }).submitFeedback();

        waitFor(() -> server.feedbacks().size() == 1);
        Map<String, String> feedback = server.feedbacks().get(0);
        // This path uses the "center/feedback" route and sends the contact under "tel" instead of
        // "qq".
        assertEquals("center/feedback", feedback.get("r"));
        assertEquals("列表加载太慢了", feedback.get("content"));
        assertEquals("user@example.com", feedback.get("tel"));
    }

    @Test
    public void refusesAnEmptyText() throws Exception {
        ((EditText) activity.findViewById(R.id.edt_feedback_email)).setText("user@example.com");
        // Only the email is filled, so the text is empty when submit is tapped.
        activity.findViewById(R.id.btn_feedback_commit).performClick();

        EditText detail = (EditText) activity.findViewById(R.id.edt_feedback_detail);
        // The error is read right after the click; String.valueOf turns a missing error into
        // "null", so a failure shows a readable message.
        assertEquals("建议内容需大于6个字符", String.valueOf(detail.getError()));
        // The sleep gives any stray request time to reach the server before the test asserts that
        // none arrived.
        Thread.sleep(200);
        assertTrue(server.feedbacks().isEmpty());
    }
}
