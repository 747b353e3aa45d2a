/*
 * Copies the view with id relative_empty_base from the bound source into an EmptyViewHolder's
 * field, and sets that field back to null on unbind.
 */
package com.garvatec.shoppingguide.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app814060.R;

public class EmptyViewHolder$$ViewBinder<T extends EmptyViewHolder> implements ButterKnife.ViewBinder<T>
{

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.relative_empty_base, "field 'relative_empty_base'");
    target.relative_empty_base = finder.castView(view, R.id.relative_empty_base, "field 'relative_empty_base'");
  }

  @Override public void unbind(T target) {
    target.relative_empty_base = null;
  }
}
