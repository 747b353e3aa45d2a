/*
 * Binds and releases the eight widget fields of IndexTodayCategoryFragment for ButterKnife, the
 * sort bar orderView among them. bind finds each view by resource id in the source, casts it to
 * the field's type and assigns it. It fails with the quoted field description if an id is missing
 * or the type is wrong. unbind nulls the same eight fields.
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

/**
 * Typed on IndexTodayCategoryFragment and its subclasses, so the package-private fields can be
 * assigned directly from this binder in the same package.
 */
public class IndexTodayCategoryFragment$$ViewBinder<T extends IndexTodayCategoryFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.recyclerGoodsList = finder.<BetterRecyclerView>castView(finder.<View>findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'"), R.id.swipe_target, "field 'recyclerGoodsList'");
    target.mSwipeToLoadLayout = finder.<SwipeToLoadLayout>castView(finder.<View>findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"), R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    // The sort bar comes from order_view_today_category, an id only this binder uses. The list,
    // loading and error views use the same ids as the rush-buy list binder.
    target.orderView = finder.<GoodsListOrderByView>castView(finder.<View>findRequiredView(source, R.id.order_view_today_category, "field 'orderView'"), R.id.order_view_today_category, "field 'orderView'");
    target.imageErrorReminder = finder.<ImageView>castView(finder.<View>findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'"), R.id.image_error_reminder, "field 'imageErrorReminder'");
    target.tvErrorReminder = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'"), R.id.tv_error_reminder, "field 'tvErrorReminder'");
    target.btnErrorReload = finder.<Button>castView(finder.<View>findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'"), R.id.btn_error_reload, "field 'btnErrorReload'");
    target.linearErrorReload = finder.<LinearLayout>castView(finder.<View>findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'"), R.id.linear_error_reload, "field 'linearErrorReload'");
    target.linearLoading = finder.<LinearLayout>castView(finder.<View>findRequiredView(source, R.id.linear_loading, "field 'linearLoading'"), R.id.linear_loading, "field 'linearLoading'");
  }

  @Override
  public void unbind(T target) {
    // Dropping these references lets the destroyed view hierarchy be collected while the fragment
    // object itself lives on.
    target.recyclerGoodsList = null;
    target.mSwipeToLoadLayout = null;
    target.orderView = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
    target.linearLoading = null;
  }
}
