/*
 * Connects IndexActivity's annotated view fields to the views of its inflated layout and later
 * releases them. bind looks up each id in source through the ButterKnife Finder, casts the view to
 * the field's declared type and stores it on the target. unbind sets the same fourteen fields back
 * to null. The two methods must cover the same set of fields, so a field added to or removed from
 * IndexActivity needs a matching change in both.
 */
package com.garvatec.shoppingguide.ui.activity;

import android.view.View;

import com.dataoke.shoppingguide.app814060.R;

public class IndexActivity$$ViewBinder<T extends com.garvatec.shoppingguide.ui.activity.IndexActivity> implements butterknife.ButterKnife.ViewBinder<T> {

	/**
	 * source is the object the views are searched in, and the Finder decides how that search is
	 * done. Every lookup here is required, so a layout lacking any of these ids makes bind fail
	 * with an error rather than leaving a field null.
	 */
	@Override
	public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The quoted text names the target field and appears only in the error raised when the id
		// is missing or the view has an incompatible type.
		view = finder.findRequiredView(source, R.id.index_radio_group, "field 'indexRadioGroup'");
		target.indexRadioGroup = finder.castView(view, R.id.index_radio_group, "field 'indexRadioGroup'");
		view = finder.findRequiredView(source, R.id.linear_index_tab_notification1, "field 'linearIndexTabNotification1'");
		target.linearIndexTabNotification1 = finder.castView(view, R.id.linear_index_tab_notification1, "field 'linearIndexTabNotification1'");
		view = finder.findRequiredView(source, R.id.linear_index_tab_notification2, "field 'linearIndexTabNotification2'");
		target.linearIndexTabNotification2 = finder.castView(view, R.id.linear_index_tab_notification2, "field 'linearIndexTabNotification2'");
		view = finder.findRequiredView(source, R.id.linear_index_tab_notification3, "field 'linearIndexTabNotification3'");
		target.linearIndexTabNotification3 = finder.castView(view, R.id.linear_index_tab_notification3, "field 'linearIndexTabNotification3'");
		view = finder.findRequiredView(source, R.id.linear_index_tab_notification4, "field 'linearIndexTabNotification4'");
		target.linearIndexTabNotification4 = finder.castView(view, R.id.linear_index_tab_notification4, "field 'linearIndexTabNotification4'");
		view = finder.findRequiredView(source, R.id.linear_index_tab_notification5, "field 'linearIndexTabNotification5'");
		target.linearIndexTabNotification5 = finder.castView(view, R.id.linear_index_tab_notification5, "field 'linearIndexTabNotification5'");
		view = finder.findRequiredView(source, R.id.image_index_ad_reminder, "field 'imageIndexAdReminder'");
		target.imageIndexAdReminder = finder.castView(view, R.id.image_index_ad_reminder, "field 'imageIndexAdReminder'");
		view = finder.findRequiredView(source, R.id.image_index_ad_close, "field 'imageIndexAdClose'");
		target.imageIndexAdClose = finder.castView(view, R.id.image_index_ad_close, "field 'imageIndexAdClose'");
		view = finder.findRequiredView(source, R.id.linear_index_ad_close, "field 'linearIndexAdClose'");
		target.linearIndexAdClose = finder.castView(view, R.id.linear_index_ad_close, "field 'linearIndexAdClose'");
		view = finder.findRequiredView(source, R.id.relative_index_ad_base, "field 'relativeIndexAdBase'");
		target.relativeIndexAdBase = finder.castView(view, R.id.relative_index_ad_base, "field 'relativeIndexAdBase'");
		// These four welcome-page fields use snake_case names. The names assigned here must match
		// IndexActivity's declarations exactly or this class will not compile.
		view = finder.findRequiredView(source, R.id.relative_index_welcome_base, "field 'relative_index_welcome_base'");
		target.relative_index_welcome_base = finder.castView(view, R.id.relative_index_welcome_base, "field 'relative_index_welcome_base'");
		view = finder.findRequiredView(source, R.id.image_index_welcome_reminder, "field 'image_index_welcome_reminder'");
		target.image_index_welcome_reminder = finder.castView(view, R.id.image_index_welcome_reminder, "field 'image_index_welcome_reminder'");
		view = finder.findRequiredView(source, R.id.linear_index_welcome_close, "field 'linear_index_welcome_close'");
		target.linear_index_welcome_close = finder.castView(view, R.id.linear_index_welcome_close, "field 'linear_index_welcome_close'");
		view = finder.findRequiredView(source, R.id.image_index_welcome_close, "field 'image_index_welcome_close'");
		target.image_index_welcome_close = finder.castView(view, R.id.image_index_welcome_close, "field 'image_index_welcome_close'");
	}

	/**
	 * Drops every reference bind stored, so the target no longer holds its views. Any use of these
	 * fields after this call sees null.
	 */
	@Override
	public void unbind(T target) {
		target.indexRadioGroup = null;
		target.linearIndexTabNotification1 = null;
		target.linearIndexTabNotification2 = null;
		target.linearIndexTabNotification3 = null;
		target.linearIndexTabNotification4 = null;
		target.linearIndexTabNotification5 = null;
		target.imageIndexAdReminder = null;
		target.imageIndexAdClose = null;
		target.linearIndexAdClose = null;
		target.relativeIndexAdBase = null;
		target.relative_index_welcome_base = null;
		target.image_index_welcome_reminder = null;
		target.linear_index_welcome_close = null;
		target.image_index_welcome_close = null;
	}
}
