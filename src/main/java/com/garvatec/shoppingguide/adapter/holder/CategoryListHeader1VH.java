/*
 * Header row holder for a category list that exposes one bound image. Its onClick is implemented
 * but deliberately does nothing.
 */
package com.garvatec.shoppingguide.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app814060.R;

public class CategoryListHeader1VH extends RecyclerView.ViewHolder implements View.OnClickListener {

    @Bind(R.id.image_category_list_header1)
    ImageView toCategoryDesc;

    // 不处理点击
    @Override
    public void onClick(View v) {
    }

    /**
     * The protected no-argument constructor passes null as the item view to
     * RecyclerView.ViewHolder.
     */
    protected CategoryListHeader1VH() {
        super(null);
    }
}
