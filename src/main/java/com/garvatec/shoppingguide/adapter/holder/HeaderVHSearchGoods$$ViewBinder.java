/*
 * Connects the three view fields of a HeaderVHSearchGoods to views found by resource id under a
 * source, and clears them again on unbind.
 */
package com.garvatec.shoppingguide.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app814060.R;

public class HeaderVHSearchGoods$$ViewBinder<T extends HeaderVHSearchGoods> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up with findRequiredView and then cast to its declared type; the quoted
   * text names the field in the error raised when the view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_header_search, "field 'goodsGrid'");
    target.goodsGrid = finder.castView(view, R.id.recycler_header_search, "field 'goodsGrid'");
    view = finder.findRequiredView(source, R.id.scroll_header_search, "field 'scroll_header_search'");
    target.scroll_header_search = finder.castView(view, R.id.scroll_header_search, "field 'scroll_header_search'");
    view = finder.findRequiredView(source, R.id.linear_heard_sear_remind, "field 'linear_heard_sear_remind'");
    target.linear_heard_sear_remind = finder.castView(view, R.id.linear_heard_sear_remind, "field 'linear_heard_sear_remind'");
  }

  /**
   * After unbind the grid, scroll view and reminder row are null, so updateGoods must not run on
   * this holder again.
   */
  @Override public void unbind(T target) {
    target.goodsGrid = null;
    target.scroll_header_search = null;
    target.linear_heard_sear_remind = null;
  }
}
