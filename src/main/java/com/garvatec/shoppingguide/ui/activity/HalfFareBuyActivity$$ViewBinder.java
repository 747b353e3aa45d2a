/*
 * Binds the radio group, title text, back row and bottom tab container of HalfFareBuyActivity from
 * the layout, and sets them back to null on unbind. The pager and the three radio buttons are
 * looked up separately in initViews.
 */
package com.garvatec.shoppingguide.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app814060.R;

public class HalfFareBuyActivity$$ViewBinder<T extends HalfFareBuyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.every_radio_group, "field 'everyRadioGroup'");
    target.everyRadioGroup = finder.castView(view, R.id.every_radio_group, "field 'everyRadioGroup'");
    view = finder.findRequiredView(source, R.id.tv_title_every_rush_list, "field 'tvTitleEveryRush'");
    target.tvTitleEveryRush = finder.castView(view, R.id.tv_title_every_rush_list, "field 'tvTitleEveryRush'");
    view = finder.findRequiredView(source, R.id.linear_left_back, "field 'linearLeftBack'");
    target.linearLeftBack = finder.castView(view, R.id.linear_left_back, "field 'linearLeftBack'");
    // The relative_layout_tab_every id is bound to the field relativeLayoutTabBottom, which
    // setupTabs hides or shows.
    view = finder.findRequiredView(source, R.id.relative_layout_tab_every, "field 'relativeLayoutTabBottom'");
    target.relativeLayoutTabBottom = finder.castView(view, R.id.relative_layout_tab_every, "field 'relativeLayoutTabBottom'");
  }

  /**
   * Only these four instance fields are cleared here; the activity's own onDestroy clears its
   * static pager and radio buttons.
   */
  @Override public void unbind(T target) {
    target.everyRadioGroup = null;
    target.tvTitleEveryRush = null;
    target.linearLeftBack = null;
    target.relativeLayoutTabBottom = null;
  }
}
