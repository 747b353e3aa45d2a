/*
 * Connects FooterViewHolder's ten view fields to the views in its item layout, and disconnects
 * them again. bind looks up each id with findRequiredView, then castView converts the view it
 * found to the field's declared type. unbind sets every one of those fields back to null. Every id
 * used in bind must exist in the footer layout. The fields are package-private, which lets this
 * class in the same package assign them.
 */
package com.garvatec.shoppingguide.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app814060.R;

public class FooterViewHolder$$ViewBinder<T extends FooterViewHolder> implements ButterKnife.ViewBinder<T>
{

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Loading group, which FooterViewHolder shows or hides together with tv_load_prompt.
    view = finder.findRequiredView(source, R.id.linear_foot_view_loading, "field 'linear_foot_view_loading'");
    target.linear_foot_view_loading = finder.castView(view, R.id.linear_foot_view_loading, "field 'linear_foot_view_loading'");
    // The id progress also appears in FixFooterViewHolder's binder. Each lookup searches the
    // source passed in, so the two holders get their own views.
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.tv_load_prompt, "field 'tv_load_prompt'");
    target.tv_load_prompt = finder.castView(view, R.id.tv_load_prompt, "field 'tv_load_prompt'");
    // Error group holding iv_error_net and tv_load_error, which FooterViewHolder shows when a load
    // fails.
    view = finder.findRequiredView(source, R.id.linear_foot_view_error, "field 'linear_foot_view_error'");
    target.linear_foot_view_error = finder.castView(view, R.id.linear_foot_view_error, "field 'linear_foot_view_error'");
    view = finder.findRequiredView(source, R.id.iv_error_net, "field 'iv_error_net'");
    target.iv_error_net = finder.castView(view, R.id.iv_error_net, "field 'iv_error_net'");
    view = finder.findRequiredView(source, R.id.tv_load_error, "field 'tv_load_error'");
    target.tv_load_error = finder.castView(view, R.id.tv_load_error, "field 'tv_load_error'");
    // Four end-of-list groups begin here. Each end state in FooterViewHolder makes one of them
    // visible and hides the others.
    view = finder.findRequiredView(source, R.id.linear_foot_view_end_normal, "field 'linear_foot_view_end_normal'");
    target.linear_foot_view_end_normal = finder.castView(view, R.id.linear_foot_view_end_normal, "field 'linear_foot_view_end_normal'");
    view = finder.findRequiredView(source, R.id.tv_load_end_normal, "field 'tv_load_end_normal'");
    target.tv_load_end_normal = finder.castView(view, R.id.tv_load_end_normal, "field 'tv_load_end_normal'");
    view = finder.findRequiredView(source, R.id.linear_foot_view_end_every_rush, "field 'linear_foot_view_end_every_rush'");
    target.linear_foot_view_end_every_rush = finder.castView(view, R.id.linear_foot_view_end_every_rush, "field 'linear_foot_view_end_every_rush'");
    view = finder.findRequiredView(source, R.id.linear_foot_view_end_every_rush_new_year, "field 'linear_foot_view_end_every_rush_new_year'");
    target.linear_foot_view_end_every_rush_new_year = finder.castView(view, R.id.linear_foot_view_end_every_rush_new_year, "field 'linear_foot_view_end_every_rush_new_year'");
  }

  @Override public void unbind(T target) {
    // After unbind the holder's view fields are null, so setStatus must not be called on that
    // holder again.
    target.linear_foot_view_loading = null;
    target.progress = null;
    target.tv_load_prompt = null;
    target.linear_foot_view_error = null;
    target.iv_error_net = null;
    target.tv_load_error = null;
    target.linear_foot_view_end_normal = null;
    target.tv_load_end_normal = null;
    target.linear_foot_view_end_every_rush = null;
    target.linear_foot_view_end_every_rush_new_year = null;
  }
}
