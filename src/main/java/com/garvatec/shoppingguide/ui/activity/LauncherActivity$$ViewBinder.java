/*
 * Fills LauncherActivity's seven annotated view fields from its layout when ButterKnife.bind(this)
 * runs in onCreate, and nulls the same seven in unbind. Each view is fetched by id as required and
 * cast to the field's type, so a missing or mismatched view stops binding with an error naming the
 * field.
 */
package com.garvatec.shoppingguide.ui.activity;

import android.view.View;

import com.dataoke.shoppingguide.app814060.R;

public class LauncherActivity$$ViewBinder<T extends com.garvatec.shoppingguide.ui.activity.LauncherActivity> implements butterknife.ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.image_launcher_goods, "field 'imageLauncherGoods'");
		target.imageLauncherGoods = finder.castView(view, R.id.image_launcher_goods, "field 'imageLauncherGoods'");
		view = finder.findRequiredView(source, R.id.image_launcher_app_icon, "field 'imageLauncherAppIcon'");
		target.imageLauncherAppIcon = finder.castView(view, R.id.image_launcher_app_icon, "field 'imageLauncherAppIcon'");
		view = finder.findRequiredView(source, R.id.tv_launcher_app_name, "field 'tvLauncherAppName'");
		target.tvLauncherAppName = finder.castView(view, R.id.tv_launcher_app_name, "field 'tvLauncherAppName'");
		view = finder.findRequiredView(source, R.id.tv_launcher_slog, "field 'tvLauncherSlog'");
		target.tvLauncherSlog = finder.castView(view, R.id.tv_launcher_slog, "field 'tvLauncherSlog'");
		view = finder.findRequiredView(source, R.id.tv_launcher_display_second, "field 'tvLauncherDisplaySecond'");
		target.tvLauncherDisplaySecond = finder.castView(view, R.id.tv_launcher_display_second, "field 'tvLauncherDisplaySecond'");
		view = finder.findRequiredView(source, R.id.linear_launcher_skip, "field 'linearLauncherSkip'");
		target.linearLauncherSkip = finder.castView(view, R.id.linear_launcher_skip, "field 'linearLauncherSkip'");
		// The view is cast to HTextView, so the layout's view with this id must be of that type.
		view = finder.findRequiredView(source, R.id.htv_app_name, "field 'htvAppName'");
		target.htvAppName = finder.castView(view, R.id.htv_app_name, "field 'htvAppName'");
	}

	/**
	 * unbind mirrors bind field for field, so a field added to one method must also be added to
	 * the other.
	 */
	@Override
	public void unbind(T target) {
		target.imageLauncherGoods = null;
		target.imageLauncherAppIcon = null;
		target.tvLauncherAppName = null;
		target.tvLauncherSlog = null;
		target.tvLauncherDisplaySecond = null;
		target.linearLauncherSkip = null;
		target.htvAppName = null;
	}
}
