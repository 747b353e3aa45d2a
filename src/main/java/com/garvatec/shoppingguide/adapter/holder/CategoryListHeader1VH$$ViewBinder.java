/*
 * ButterKnife binder that assigns the single header image, found by id, to CategoryListHeader1VH's
 * toCategoryDesc field, and clears that field on unbind.
 */
package com.garvatec.shoppingguide.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app814060.R;

public class CategoryListHeader1VH$$ViewBinder<T extends CategoryListHeader1VH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The id name and the field name differ. The id links them only through this lookup, so
    // renaming one means updating this binder.
    view = finder.findRequiredView(source, R.id.image_category_list_header1, "field 'toCategoryDesc'");
    target.toCategoryDesc = finder.castView(view, R.id.image_category_list_header1, "field 'toCategoryDesc'");
  }

  @Override public void unbind(T target) {
    target.toCategoryDesc = null;
  }
}
