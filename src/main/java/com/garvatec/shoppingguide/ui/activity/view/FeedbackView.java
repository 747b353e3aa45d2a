package com.garvatec.shoppingguide.ui.activity.view;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

/**
 * An email-and-text feedback screen as FeedbackPresenter sees it.
 */
public interface FeedbackView {
    Activity getHostActivity();

    EditText getEmailEdit();

    EditText getDetailEdit();

    TextView getDetailLengthText();
}
