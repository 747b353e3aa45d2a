package com.garvatec.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvatec.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 搜索历史界面接口
 */

public interface SearchHistoryView {
    /**
     * getIntent exposes the launching intent. Hot words, categories and history each have their
     * own tag layout, and the list view sits inside getRelativeLayout's area.
     */
    Activity getHostActivity();

    Intent getIntent();

    CleanableEditText getSearchEditText();

    LinearLayout getLinearLayout();
    LinearLayout getHistoryListLayout();
    TagFlowLayout getCategoryTagFlowLayout();

    TagFlowLayout getHistoryTagFlowLayout();
    TagFlowLayout getHotTagFlowLayout();

    LinearLayout getClearHistoryLayout();

    RelativeLayout getRelativeLayout();
    ListView getListView();

    LinearLayout getSearchTextLayout();

    TextView getTextView();
    LinearLayout getHotListLayout();
    LinearLayout getCategoryListLayout();



}
