/*
 * Copies each view the activity needs from its layout into the matching field, and clears those
 * fields again. bind looks up every id through the ButterKnife Finder as a required view, casts it
 * to the field's declared type and stores it on the target. unbind sets the same fields back to
 * null. The two lists have to stay in step: a field added to bind without a null in unbind keeps
 * its view reachable after unbinding. Each description string is the field name that ButterKnife
 * reports when a lookup or cast fails.
 */
package com.garvatec.shoppingguide.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app814060.R;

/**
 * Writes the target's fields directly, so it sits in the activity's package and needs those fields
 * to stay non-private. T is bounded by the activity, so every assignment type-checks against the
 * activity's field declarations.
 */
public class GoodsSearchAllActivity$$ViewBinder<T extends GoodsSearchAllActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs the lookups one after another. A missing id stops bind at that point with an exception,
     * so fields assigned above it are set and fields below it stay null. source is what the Finder
     * searches, and target is only written to.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Its value matters only between a findRequiredView
        // call and the assignment right after it.
        View view;
        // None of the 33 lookups is optional, so the layout has to define every one of these ids
        // before bind can finish.
        view = finder.findRequiredView(source, R.id.relative_search_keyword_bac, "field 'relativeSearchKeyWordBac'");
        // castView takes its result type from the field being assigned. A layout view of a
        // different class therefore fails here, with the description string, rather than later
        // inside the activity.
        target.relativeSearchKeyWordBac = finder.castView(view, R.id.relative_search_keyword_bac, "field 'relativeSearchKeyWordBac'");
        view = finder.findRequiredView(source, R.id.linear_left_back, "field 'linearLeftBack'");
        target.linearLeftBack = finder.castView(view, R.id.linear_left_back, "field 'linearLeftBack'");
        view = finder.findRequiredView(source, R.id.edt_search_keyword, "field 'edtSearchKeyword'");
        target.edtSearchKeyword = finder.castView(view, R.id.edt_search_keyword, "field 'edtSearchKeyword'");
        view = finder.findRequiredView(source, R.id.tv_search_keyword, "field 'tvSearchKeyword'");
        target.tvSearchKeyword = finder.castView(view, R.id.tv_search_keyword, "field 'tvSearchKeyword'");
        view = finder.findRequiredView(source, R.id.tv_search_result_num, "field 'tvSearchResultNum'");
        target.tvSearchResultNum = finder.castView(view, R.id.tv_search_result_num, "field 'tvSearchResultNum'");
        view = finder.findRequiredView(source, R.id.linear_result_remind, "field 'linearResultRemind'");
        target.linearResultRemind = finder.castView(view, R.id.linear_result_remind, "field 'linearResultRemind'");
        view = finder.findRequiredView(source, R.id.linear_search_keyword_and_result, "field 'linearSearchKeywordAndResult'");
        target.linearSearchKeywordAndResult = finder.castView(view, R.id.linear_search_keyword_and_result, "field 'linearSearchKeywordAndResult'");
        // This field is bound to the _click id. The activity returns it from
        // getLinearSearchKeywordAndResultClick, not from getLinearSearchKeywordAndResult.
        view = finder.findRequiredView(source, R.id.linear_search_keyword_and_result_click, "field 'linearSearchKeywordAndResultClick'");
        target.linearSearchKeywordAndResultClick = finder.castView(view, R.id.linear_search_keyword_and_result_click, "field 'linearSearchKeywordAndResultClick'");
        // For the snake_case fields the description still repeats the field name as written, and
        // that name is what an error message would show.
        view = finder.findRequiredView(source, R.id.linear_right_search_dtk, "field 'linear_right_search_dtk'");
        target.linear_right_search_dtk = finder.castView(view, R.id.linear_right_search_dtk, "field 'linear_right_search_dtk'");
        view = finder.findRequiredView(source, R.id.tv_right_search_dtk, "field 'tv_right_search_dtk'");
        target.tv_right_search_dtk = finder.castView(view, R.id.tv_right_search_dtk, "field 'tv_right_search_dtk'");
        view = finder.findRequiredView(source, R.id.linear_right_search_all, "field 'linear_right_search_all'");
        target.linear_right_search_all = finder.castView(view, R.id.linear_right_search_all, "field 'linear_right_search_all'");
        view = finder.findRequiredView(source, R.id.tv_right_search_all, "field 'tv_right_search_all'");
        target.tv_right_search_all = finder.castView(view, R.id.tv_right_search_all, "field 'tv_right_search_all'");
        view = finder.findRequiredView(source, R.id.tv_top_search_fix_width, "field 'tvTopSearchFixWidth'");
        target.tvTopSearchFixWidth = finder.castView(view, R.id.tv_top_search_fix_width, "field 'tvTopSearchFixWidth'");
        view = finder.findRequiredView(source, R.id.view_cut_line, "field 'viewCutLine'");
        // Stored without castView because viewCutLine is declared as plain View, so any view class
        // under this id is accepted.
        target.viewCutLine = view;
        view = finder.findRequiredView(source, R.id.layout_search_word_relative, "field 'layout_search_word_relative'");
        target.layout_search_word_relative = finder.castView(view, R.id.layout_search_word_relative, "field 'layout_search_word_relative'");
        view = finder.findRequiredView(source, R.id.list_relative_search_word, "field 'list_relative_search_word'");
        target.list_relative_search_word = finder.castView(view, R.id.list_relative_search_word, "field 'list_relative_search_word'");
        // The field name and the id differ here: relativeSearchResult comes from
        // layout_search_result_list. The description follows the field, not the id.
        view = finder.findRequiredView(source, R.id.layout_search_result_list, "field 'relativeSearchResult'");
        target.relativeSearchResult = finder.castView(view, R.id.layout_search_result_list, "field 'relativeSearchResult'");
        // recyResult is taken from swipe_target, the id name that SwipeToLoadLayout uses for its
        // content view. The same RecyclerView is therefore both the result grid and the content
        // that the refresh layout wraps.
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyResult'");
        target.recyResult = finder.castView(view, R.id.swipe_target, "field 'recyResult'");
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
        target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
        // Named after the field, not the id: relativeSearchRecommend comes from
        // layout_search_result_recommend.
        view = finder.findRequiredView(source, R.id.layout_search_result_recommend, "field 'relativeSearchRecommend'");
        target.relativeSearchRecommend = finder.castView(view, R.id.layout_search_result_recommend, "field 'relativeSearchRecommend'");
        view = finder.findRequiredView(source, R.id.recycler_view_search_recommend, "field 'recyclerViewSearchRecommend'");
        target.recyclerViewSearchRecommend = finder.castView(view, R.id.recycler_view_search_recommend, "field 'recyclerViewSearchRecommend'");
        view = finder.findRequiredView(source, R.id.relative_float_btn, "field 'relativeFloatBtn'");
        target.relativeFloatBtn = finder.castView(view, R.id.relative_float_btn, "field 'relativeFloatBtn'");
        view = finder.findRequiredView(source, R.id.linear_float_btn_num, "field 'linearFloatBtnNum'");
        target.linearFloatBtnNum = finder.castView(view, R.id.linear_float_btn_num, "field 'linearFloatBtnNum'");
        view = finder.findRequiredView(source, R.id.tv_float_btn_num_current, "field 'tvFloatBtnNumCurrent'");
        target.tvFloatBtnNumCurrent = finder.castView(view, R.id.tv_float_btn_num_current, "field 'tvFloatBtnNumCurrent'");
        view = finder.findRequiredView(source, R.id.tv_float_btn_num_total, "field 'tvFloatBtnNumTotal'");
        target.tvFloatBtnNumTotal = finder.castView(view, R.id.tv_float_btn_num_total, "field 'tvFloatBtnNumTotal'");
        view = finder.findRequiredView(source, R.id.linear_float_btn_to_top, "field 'linearFloatBtnToTop'");
        target.linearFloatBtnToTop = finder.castView(view, R.id.linear_float_btn_to_top, "field 'linearFloatBtnToTop'");
        view = finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'");
        target.imageErrorReminder = finder.castView(view, R.id.image_error_reminder, "field 'imageErrorReminder'");
        view = finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'");
        target.tvErrorReminder = finder.castView(view, R.id.tv_error_reminder, "field 'tvErrorReminder'");
        view = finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'");
        target.btnErrorReload = finder.castView(view, R.id.btn_error_reload, "field 'btnErrorReload'");
        view = finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'");
        target.linearErrorReload = finder.castView(view, R.id.linear_error_reload, "field 'linearErrorReload'");
        view = finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'");
        target.linearLoading = finder.castView(view, R.id.linear_loading, "field 'linearLoading'");
        // tvLoadingMessage is read from custom_dialog_progress_message, an id whose name differs
        // from the field's.
        view = finder.findRequiredView(source, R.id.custom_dialog_progress_message, "field 'tvLoadingMessage'");
        target.tvLoadingMessage = finder.castView(view, R.id.custom_dialog_progress_message, "field 'tvLoadingMessage'");
        // Last lookup. orderByView is cast to GoodsListOrderByView, so the layout must hold that
        // widget class under this id.
        view = finder.findRequiredView(source, R.id.order_view_search_result_list, "field 'orderByView'");
        target.orderByView = finder.castView(view, R.id.order_view_search_result_list, "field 'orderByView'");
    }

    /**
     * Drops every reference that bind stored, in the same order, without touching the views
     * themselves. After this, the activity's getters return null until bind runs again.
     */
    @Override public void unbind(T target) {
        target.relativeSearchKeyWordBac = null;
        target.linearLeftBack = null;
        target.edtSearchKeyword = null;
        target.tvSearchKeyword = null;
        target.tvSearchResultNum = null;
        target.linearResultRemind = null;
        target.linearSearchKeywordAndResult = null;
        target.linearSearchKeywordAndResultClick = null;
        target.linear_right_search_dtk = null;
        target.tv_right_search_dtk = null;
        target.linear_right_search_all = null;
        target.tv_right_search_all = null;
        target.tvTopSearchFixWidth = null;
        target.viewCutLine = null;
        target.layout_search_word_relative = null;
        target.list_relative_search_word = null;
        target.relativeSearchResult = null;
        target.recyResult = null;
        target.swipeToLoadLayout = null;
        target.relativeSearchRecommend = null;
        target.recyclerViewSearchRecommend = null;
        target.relativeFloatBtn = null;
        target.linearFloatBtnNum = null;
        target.tvFloatBtnNumCurrent = null;
        target.tvFloatBtnNumTotal = null;
        target.linearFloatBtnToTop = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.linearLoading = null;
        target.tvLoadingMessage = null;
        target.orderByView = null;
    }
}
