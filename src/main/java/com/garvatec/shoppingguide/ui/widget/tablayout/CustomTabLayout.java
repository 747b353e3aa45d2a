/*
 * A horizontal strip of text tabs kept in step with a ViewPager in both directions. setViewPager
 * builds one TextView per RushBuyRoundTab and registers pageListener. A tap calls setCurrentItem,
 * the pager then fires onPageSelected, and selectTab restyles every tab, scrolls the chosen one to
 * the centre and invalidates the view. currentTab is the selection state that selectTab writes and
 * onDraw reads to place the underline.
 */
package com.garvatec.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvatec.shoppingguide.util.common.DensityUtil;

import java.util.List;

/**
 * A scrolling row of tab titles bound to a ViewPager: a tap on a tab shows its page, and the tab
 * of the shown page is selected (coloured, bold, underlined) and scrolled into view.
 */
public class CustomTabLayout extends HorizontalScrollView {

    private static final int COLOR_SELECTED = 0xFFE8383D;
    private static final int COLOR_NORMAL = 0xFF555555;

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    private ViewPager viewPager;
    private int currentTab;
    private int colorSelected = COLOR_SELECTED;
    private int colorNormal = COLOR_NORMAL;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Filling the viewport lets the weight-1 tabs stretch across the whole width when together
        // they are narrower than the strip.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // Makes sure onDraw runs so that the underline gets painted.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(COLOR_SELECTED);
        // Underline thickness: 2dp, rounded through DensityUtil.
        indicatorHeight = dp(2);
    }

    /** Text colours of the selected tab (also its underline) and of the others, for a strip on a coloured bar. */
    public void setTabColors(int selected, int normal) {
        // Tabs already shown keep their old text colours until the next selectTab, while the
        // underline takes the new colour at its next draw.
        colorSelected = selected;
        colorNormal = normal;
        indicatorPaint.setColor(selected);
    }

    /** Shows one tab per entry and binds them to the pager; calling it again replaces both. */
    public void setViewPager(ViewPager pager, List<RushBuyRoundTab> tabs) {
        // Detaches from the previous pager so that it no longer drives this strip.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        viewPager.addOnPageChangeListener(pageListener);
        tabsContainer.removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(tabs.get(i).getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(dp(12), 0, dp(12), 0);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection comes only from the pager's callback; the tap itself restyles
                    // nothing.
                    viewPager.setCurrentItem(position);
                }
            });
            // WRAP_CONTENT width with weight 1 shares any spare width evenly among the tabs; when
            // they are wider than the strip, it scrolls instead.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // Styles the pager's current page right away, since onPageSelected fires only on later
        // changes. Before the first layout every offset and width is zero, so the scroll target
        // works out to 0.
        selectTab(viewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        currentTab = position;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTextColor(selected ? colorSelected : colorNormal);
            tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Scrolls so the tab sits in the middle. With left 300, width 100 and a strip 400
            // wide, the target is 300 - (400 - 100) / 2 = 150. Near the start the result is
            // negative and is clamped to 0.
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A position past the last tab gives null, and then no underline is drawn; otherwise the
        // underline spans the tab's full width along the bottom edge.
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab != null) {
            canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(),
                    indicatorPaint);
        }
    }

    private int dp(int value) {
        return DensityUtil.dpToPx(getContext(), value);
    }
}
