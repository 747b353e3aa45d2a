/*
 * Holds the empty-state row of a RecyclerView list and sizes it from the list's size and the
 * network type. The adapter passes its data list to updateEmptyView. The row fills the parent and
 * shows relative_empty_base only when the list is empty and NetworkUtils reports a type other than
 * 1 or 2. In every other case the row collapses to zero height with its content gone.
 */
package com.garvatec.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.database.network.NetworkUtils;

import java.util.List;

/**
 * 空状态布局
 */
public class EmptyViewHolder extends RecyclerView.ViewHolder {

    private Activity activity;
    private Context context;

    @Bind(R.id.relative_empty_base)
    RelativeLayout relative_empty_base;

    public EmptyViewHolder(View itemView, Activity act) {
        super(itemView);
        // Binding happens here, before any call to updateEmptyView, because that method
        // dereferences relative_empty_base.
        ButterKnife.bind(this, itemView);
        activity = act;
        // The application context is kept for the NetworkUtils lookups in updateEmptyView.
        context = activity.getApplicationContext();
    }

    /**
     * list must not be null. Only its size is read, never its elements.
     */
    public void updateEmptyView(List<?> list) {

        if (list.size() == 0) {
            // getNetworkType is queried twice. An empty list with type 1 or 2 collapses the row
            // exactly as a non-empty list does.
            if (NetworkUtils.getNetworkType(context) == 1 || NetworkUtils.getNetworkType(context) == 2) {
                // 新建item的布局参数
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
                // 设置item的布局参数
                itemView.setLayoutParams(params);
                relative_empty_base.setVisibility(View.GONE);
            } else {
                relative_empty_base.setVisibility(View.VISIBLE);
                // 新建item的布局参数
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // 设置item的布局参数
                itemView.setLayoutParams(params);
            }
        } else {
            // 新建item的布局参数
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
            // 设置item的布局参数
            itemView.setLayoutParams(params);
            // A zero-height item with its content gone takes no space while the list has rows.
            relative_empty_base.setVisibility(View.GONE);
        }
    }


}
