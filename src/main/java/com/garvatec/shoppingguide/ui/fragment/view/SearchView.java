/*
 * Declares only the host activity, the search box, one text view and two linear layouts, a smaller
 * set than SearchHistoryView exposes.
 */
package com.garvatec.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvatec.shoppingguide.ui.widget.CleanableEditText;

/**
 * 搜索界面接口
 */

public interface SearchView {
    Activity getHostActivity();

    CleanableEditText getSearchEditText();

    LinearLayout getLinearLayout();
    TextView getTextView();
    LinearLayout getSecondaryLinearLayout();


}
