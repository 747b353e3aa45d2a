/*
 * Second header row holder for a category list. It holds no views, and its onClick ignores taps.
 */
package com.garvatec.shoppingguide.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CategoryListHeader2VH extends RecyclerView.ViewHolder implements View.OnClickListener {

    // 不处理点击
    @Override
    public void onClick(View v) {
    }

    protected CategoryListHeader2VH() {
        super(null);
    }

}
