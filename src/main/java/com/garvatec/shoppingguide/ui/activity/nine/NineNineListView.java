/*
 * Contract through which a list screen hands over its host activity, launching intent and list
 * widgets: recycler, swipe-to-load container, grid layout manager, loading, empty and error views,
 * reload button and two spacing decorations. It only exposes these objects and holds no state of
 * its own.
 */
package com.garvatec.shoppingguide.ui.activity.nine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvatec.shoppingguide.util.SpaceItemDecoration;

public interface NineNineListView {
    Activity getActivity();

    Intent getIntent();

    RelativeLayout getRootLayout();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayout getLoadingLayout();

    GridLayoutManager getLayoutManager();

    LinearLayout getEmptyLayout();

    TextView getErrorText();

    TextView getErrorHint();

    LinearLayout getErrorReloadLayout();

    Button getReloadButton();

    SpaceItemDecoration getItemDecoration();

    SpaceItemDecoration getFooterDecoration();
}
