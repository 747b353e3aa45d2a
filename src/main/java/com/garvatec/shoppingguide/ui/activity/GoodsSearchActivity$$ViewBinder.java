/*
 * Fills every @Bind field of a GoodsSearchActivity from its view hierarchy, and clears them again.
 * bind looks up each id in source through the Finder, casts the found view to the field's declared
 * type and assigns it straight into the target. That only works because the fields are
 * package-private and this class sits in the same package. unbind sets every one of those fields
 * back to null, after which the activity's getters return null. A field added to the activity with
 * @Bind needs both a matching lookup here and a matching clear in unbind.
 */
package com.garvatec.shoppingguide.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app814060.R;

// Generated code from Butter Knife. Do not modify!
public class GoodsSearchActivity$$ViewBinder<T extends com.garvatec.shoppingguide.ui.activity.GoodsSearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up with findRequiredView, so a missing id fails binding instead of leaving
   * a field null; the string argument names the field in that failure. The single local view is
   * reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines follows one pattern: find the view by id, then call castView with the
    // same id and description to get the field's type. A layout view of the wrong class therefore
    // fails here rather than at first use.
    view = finder.findRequiredView(source, R.id.relative_search_keyword_bac, "field 'relativeSearchKeyWordBac'");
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
    // linear_search_keyword_and_result_click binds to linearSearchKeywordAndResultClick, a different
    // field from linearSearchKeywordAndResult bound just above.
    view = finder.findRequiredView(source, R.id.linear_search_keyword_and_result_click, "field 'linearSearchKeywordAndResultClick'");
    target.linearSearchKeywordAndResultClick = finder.castView(view, R.id.linear_search_keyword_and_result_click, "field 'linearSearchKeywordAndResultClick'");
    view = finder.findRequiredView(source, R.id.tv_right_search, "field 'tvRightSearch'");
    target.tvRightSearch = finder.castView(view, R.id.tv_right_search, "field 'tvRightSearch'");
    view = finder.findRequiredView(source, R.id.linear_right_search, "field 'linearRightSearch'");
    target.linearRightSearch = finder.castView(view, R.id.linear_right_search, "field 'linearRightSearch'");
    view = finder.findRequiredView(source, R.id.tbtn_list_gird, "field 'tgbtnListGird'");
    target.tgbtnListGird = finder.castView(view, R.id.tbtn_list_gird, "field 'tgbtnListGird'");
    view = finder.findRequiredView(source, R.id.linear_list_gird, "field 'linearListGird'");
    target.linearListGird = finder.castView(view, R.id.linear_list_gird, "field 'linearListGird'");
    view = finder.findRequiredView(source, R.id.tv_top_search_fix_width, "field 'tvTopSearchFixWidth'");
    target.tvTopSearchFixWidth = finder.castView(view, R.id.tv_top_search_fix_width, "field 'tvTopSearchFixWidth'");
    // viewCutLine is declared as plain View, so the found view is assigned on the next line
    // without castView.
    view = finder.findRequiredView(source, R.id.view_cut_line, "field 'viewCutLine'");
    target.viewCutLine = view;
    view = finder.findRequiredView(source, R.id.search_history_scrollview, "field 'searchHistoryScrollview'");
    target.searchHistoryScrollview = finder.castView(view, R.id.search_history_scrollview, "field 'searchHistoryScrollview'");
    view = finder.findRequiredView(source, R.id.linear_hot_list, "field 'linearHotList'");
    target.linearHotList = finder.castView(view, R.id.linear_hot_list, "field 'linearHotList'");
    view = finder.findRequiredView(source, R.id.tv_search_hot, "field 'tvSearchHot'");
    target.tvSearchHot = finder.castView(view, R.id.tv_search_hot, "field 'tvSearchHot'");
    view = finder.findRequiredView(source, R.id.flowlayout_search_hot, "field 'flowlayoutSearchHot'");
    target.flowlayoutSearchHot = finder.castView(view, R.id.flowlayout_search_hot, "field 'flowlayoutSearchHot'");
    view = finder.findRequiredView(source, R.id.linear_category_list, "field 'linearCategoryList'");
    target.linearCategoryList = finder.castView(view, R.id.linear_category_list, "field 'linearCategoryList'");
    view = finder.findRequiredView(source, R.id.tv_search_category, "field 'tvSearchCategory'");
    target.tvSearchCategory = finder.castView(view, R.id.tv_search_category, "field 'tvSearchCategory'");
    view = finder.findRequiredView(source, R.id.flowlayout_search_category, "field 'flowlayoutSearchCategory'");
    target.flowlayoutSearchCategory = finder.castView(view, R.id.flowlayout_search_category, "field 'flowlayoutSearchCategory'");
    view = finder.findRequiredView(source, R.id.linear_history_list, "field 'linearHistoryList'");
    target.linearHistoryList = finder.castView(view, R.id.linear_history_list, "field 'linearHistoryList'");
    view = finder.findRequiredView(source, R.id.tv_search_history, "field 'tvSearchHistory'");
    target.tvSearchHistory = finder.castView(view, R.id.tv_search_history, "field 'tvSearchHistory'");
    view = finder.findRequiredView(source, R.id.flowlayout_search_history, "field 'flowlayoutSearchHistory'");
    target.flowlayoutSearchHistory = finder.castView(view, R.id.flowlayout_search_history, "field 'flowlayoutSearchHistory'");
    view = finder.findRequiredView(source, R.id.linear_clear_history, "field 'linearClearHistory'");
    target.linearClearHistory = finder.castView(view, R.id.linear_clear_history, "field 'linearClearHistory'");
    // The snake_case names are the activity's real field names, and the description strings quote
    // them the same way.
    view = finder.findRequiredView(source, R.id.layout_search_word_relative, "field 'layout_search_word_relative'");
    target.layout_search_word_relative = finder.castView(view, R.id.layout_search_word_relative, "field 'layout_search_word_relative'");
    view = finder.findRequiredView(source, R.id.list_relative_search_word, "field 'list_relative_search_word'");
    target.list_relative_search_word = finder.castView(view, R.id.list_relative_search_word, "field 'list_relative_search_word'");
    // The id layout_search_result_list feeds the field relativeSearchResult. Id and field name
    // differ here, so a layout change must keep this id, whatever the field is called.
    view = finder.findRequiredView(source, R.id.layout_search_result_list, "field 'relativeSearchResult'");
    target.relativeSearchResult = finder.castView(view, R.id.layout_search_result_list, "field 'relativeSearchResult'");
    // swipe_target feeds recyResult, which the activity gives a two-column GridLayoutManager in
    // initViews; binding must finish before initViews uses it.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyResult'");
    target.recyResult = finder.castView(view, R.id.swipe_target, "field 'recyResult'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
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
    // The error views bind before linearLoading. This order differs from the declaration order in
    // the activity, but each assignment is independent, so the order has no effect.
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
    // custom_dialog_progress_message binds tvLoadingMessage; again the id and the field name
    // differ.
    view = finder.findRequiredView(source, R.id.custom_dialog_progress_message, "field 'tvLoadingMessage'");
    target.tvLoadingMessage = finder.castView(view, R.id.custom_dialog_progress_message, "field 'tvLoadingMessage'");
    // orderByView is a GoodsListOrderByFilterView, so castView checks for that class.
    view = finder.findRequiredView(source, R.id.order_view_search_result_list, "field 'orderByView'");
    target.orderByView = finder.castView(view, R.id.order_view_search_result_list, "field 'orderByView'");
    // draFilter is bound as a CustomDrawerLayout, which the activity later hands out typed as
    // DrawerLayout.
    view = finder.findRequiredView(source, R.id.drawer_search_filter, "field 'draFilter'");
    target.draFilter = finder.castView(view, R.id.drawer_search_filter, "field 'draFilter'");
  }

  /**
   * Clears exactly the fields that bind set, in the same order, dropping the activity's references
   * to its views. Any getter called after this returns null, and a presenter call through one
   * would throw.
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
    target.tvRightSearch = null;
    target.linearRightSearch = null;
    target.tgbtnListGird = null;
    target.linearListGird = null;
    target.tvTopSearchFixWidth = null;
    // viewCutLine is cleared like the cast fields; unbind treats every field the same regardless
    // of type.
    target.viewCutLine = null;
    target.searchHistoryScrollview = null;
    target.linearHotList = null;
    target.tvSearchHot = null;
    target.flowlayoutSearchHot = null;
    target.linearCategoryList = null;
    target.tvSearchCategory = null;
    target.flowlayoutSearchCategory = null;
    target.linearHistoryList = null;
    target.tvSearchHistory = null;
    target.flowlayoutSearchHistory = null;
    target.linearClearHistory = null;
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
    // draFilter is the last field. Adding a bound field means adding its clear here too, or unbind
    // leaves that view referenced.
    target.draFilter = null;
  }
}
