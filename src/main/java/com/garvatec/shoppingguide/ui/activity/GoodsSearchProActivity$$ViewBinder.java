/*
 * Binds four views of GoodsSearchProActivity by id from its inflated layout into the activity's
 * package-visible fields, and sets them back to null on unbind.
 */
package com.garvatec.shoppingguide.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app814060.R;

public class GoodsSearchProActivity$$ViewBinder<T extends GoodsSearchProActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time when source has no view with this id, and castView
    // converts the found View to the field's declared type; the quoted text names the field in the
    // error message.
    view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
    target.tab = finder.castView(view, R.id.tab, "field 'tab'");
    view = finder.findRequiredView(source, R.id.linear_tab, "field 'linearTab'");
    target.linearTab = finder.castView(view, R.id.linear_tab, "field 'linearTab'");
    view = finder.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back'");
    target.linear_left_back = finder.castView(view, R.id.linear_left_back, "field 'linear_left_back'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  /**
   * Clears every field that bind set, so the activity holds none of these views after unbinding.
   */
  @Override public void unbind(T target) {
    target.tab = null;
    target.linearTab = null;
    target.linear_left_back = null;
    target.viewpager = null;
  }
}
