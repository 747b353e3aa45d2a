/*
 * Connects each view field of the today-news fragment to its view in the inflated layout, then
 * clears those fields again. bind looks up every field by resource id through the ButterKnife
 * finder and casts it to the field's declared type, and unbind sets the same sixteen fields to
 * null. The fragment's onCreateView reaches bind through ButterKnife.bind and its onDestroyView
 * reaches unbind through ButterKnife.unbind, so the fields are only usable between those two
 * calls.
 */
package com.garvatec.shoppingguide.ui.fragment.index;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.ui.widget.DragFloatView;
import com.garvatec.shoppingguide.ui.widget.XWebView;

/**
 * IndexTodayNewsFragment的ViewBinder
 */
public class IndexTodayNewsFragment$$ViewBinder<T extends IndexTodayNewsFragment> implements ButterKnife.ViewBinder<T>
{
    /**
     * Each lookup uses findRequiredView, which fails with an error naming the field in the given
     * description when the id is absent from source. castView then checks the view against the
     * field type, so a layout change that renames an id or swaps a widget class fails here rather
     * than later at use.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.imageTitleTodayLogo = finder.castView(finder.findRequiredView(source, R.id.image_title_today_logo, "field 'imageTitleTodayLogo'"), R.id.image_title_today_logo, "field 'imageTitleTodayLogo'");

        // The field named for the today row is filled from the id linear_title_search_rec, the
        // same id the fragment's click handler matches to open search.
        target.linearTitleTodayRec = finder.castView(finder.findRequiredView(source, R.id.linear_title_search_rec, "field 'linearTitleTodayRec'"), R.id.linear_title_search_rec, "field 'linearTitleTodayRec'");

        target.linearIndexTitleLogo =  finder.castView(finder.findRequiredView(source, R.id.linear_index_title_logo, "field 'linearIndexTitleLogo'"), R.id.linear_index_title_logo, "field 'linearIndexTitleLogo'");

        target.tvTitleTodayHotSearchDesc = finder.castView(finder.findRequiredView(source, R.id.tv_title_today_hot_search_desc, "field 'tvTitleTodayHotSearchDesc'"), R.id.tv_title_today_hot_search_desc, "field 'tvTitleTodayHotSearchDesc'");

        target.linearTodayDeploy = finder.castView(finder.findRequiredView(source, R.id.linear_today_deploy, "field 'linearTodayDeploy'"), R.id.linear_today_deploy, "field 'linearTodayDeploy'");

        target.linearTab = finder.castView(finder.findRequiredView(source, R.id.linear_tab, "field 'linearTab'"), R.id.linear_tab, "field 'linearTab'");

        target.tab = finder.castView(finder.findRequiredView(source, R.id.tab, "field 'tab'"), R.id.tab, "field 'tab'");

        target.imageErrorReminder = finder.castView(finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'"), R.id.image_error_reminder, "field 'imageErrorReminder'");

        target.tvErrorReminder = finder.castView(finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'"), R.id.tv_error_reminder, "field 'tvErrorReminder'");

        target.btnErrorReload = finder.castView(finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'"), R.id.btn_error_reload, "field 'btnErrorReload'");

        target.linearErrorReload = finder.castView(finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'"), R.id.linear_error_reload, "field 'linearErrorReload'");

        target.imageFloatIndexAd =  finder.castView(finder.findRequiredView(source, R.id.image_float_index_ad, "field 'imageFloatIndexAd'"), R.id.image_float_index_ad, "field 'imageFloatIndexAd'");

        target.dragFloatViewIndexAd =  finder.castView(finder.findRequiredView(source, R.id.drag_float_view_index_ad, "field 'dragFloatViewIndexAd'"), R.id.drag_float_view_index_ad, "field 'dragFloatViewIndexAd'");

        // No cast is done here because the field is declared as a plain View.
        target.viewCutLineIndicator = finder.findRequiredView(source, R.id.view_cut_line_indicator, "field 'viewCutLineIndicator'");

        // The web view field is cast to the app's XWebView widget type, so the layout element must
        // be of that class.
        target.web_wg_index_effects = finder.castView(finder.findRequiredView(source,R.id.web_wg_index_effects, "field 'web_wg_index_effects'"), R.id.web_wg_index_effects, "field 'web_wg_index_effects'");

        target.relative_web_effects_bac = finder.castView(finder.findRequiredView(source, R.id.relative_web_effects_bac, "field 'relative_web_effects_bac'"), R.id.relative_web_effects_bac, "field 'relative_web_effects_bac'");
    }

    /**
     * Nulling every field lets the detached view tree be released while the fragment object lives
     * on. Any code reaching these fields after this call sees null.
     */
    @Override
    public void unbind(T target) {
        target.imageTitleTodayLogo = null;

        target.linearTitleTodayRec = null;

        target.linearIndexTitleLogo = null;

        target.tvTitleTodayHotSearchDesc = null;

        target.linearTodayDeploy = null;

        target.linearTab = null;

        target.tab = null;

        target.imageErrorReminder = null;

        target.tvErrorReminder = null;

        target.btnErrorReload = null;

        target.linearErrorReload = null;

        target.imageFloatIndexAd = null;

        target.dragFloatViewIndexAd = null;

        target. viewCutLineIndicator = null;

        target.web_wg_index_effects = null;

        target.relative_web_effects_bac = null;
    }
}
