/*
 * Fills the category grid from a plain list of titles. Each cell is the inflated layout's root,
 * used directly as a TextView.
 */
package com.garvatec.shoppingguide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dataoke.shoppingguide.app814060.R;

import java.util.List;

/**
 * The Today tab's category pop-up grid: one cell per page title, the current page's cell marked.
 */
public class ClassifyTabAdapter extends BaseAdapter {
    private Context context;
    private List<String> titles;
    /**
     * Set only in the constructor, so moving the mark needs a new adapter; a value outside the
     * list marks no cell.
     */
    private int currentIndex;

    public ClassifyTabAdapter(Context context, List<String> titles, int currentIndex) {
        this.context = context;
        this.titles = titles;
        this.currentIndex = currentIndex;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Object getItem(int position) {
        return titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_today_classify, parent, false);
        }
        // The cast requires the layout's root view to be a TextView.
        TextView title = (TextView) convertView;
        title.setText(titles.get(position));
        // Set for every position, so a recycled cell that was marked before is cleared.
        title.setSelected(position == currentIndex);
        return convertView;
    }
}
