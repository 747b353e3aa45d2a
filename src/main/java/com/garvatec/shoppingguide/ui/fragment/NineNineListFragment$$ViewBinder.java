/*
 * Copies eight views of NineNineListFragment's layout into its package-private fields, and nulls
 * them on unbind. bind looks up each id with findRequiredView, so a missing view stops binding
 * with an error naming the quoted field. castView then converts it to the field's declared type,
 * such as BetterRecyclerView for the list or GoodsListOrderByView for the sort bar.
 */
package com.garvatec.shoppingguide.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app814060.R;

public class NineNineListFragment$$ViewBinder<T extends com.garvatec.shoppingguide.ui.fragment.NineNineListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The goods grid is found by swipe_target, the id the SwipeToLoadLayout bound next uses
        // for its scrolling content.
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
        // The sort-order bar and the loading layout are the two bindings beyond the six that
        // IndexTodayNewsArrivalFragment's binder also uses.
        view = finder.findRequiredView(source, R.id.order_view_nine_nine_list, "field 'orderView'");
        target.orderView = finder.castView(view, R.id.order_view_nine_nine_list, "field 'orderView'");
        view = finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'");
        target.linearLoading = finder.castView(view, R.id.linear_loading, "field 'linearLoading'");
    }

    @Override
    public void unbind(T target) {
        // All eight fields set in bind are cleared here; any field added to bind needs a matching
        // line.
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
