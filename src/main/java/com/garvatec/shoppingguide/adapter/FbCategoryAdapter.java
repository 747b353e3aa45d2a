/*
 * Shows feedback categories in a grid, labelling each cell with src_name. The adapter keeps no
 * selection of its own: a cell looks selected only when its item's src_value is 1 at bind time.
 * updateData swaps in a whole new list and redraws.
 */
package com.garvatec.shoppingguide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.model.db.Fb_Category;

import java.util.List;

/**
 * 意见反馈 - 反馈类型网格；src_value为1的一项显示为选中
 */
public class FbCategoryAdapter extends BaseAdapter {

    private Context context;
    /**
     * Must not be null, since getCount reads its size.
     */
    private List<Fb_Category> categories;

    public FbCategoryAdapter(Context context, List<Fb_Category> categories) {
        this.context = context;
        this.categories = categories;
    }

    public void updateData(List<Fb_Category> categories) {
        // The list is kept as passed, not copied; notifyDataSetChanged makes the grid rebind every
        // cell.
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Fb_Category getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_fb_category, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.tv_item_fb_category);
        Fb_Category category = categories.get(position);
        name.setText(category.getSrc_name());
        // Only the exact value 1 is selected; 0, 2 or any other value gets the normal style.
        if (category.getSrc_value() == 1) {
            name.setBackgroundResource(R.drawable.shape_item_fb_category_selected);
            name.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_enabled));
        } else {
            // Both branches set the background and the text colour, so a recycled cell never keeps
            // the previous item's style.
            name.setBackgroundResource(R.drawable.shape_item_fb_category_normal);
            name.setTextColor(context.getResources().getColor(R.color.color_not_selected));
        }
        return convertView;
    }
}
