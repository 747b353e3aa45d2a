/*
 * init reads three lists from FilterDataSource and lays their values end to end in values, so one
 * global index names each tag: prices first, then sources, then properties. Each group's
 * TagFlowLayout maps its own positions into that index through an offset, and selected holds the
 * chosen global indexes. Confirm closes the drawer, colours the 筛选 tab by whether anything is
 * selected, and passes buildFilter's comma list to the listener. The tab opens nothing until init
 * has run.
 */
package com.garvatec.shoppingguide.ui.widget;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garvatec.shoppingguide.database.source.FilterDataSource;
import com.garvatec.shoppingguide.model.db.Filter_Goods_Property;
import com.garvatec.shoppingguide.model.db.Filter_Goods_Source;
import com.garvatec.shoppingguide.model.db.Filter_Price_Rang;
import com.garvatec.shoppingguide.util.common.DensityUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The sort bar of GoodsListOrderByView plus a "筛选" tab that opens a filter panel at the end of
 * the given drawer. The panel lists the stored price ranges, goods sources and goods properties
 * as tags; "确定" reports the values of the selected tags, joined by commas, as the goods filter
 * and closes the drawer, "重置" clears the selection.
 */
public class GoodsListOrderByFilterView extends GoodsListOrderByView {

    private OnGoodsFilterChangeListener filterListener;
    private DrawerLayout drawer;
    private View panel;
    /**
     * Filter values of all groups in panel order. Its indexes are the global tag indexes kept in
     * selected.
     */
    private final List<String> values = new ArrayList<>();
    private final Set<Integer> selected = new HashSet<>();
    private TagFlowLayout priceFlow;
    private TagFlowLayout sourceFlow;
    private TagFlowLayout propertyFlow;
    /**
     * Global index of the first property tag, equal to the price count plus the source count.
     */
    private int sourceCount;
    private TextView filterItem;

    public GoodsListOrderByFilterView(Context context) {
        this(context, null);
    }

    public GoodsListOrderByFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This item has no tag, so setOrderTagSelected skips it. Its colour changes only on
        // confirm and in reset.
        filterItem = addItem("筛选");
        filterItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before init, drawer and panel are null and the tap does nothing.
                if (drawer != null && panel != null) {
                    drawer.openDrawer(panel);
                }
            }
        });
    }

    /** Builds the filter panel from the data source and adds it to the drawer. */
    public void init(Activity activity, DrawerLayout drawer, FilterDataSource dataSource) {
        this.drawer = drawer;
        // A second init replaces the old panel instead of adding another to the drawer.
        if (panel != null) {
            drawer.removeView(panel);
        }
        // Values and selection are rebuilt from scratch, so any earlier filter choice is dropped.
        values.clear();
        selected.clear();
        List<String> priceNames = new ArrayList<>();
        for (Filter_Price_Rang range : dataSource.queryPriceRanges("id")) {
            priceNames.add(range.getName());
            values.add(range.getValue());
        }
        // With 3 prices and 2 sources, priceCount is 3 and sourceCount is 5, so property tags
        // start at index 5.
        int priceCount = values.size();
        List<String> sourceNames = new ArrayList<>();
        for (Filter_Goods_Source source : dataSource.queryGoodsSources("id")) {
            sourceNames.add(source.getName());
            values.add(source.getValue());
        }
        sourceCount = values.size();
        List<String> propertyNames = new ArrayList<>();
        for (Filter_Goods_Property property : dataSource.queryGoodsProperties("id")) {
            propertyNames.add(property.getName());
            values.add(property.getValue());
        }

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(12);
        content.setPadding(pad, pad, pad, pad);
        priceFlow = addGroup(content, "价格", priceNames, 0);
        sourceFlow = addGroup(content, "来源", sourceNames, priceCount);
        propertyFlow = addGroup(content, "属性", propertyNames, sourceCount);

        LinearLayout buttons = new LinearLayout(activity);
        Button resetButton = new Button(activity);
        resetButton.setText("重置");
        resetButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelection();
            }
        });
        Button confirmButton = new Button(activity);
        confirmButton.setText("确定");
        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsListOrderByFilterView.this.drawer.closeDrawer(panel);
                // The tab is highlighted only while at least one tag is chosen. With none chosen,
                // the listener gets an empty string.
                filterItem.setTextColor(selected.isEmpty() ? COLOR_NORMAL : COLOR_SELECTED);
                if (filterListener != null) {
                    filterListener.onGoodsFilterChanged(buildFilter());
                }
            }
        });
        buttons.addView(resetButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirmButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        content.addView(buttons);

        ScrollView scroll = new ScrollView(activity);
        scroll.setBackgroundColor(0xFFFFFFFF);
        scroll.addView(content);
        panel = scroll;
        // 280dp wide and as tall as the drawer. Gravity.END makes DrawerLayout treat the panel as
        // its end-side drawer, which openDrawer(panel) then opens.
        DrawerLayout.LayoutParams lp = new DrawerLayout.LayoutParams(dp(280), ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.END;
        drawer.addView(panel, lp);
    }

    /**
     * Adds a title and a TagFlowLayout for one group. offset is the global index of the group's
     * first tag, so position p is stored as offset + p.
     */
    private TagFlowLayout addGroup(LinearLayout content, String title, final List<String> names, final int offset) {
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setTextColor(COLOR_NORMAL);
        content.addView(titleView);
        TagFlowLayout flow = new TagFlowLayout(getContext());
        flow.setAdapter(new TagAdapter<String>(names) {
            @Override
            public View getView(FlowLayout parent, int position, String name) {
                TextView tag = new TextView(getContext());
                tag.setText(name);
                tag.setTextColor(COLOR_NORMAL);
                tag.setPadding(dp(10), dp(5), dp(10), dp(5));
                return tag;
            }
        });
        flow.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // The listener receives the group's whole current selection, so this group's old
                // indexes are removed before the new set is added, and other groups' entries stay.
                // Example with offset 3, two names and set {1}: indexes 3 and 4 are removed, then
                // 4 is added.
                for (int i = 0; i < names.size(); i++) {
                    selected.remove(offset + i);
                }
                for (Integer position : selectPosSet) {
                    selected.add(offset + position);
                }
            }
        });
        flow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                ((TextView) view).setTextColor(view.isSelected() ? COLOR_SELECTED : COLOR_NORMAL);
                return true;
            }
        });
        content.addView(flow);
        return flow;
    }

    /**
     * Clears both the index set and each tag's selected state and colour. It neither calls the
     * filter listener nor recolours the 筛选 tab.
     */
    private void clearSelection() {
        selected.clear();
        for (TagFlowLayout flow : new TagFlowLayout[]{priceFlow, sourceFlow, propertyFlow}) {
            // The null check covers calls made before init has built the flows.
            for (int i = 0; flow != null && i < flow.getChildCount(); i++) {
                flow.getChildAt(i).setSelected(false);
                ((TextView) flow.getChildAt(i)).setTextColor(COLOR_NORMAL);
            }
        }
    }

    /**
     * Walks values in index order, so the result lists prices, then sources, then properties,
     * whatever order the tags were tapped in. For example, selected {0, 4} with values a to e
     * gives "a,e".
     */
    private String buildFilter() {
        StringBuilder filter = new StringBuilder();
        for (int i = 0; i < values.size(); i++) {
            if (selected.contains(i)) {
                if (filter.length() > 0) {
                    filter.append(',');
                }
                filter.append(values.get(i));
            }
        }
        return filter.toString();
    }

    /** Clears the filter selection and selects the default sort, without calling the listeners. */
    public void reset() {
        clearSelection();
        filterItem.setTextColor(COLOR_NORMAL);
        // "average" is the first sort tag, the one GoodsListOrderByView selects on construction.
        setOrderTagSelected("average");
    }

    public void setOnSortChangeListener(final OnSortChangeListener listener) {
        // Wraps the sort listener in the base class's tag listener, so a later call replaces the
        // earlier one. The listener is called without a null check, so it must not be null.
        setOnOrderTagSelectedListener(new OnOrderTagSelectedListener() {
            @Override
            public void onOrderTagSelected(String orderTag) {
                listener.onSortChanged(orderTag);
            }
        });
    }

    public void setOnGoodsFilterChangeListener(OnGoodsFilterChangeListener listener) {
        filterListener = listener;
    }

    private int dp(int value) {
        return DensityUtil.dpToPx(getContext(), value);
    }

    public interface OnSortChangeListener {
        void onSortChanged(String sort);
    }

    public interface OnGoodsFilterChangeListener {
        void onGoodsFilterChanged(String filter);
    }
}
