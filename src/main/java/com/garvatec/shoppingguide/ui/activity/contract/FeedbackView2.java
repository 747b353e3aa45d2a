/*
 * Lets a presenter fill the feedback screen without knowing its activity class: the host activity
 * and launch intent, the category base layout and grid, the goods info layout and its name text,
 * the error category tags, the email and detail inputs, and the text showing the detail length.
 */
package com.garvatec.shoppingguide.ui.activity.contract;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvatec.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The feedback screen as FeedbackPresenter2 sees it.
 */
public interface FeedbackView2 {
    Activity getActivity();

    Intent getLaunchIntent();

    LinearLayout getCategoryBaseLayout();

    GridView getCategoryGrid();

    LinearLayout getGoodsInfoLayout();

    TextView getGoodsNameView();

    TagFlowLayout getErrorCategoryLayout();

    CleanableEditText getEmailInput();

    EditText getDetailInput();

    TextView getDetailLengthView();
}
