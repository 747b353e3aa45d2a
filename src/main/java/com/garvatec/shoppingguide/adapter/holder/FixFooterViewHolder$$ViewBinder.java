/*
 * Copies tv_load_prompt and progress from the bound source into a FixFooterViewHolder's fields,
 * and nulls both in unbind so the holder no longer references those views.
 */
package com.garvatec.shoppingguide.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app814060.R;

public class FixFooterViewHolder$$ViewBinder<T extends FixFooterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field name if the layout lacks the id, and castView
    // converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.tv_load_prompt, "field 'tv_load_prompt'");
    target.tv_load_prompt = finder.castView(view, R.id.tv_load_prompt, "field 'tv_load_prompt'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
  }

  @Override
  public void unbind(T target) {
    target.tv_load_prompt = null;
    target.progress = null;
  }
}
