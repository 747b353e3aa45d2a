/*
 * Connects the three views a `EveryListFragmentNewYear` needs to its fields, and clears those
 * fields again. `bind` finds each required view by its id in `source`, casts it and stores it in
 * `target`, and `unbind` sets all three fields back to null.
 */
package com.garvatec.shoppingguide.ui.fragment.every;

import android.view.View;

import com.dataoke.shoppingguide.app814060.R;

public class EveryListFragmentNewYear$$ViewBinder<T extends EveryListFragmentNewYear> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // `findRequiredView` takes a description string naming the field, which is used when the
        // view is missing, so a layout without any of these ids fails at bind time.
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'");
        target.recyclerGoodsList = finder.castView(view, R.id.swipe_target, "field 'recyclerGoodsList'");
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.mSwipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        view = finder.findRequiredView(source, R.id.linear_float_rush_to_position, "field 'linear_float_rush_to_position'");
        target.linear_float_rush_to_position = finder.castView(view, R.id.linear_float_rush_to_position, "field 'linear_float_rush_to_position'");
    }

    @Override
    public void unbind(T target) {
        // After this runs, code that touches these fields must check for null, as
        // `updateFloatButton` does.
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.linear_float_rush_to_position = null;
    }
}
