/*
 * Connects EveryRushFragment's seven widget fields to views in an inflated layout and releases
 * them again. bind looks up each id in source through the finder, which fails when a required id
 * is absent, then casts the view to the field's declared type; unbind sets the same seven fields
 * back to null.
 */
package com.garvatec.shoppingguide.ui.fragment.every;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app814060.R;

public class EveryRushFragment$$ViewBinder<T extends EveryRushFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field and appears only in the error raised when the id is missing
    // or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.iv_every_rushing_banner, "field 'iv_every_rushing_banner'");
    target.iv_every_rushing_banner = finder.castView(view, R.id.iv_every_rushing_banner, "field 'iv_every_rushing_banner'");
    view = finder.findRequiredView(source, R.id.linear_rushing_base, "field 'linear_rushing_base'");
    target.linear_rushing_base = finder.castView(view, R.id.linear_rushing_base, "field 'linear_rushing_base'");
    view = finder.findRequiredView(source, R.id.iv_rushing_icon, "field 'iv_rushing_icon'");
    target.iv_rushing_icon = finder.castView(view, R.id.iv_rushing_icon, "field 'iv_rushing_icon'");
    view = finder.findRequiredView(source, R.id.tv_rushing_title, "field 'tv_rushing_title'");
    target.tv_rushing_title = finder.castView(view, R.id.tv_rushing_title, "field 'tv_rushing_title'");
    view = finder.findRequiredView(source, R.id.linear_to_rush_base, "field 'linear_to_rush_base'");
    target.linear_to_rush_base = finder.castView(view, R.id.linear_to_rush_base, "field 'linear_to_rush_base'");
    view = finder.findRequiredView(source, R.id.iv_to_rush_icon, "field 'iv_to_rush_icon'");
    target.iv_to_rush_icon = finder.castView(view, R.id.iv_to_rush_icon, "field 'iv_to_rush_icon'");
    view = finder.findRequiredView(source, R.id.tv_to_rush_title, "field 'tv_to_rush_title'");
    target.tv_to_rush_title = finder.castView(view, R.id.tv_to_rush_title, "field 'tv_to_rush_title'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field lets the fragment drop its references to the old view hierarchy;
    // any use of these fields after unbind gets null until the next bind.
    target.iv_every_rushing_banner = null;
    target.linear_rushing_base = null;
    target.iv_rushing_icon = null;
    target.tv_rushing_title = null;
    target.linear_to_rush_base = null;
    target.iv_to_rush_icon = null;
    target.tv_to_rush_title = null;
  }
}
