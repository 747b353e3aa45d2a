package com.garvatec.shoppingguide.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * Drives the floating button of a goods list: while the list moves it counts "position/total",
 * at rest it offers a way back to the top. Screens without the button pass null views.
 */
public class ListPagingUtil {

    public static void handleScrollState(int scrollState, View numLayout, View toTopLayout) {
        if (numLayout == null || toTopLayout == null) {
            return;
        }
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            numLayout.setVisibility(View.GONE);
            toTopLayout.setVisibility(View.VISIBLE);
        } else {
            numLayout.setVisibility(View.VISIBLE);
            toTopLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the button once the item at position is past the first threshold items, with
     * position+1 and total as its count. A click on toTopLayout scrolls back up and hides it.
     */
    public static void checkPreload(int position, String total, int threshold, final View floatButton,
                                    TextView currentText, TextView totalText, View toTopLayout,
                                    final RecyclerView recyclerView) {
        if (floatButton == null) {
            return;
        }
        currentText.setText(String.valueOf(position + 1));
        totalText.setText(total);
        floatButton.setVisibility(position + 1 > threshold ? View.VISIBLE : View.GONE);
        toTopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.scrollToPosition(0);
                floatButton.setVisibility(View.GONE);
            }
        });
    }
}
