package com.garvatec.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The sort bar above a goods list: one tab per sort order, exactly one selected. A tap on another
 * tab selects it and reports its tag ("average", "new", "sell_num" or "price") to the listener;
 * the tag is the list's sort parameter.
 */
public class GoodsListOrderByView extends LinearLayout {

    protected static final int COLOR_SELECTED = 0xFFE8383D;
    protected static final int COLOR_NORMAL = 0xFF555555;

    private static final String[] TAGS = {"average", "new", "sell_num", "price"};
    private static final String[] NAMES = {"综合", "最新", "销量", "价格"};

    private String orderTag = TAGS[0];
    private OnOrderTagSelectedListener listener;

    public GoodsListOrderByView(Context context) {
        this(context, null);
    }

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(0xFFFFFFFF);
        for (int i = 0; i < TAGS.length; i++) {
            final String tag = TAGS[i];
            TextView item = addItem(NAMES[i]);
            item.setTag(tag);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!tag.equals(orderTag)) {
                        setOrderTagSelected(tag);
                        if (listener != null) {
                            listener.onOrderTagSelected(tag);
                        }
                    }
                }
            });
        }
        setOrderTagSelected(orderTag);
    }

    /** Adds one equally wide item to the bar. */
    protected TextView addItem(String text) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        item.setTextColor(COLOR_NORMAL);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        item.setPadding(0, padding, 0, padding);
        addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return item;
    }

    /** Marks the tab of orderTag as selected without calling the listener. */
    public void setOrderTagSelected(String orderTag) {
        this.orderTag = orderTag;
        for (int i = 0; i < getChildCount(); i++) {
            View item = getChildAt(i);
            if (item.getTag() != null) {
                boolean selected = item.getTag().equals(orderTag);
                item.setSelected(selected);
                ((TextView) item).setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            }
        }
    }

    public String getOrderTag() {
        return orderTag;
    }

    public void setOnOrderTagSelectedListener(OnOrderTagSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnOrderTagSelectedListener {
        void onOrderTagSelected(String orderTag);
    }
}
