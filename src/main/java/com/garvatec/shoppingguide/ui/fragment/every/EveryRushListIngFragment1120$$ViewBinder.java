/*
 * Binds EveryRushListIngFragment1120's recyclerGoodsList field to the view with id swipe_target,
 * failing when that id is absent, and clears the field again on unbind.
 */
package com.garvatec.shoppingguide.ui.fragment.every;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app814060.R;

public class EveryRushListIngFragment1120$$ViewBinder<T extends EveryRushListIngFragment1120>
    implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'");
    target.recyclerGoodsList = finder.castView(view, R.id.swipe_target, "field 'recyclerGoodsList'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the list field stays null until the next bind.
    target.recyclerGoodsList = null;
  }
}
