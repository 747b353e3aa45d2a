/*
 * Checks that CustomTabLayout and a ViewPager stay in step both ways. A three-page pager and three
 * RushBuyRoundTab titles are bound with setViewPager, after which the strip shows the titles in
 * order with the first tab selected. The selection follows pager.setCurrentItem, and a tap on a
 * tab turns the pager to that page.
 */
package com.garvatec.shoppingguide.ui.widget.tablayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomTabLayoutTest {

    @Test
    public void tabsFollowThePagerAndTurnIt() {
        final Context context = RuntimeEnvironment.getApplication();
        ViewPager pager = new ViewPager(context);
        // A minimal adapter of three empty views; instantiateItem returns the page view itself, so
        // isViewFromObject compares by identity.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(context);
                container.addView(page);
                return page;
            }
        });
        List<RushBuyRoundTab> tabs = new ArrayList<>();
        for (String title : new String[]{"10:00", "12:00", "15:00"}) {
            RushBuyRoundTab tab = new RushBuyRoundTab();
            tab.setTitle(title);
            tabs.add(tab);
        }
        CustomTabLayout tabLayout = new CustomTabLayout(context);
        tabLayout.setViewPager(pager, tabs);
        // The strip is the layout's first child and holds one view per tab, indexed like the
        // pager's pages.
        ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
        assertEquals("12:00", ((TextView) strip.getChildAt(1)).getText().toString());
        assertTrue(strip.getChildAt(0).isSelected());

        pager.setCurrentItem(2);
        // Only the current tab stays selected: moving to page 2 clears tab 0.
        assertTrue(strip.getChildAt(2).isSelected());
        assertFalse(strip.getChildAt(0).isSelected());

        strip.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(strip.getChildAt(1).isSelected());
    }
}
