/*
 * Looks up the header image by id in the source and assigns it to toCategoryDesc, failing with
 * that field name if the layout lacks it; unbind sets the field back to null.
 */
package com.garvatec.shoppingguide.adapter.holder;

import com.dataoke.shoppingguide.app814060.R;

public class TodayCategoryListHeader1VH$$ViewBinder<T extends com.garvatec.shoppingguide.adapter.holder.TodayCategoryListHeader1VH> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    android.view.View view;
    view = finder.findRequiredView(source, R.id.image_category_list_header1, "field 'toCategoryDesc'");
    target.toCategoryDesc = finder.castView(view, R.id.image_category_list_header1, "field 'toCategoryDesc'");
  }

  @Override public void unbind(T target) {
    target.toCategoryDesc = null;
  }
}
