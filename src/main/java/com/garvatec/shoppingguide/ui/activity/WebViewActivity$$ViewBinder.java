/*
 * Binds the five @Bind fields of WebViewActivity from a layout source and nulls them in unbind;
 * the title and web view are not bound here, so the activity looks those up itself.
 */
package com.garvatec.shoppingguide.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app814060.R;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each pair looks up the id and throws with the quoted field name if it is absent, then
        // casts the view to the field's type and stores it.
        view = finder.findRequiredView(source, R.id.linear_web_close, "field 'linearWebClose'");
        target.linearWebClose = finder.castView(view, R.id.linear_web_close, "field 'linearWebClose'");
        view = finder.findRequiredView(source, R.id.linear_web_refresh, "field 'linearWebRefresh'");
        target.linearWebRefresh = finder.castView(view, R.id.linear_web_refresh, "field 'linearWebRefresh'");
        view = finder.findRequiredView(source, R.id.linear_web_reload, "field 'linearWebReload'");
        target.linearWebReload = finder.castView(view, R.id.linear_web_reload, "field 'linearWebReload'");
        view = finder.findRequiredView(source, R.id.image_web_reload, "field 'imageWebReload'");
        target.imageWebReload = finder.castView(view, R.id.image_web_reload, "field 'imageWebReload'");
        // progress_shop_car is the progress bar the activity returns from getProgressBar.
        view = finder.findRequiredView(source, R.id.progress_shop_car, "field 'progressShopCar'");
        target.progressShopCar = finder.castView(view, R.id.progress_shop_car, "field 'progressShopCar'");
    }

    /**
     * Clears exactly the fields that bind assigned, so the two must be changed together.
     */
    @Override
    public void unbind(T target) {
        target.linearWebClose = null;
        target.linearWebRefresh = null;
        target.linearWebReload = null;
        target.imageWebReload = null;
        target.progressShopCar = null;
    }
}
