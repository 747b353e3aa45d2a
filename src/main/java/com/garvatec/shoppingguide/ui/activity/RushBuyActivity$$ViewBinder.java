/*
 * Assigns RushBuyActivity's six @Bind fields: bind looks each id up as a required view in source
 * and casts it to the field's type, and unbind nulls the same fields.
 */
package com.garvatec.shoppingguide.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app814060.R;

public class RushBuyActivity$$ViewBinder<T extends RushBuyActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        // The cast succeeds only if the view under R.id.viewpager is a HackyViewPager, the
        // declared field type.
        target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
        view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
        target.tab = finder.castView(view, R.id.tab, "field 'tab'");
        view = finder.findRequiredView(source, R.id.relative_tab_bac, "field 'relativeTabBac'");
        target.relativeTabBac = finder.castView(view, R.id.relative_tab_bac, "field 'relativeTabBac'");
        view = finder.findRequiredView(source, R.id.tv_title_rush_buy, "field 'tvTitleRushBuy'");
        target.tvTitleRushBuy = finder.castView(view, R.id.tv_title_rush_buy, "field 'tvTitleRushBuy'");
        view = finder.findRequiredView(source, R.id.linear_left_back, "field 'linearLeftBack'");
        target.linearLeftBack = finder.castView(view, R.id.linear_left_back, "field 'linearLeftBack'");
        view = finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'");
        target.linearLoading = finder.castView(view, R.id.linear_loading, "field 'linearLoading'");
    }

    /**
     * After this, the activity's getters such as getViewPager and getLoadingLayout return null, so
     * the presenter must not use them past unbind.
     */
    @Override public void unbind(T target) {
        target.viewpager = null;
        target.tab = null;
        target.relativeTabBac = null;
        target.tvTitleRushBuy = null;
        target.linearLeftBack = null;
        target.linearLoading = null;
    }
}
