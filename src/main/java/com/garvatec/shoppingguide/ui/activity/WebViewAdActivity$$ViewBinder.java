/*
 * Assigns the five @Bind fields of WebViewAdActivity from a layout source and clears them in
 * unbind; the activity looks up the title and web view itself.
 */
package com.garvatec.shoppingguide.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app814060.R;

public class WebViewAdActivity$$ViewBinder<T extends WebViewAdActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each lookup throws with the quoted field name if the id is missing, and castView checks
        // the view against the field's type.
        view = finder.findRequiredView(source, R.id.linear_web_close, "field 'linearWebClose'");
        target.linearWebClose = finder.castView(view, R.id.linear_web_close, "field 'linearWebClose'");
        view = finder.findRequiredView(source, R.id.linear_web_refresh, "field 'linearWebRefresh'");
        target.linearWebRefresh = finder.castView(view, R.id.linear_web_refresh, "field 'linearWebRefresh'");
        view = finder.findRequiredView(source, R.id.linear_web_reload, "field 'linearWebReload'");
        target.linearWebReload = finder.castView(view, R.id.linear_web_reload, "field 'linearWebReload'");
        view = finder.findRequiredView(source, R.id.image_web_reload, "field 'imageWebReload'");
        target.imageWebReload = finder.castView(view, R.id.image_web_reload, "field 'imageWebReload'");
        // progress_webview_ad is the bar returned by getProgressWebViewAd.
        view = finder.findRequiredView(source, R.id.progress_webview_ad, "field 'progressWebViewAd'");
        target.progressWebViewAd = finder.castView(view, R.id.progress_webview_ad, "field 'progressWebViewAd'");
    }

    /**
     * Nulls the same fields that bind set, so the two lists must change together.
     */
    @Override
    public void unbind(T target) {
        target.linearWebClose = null;
        target.linearWebRefresh = null;
        target.linearWebReload = null;
        target.imageWebReload = null;
        target.progressWebViewAd = null;
    }
}
