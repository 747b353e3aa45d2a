/*
 * Fills the new-arrivals navigation grid with one TextView cell per entry, labelled with getName.
 * getNavigationItem returns the same element as getItem, typed, so callers need no cast.
 */
package com.garvatec.shoppingguide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.model.TodayNewNavigationBean;

import java.util.List;

/**
 * The new-arrivals header's navigation grid: one cell per entry, showing its name.
 */
public class NavigationGridAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held as passed with no setter; if the caller changes the list it must call
     * notifyDataSetChanged itself.
     */
    private List<TodayNewNavigationBean> navigations;

    public NavigationGridAdapter(Context context, List<TodayNewNavigationBean> navigations) {
        this.context = context;
        this.navigations = navigations;
    }

    public TodayNewNavigationBean getNavigationItem(int position) {
        return navigations.get(position);
    }

    @Override
    public int getCount() {
        return navigations.size();
    }

    @Override
    public Object getItem(int position) {
        return navigations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled cell is given; the TextView cast below requires the
        // layout's root to be a TextView.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_news_arrival_navigation, parent, false);
        }
        ((TextView) convertView).setText(navigations.get(position).getName());
        return convertView;
    }
}
