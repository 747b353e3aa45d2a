/*
 * Connects PersonalFbActivity's @Bind fields to its layout. bind resolves every id against source,
 * casts the view to the field type and stores it on the target, and unbind sets each of the same
 * eleven fields back to null. Every lookup is required, so a layout lacking any of these ids makes
 * bind fail before the activity's own setup code uses the fields. The quoted field name in each
 * call appears in that failure message.
 */
package com.garvatec.shoppingguide.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app814060.R;

public class PersonalFbActivity$$ViewBinder<T extends PersonalFbActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the view hierarchy the finder searches; it is the activity itself when bound
     * through ButterKnife.bind(this).
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Reassigning the single local view before each cast keeps each lookup paired with its
        // cast; the cast fails if the view found under the id is not of the field's type, for
        // example a view under edt_feedback_email that is not a CleanableEditText.
        view = finder.findRequiredView(source, R.id.linear_left_back, "field 'linearLeftBack'");
        target.linearLeftBack = finder.castView(view, R.id.linear_left_back, "field 'linearLeftBack'");
        view = finder.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle'");
        target.tvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'tvTopTitle'");
        view = finder.findRequiredView(source, R.id.linear_grid_fb_category_base, "field 'linear_grid_fb_category_base'");
        target.linear_grid_fb_category_base = finder.castView(view, R.id.linear_grid_fb_category_base, "field 'linear_grid_fb_category_base'");
        view = finder.findRequiredView(source, R.id.grid_fb_category, "field 'grid_fb_category'");
        target.grid_fb_category = finder.castView(view, R.id.grid_fb_category, "field 'grid_fb_category'");
        view = finder.findRequiredView(source, R.id.linear_fb_error_goods_info, "field 'linear_fb_error_goods_info'");
        target.linear_fb_error_goods_info = finder.castView(view, R.id.linear_fb_error_goods_info, "field 'linear_fb_error_goods_info'");
        view = finder.findRequiredView(source, R.id.tv_fb_error_goods_name, "field 'tv_fb_error_goods_name'");
        target.tv_fb_error_goods_name = finder.castView(view, R.id.tv_fb_error_goods_name, "field 'tv_fb_error_goods_name'");
        view = finder.findRequiredView(source, R.id.flowlayout_fb_goods_error_category, "field 'flowlayout_fb_goods_error_category'");
        target.flowlayout_fb_goods_error_category = finder.castView(view, R.id.flowlayout_fb_goods_error_category, "field 'flowlayout_fb_goods_error_category'");
        view = finder.findRequiredView(source, R.id.edt_feedback_detail, "field 'edtFeedbackDetail'");
        target.edtFeedbackDetail = finder.castView(view, R.id.edt_feedback_detail, "field 'edtFeedbackDetail'");
        view = finder.findRequiredView(source, R.id.tv_feedback_detail_length, "field 'tvFeedbackDetailLength'");
        target.tvFeedbackDetailLength = finder.castView(view, R.id.tv_feedback_detail_length, "field 'tvFeedbackDetailLength'");
        view = finder.findRequiredView(source, R.id.edt_feedback_email, "field 'edtFeedbackEmail'");
        target.edtFeedbackEmail = finder.castView(view, R.id.edt_feedback_email, "field 'edtFeedbackEmail'");
        view = finder.findRequiredView(source, R.id.btn_feedback_commit, "field 'btnFeedbackCommit'");
        target.btnFeedbackCommit = finder.castView(view, R.id.btn_feedback_commit, "field 'btnFeedbackCommit'");
    }

    /**
     * Clears exactly the fields that bind set, in the same order, so the target keeps no
     * references to the views; any getter called afterwards returns null.
     */
    @Override public void unbind(T target) {
        target.linearLeftBack = null;
        target.tvTopTitle = null;
        target.linear_grid_fb_category_base = null;
        target.grid_fb_category = null;
        target.linear_fb_error_goods_info = null;
        target.tv_fb_error_goods_name = null;
        target.flowlayout_fb_goods_error_category = null;
        target.edtFeedbackDetail = null;
        target.tvFeedbackDetailLength = null;
        target.edtFeedbackEmail = null;
        target.btnFeedbackCommit = null;
    }
}
