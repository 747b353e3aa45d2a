/*
 * Checks GoodsListOrderByView's sort tabs: with "average" preselected, two taps on the "price" tab
 * report "price" to the listener once, make it the view's order tag and mark the tab selected, so
 * a tap on the sort already chosen is not reported again.
 */
package com.garvatec.shoppingguide.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoodsListOrderByViewTest {

    @Test
    public void tapOnAnotherSortReportsItsTagOnce() {
        GoodsListOrderByView orderView = new GoodsListOrderByView(RuntimeEnvironment.getApplication());
        final List<String> reported = new ArrayList<>();
        orderView.setOnOrderTagSelectedListener(new GoodsListOrderByView.OnOrderTagSelectedListener() {
            @Override
            public void onOrderTagSelected(String orderTag) {
                reported.add(orderTag);
            }
        });
        // The preselection makes the first tap on "price" a change and the second a repeat.
        orderView.setOrderTagSelected("average");
        View priceTab = orderView.findViewWithTag("price");

        priceTab.performClick();
        priceTab.performClick();

        assertEquals(1, reported.size());
        assertEquals("price", reported.get(0));
        assertEquals("price", orderView.getOrderTag());
        assertTrue(priceTab.isSelected());
    }
}
