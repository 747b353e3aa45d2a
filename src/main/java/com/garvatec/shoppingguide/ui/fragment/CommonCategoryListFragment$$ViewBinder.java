/*
 * Wires CommonCategoryListFragment's layout views into its fields. bind finds eight views by
 * resource id, casts each one to its field's type and assigns it, and unbind nulls the same eight
 * so that no view is held after the fragment's view is gone. Besides the six views shared with the
 * category grid, it binds the sort bar and the initial-loading view.
 */
package com.garvatec.shoppingguide.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.ui.widget.BetterRecyclerView;
import com.garvatec.shoppingguide.ui.widget.GoodsListOrderByView;

public class CommonCategoryListFragment$$ViewBinder<T extends CommonCategoryListFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup reports an error naming the quoted field if the id is missing or the view
        // has another type, so the layout must contain all eight ids with matching view types.
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'");
        target.recyclerGoodsList = finder.castView(view, R.id.swipe_target, "field 'recyclerGoodsList'");
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.mSwipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        view = finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'");
        target.imageErrorReminder = finder.castView(view, R.id.image_error_reminder, "field 'imageErrorReminder'");
        view = finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'");
        target.tvErrorReminder = finder.castView(view, R.id.tv_error_reminder, "field 'tvErrorReminder'");
        view = finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'");
        target.btnErrorReload = finder.castView(view, R.id.btn_error_reload, "field 'btnErrorReload'");
        view = finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'");
        target.linearErrorReload = finder.castView(view, R.id.linear_error_reload, "field 'linearErrorReload'");
        // The sort bar is looked up by order_view_nine_nine_list, so the layout must give its
        // GoodsListOrderByView that id.
        view = finder.findRequiredView(source, R.id.order_view_nine_nine_list, "field 'orderView'");
        target.orderView = finder.castView(view, R.id.order_view_nine_nine_list, "field 'orderView'");
        view = finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'");
        target.linearLoading = finder.castView(view, R.id.linear_loading, "field 'linearLoading'");
    }

    @Override
    public void unbind(T target) {
        // Keeps the same field order as bind; add and remove views in both lists together.
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.orderView = null;
        target.linearLoading = null;
    }
}
