/*
 * Declares a generic recycler list screen: the swipe layout, a grid manager, generically named
 * layout and text getters, a cut-line view and an error layout. refresh is the only member that is
 * not a getter, so each implementer decides what a refresh does.
 */
package com.garvatec.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface RecyclerListView {
    Activity getHostActivity();

    RecyclerView getRecyclerView();
    SwipeToLoadLayout getSwipeToLoadLayout();

    RelativeLayout getRelativeLayout();
    LinearLayout getLinearLayout();
    TextView getTextView();
    TextView getTotalTextView();
    LinearLayout getToTopLayout();

    View getCutLineView();
    LinearLayout getErrorReloadLayout();

    void refresh();
    GridLayoutManager getGridLayoutManager();

}
