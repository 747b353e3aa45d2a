/*
 * Connects each widget field of GoodsSearchDtkActivity to its view in the inflated layout, and
 * clears those fields again. bind looks up every id through the ButterKnife Finder from the given
 * source, casts the view to the field's declared type and stores it on the target. unbind sets the
 * same set of fields to null. The activity's getters, and so the presenter, depend on bind having
 * run: until then, and again after unbind, every getter returns null. Adding a bound field to the
 * activity means adding a matching lookup here and a matching null-out in unbind.
 */
package com.garvatec.shoppingguide.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app814060.R;

/**
 * The type parameter accepts the activity or a subclass, so the same field assignments work for
 * any screen that extends it.
 */
public class GoodsSearchDtkActivity$$ViewBinder<T extends GoodsSearchDtkActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views and target receives them. Each lookup is required, so
   * a layout lacking one of these ids ends binding with an error that carries the quoted field
   * description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each pair of lines overwrites it before
    // use, so nothing carries over from one field to the next.
    View view;
    // Each field takes two steps. findRequiredView finds the view by id or fails, and castView
    // converts it to the field's declared type, using the id and description in any error it
    // reports.
    view = finder.findRequiredView(source, R.id.relative_search_keyword_bac, "field 'relativeSearchKeyWordBac'");
    target.relativeSearchKeyWordBac = finder.castView(view, R.id.relative_search_keyword_bac, "field 'relativeSearchKeyWordBac'");
    // This is the back control; the activity sets its click listener in initViews, so it must be
    // bound before initViews runs.
    view = finder.findRequiredView(source, R.id.linear_left_back, "field 'linearLeftBack'");
    target.linearLeftBack = finder.castView(view, R.id.linear_left_back, "field 'linearLeftBack'");
    view = finder.findRequiredView(source, R.id.linear_search_keyword_bac, "field 'linear_search_keyword_bac'");
    target.linear_search_keyword_bac = finder.castView(view, R.id.linear_search_keyword_bac, "field 'linear_search_keyword_bac'");
    // The keyboard code in the activity's closeSearch, onPause and onStop goes through this field,
    // so those calls need it bound.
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
    // The field name in the description string follows the field, not the id.
    view = finder.findRequiredView(source, R.id.linear_search_keyword_and_result_click, "field 'linearSearchKeywordAndResultClick'");
    target.linearSearchKeywordAndResultClick = finder.castView(view, R.id.linear_search_keyword_and_result_click, "field 'linearSearchKeywordAndResultClick'");
    // The two right-side search controls and their texts are bound as separate layout and text
    // pairs, so each layout and its label can be reached on its own.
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
    // viewCutLine is declared as a plain View, so the found view is stored directly with no cast.
    view = finder.findRequiredView(source, R.id.view_cut_line, "field 'viewCutLine'");
    target.viewCutLine = view;
    // The hot-word, category and history sections each bind a container, a heading text and a
    // TagFlowLayout, in that order, matching the activity's fields.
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
    // The related-word container and its ListView are bound here; the activity passes them to the
    // presenter through getSearchWordLayout and getRelativeWordListView.
    view = finder.findRequiredView(source, R.id.layout_search_word_relative, "field 'layout_search_word_relative'");
    target.layout_search_word_relative = finder.castView(view, R.id.layout_search_word_relative, "field 'layout_search_word_relative'");
    view = finder.findRequiredView(source, R.id.list_relative_search_word, "field 'list_relative_search_word'");
    target.list_relative_search_word = finder.castView(view, R.id.list_relative_search_word, "field 'list_relative_search_word'");
    view = finder.findRequiredView(source, R.id.layout_search_result_list, "field 'relativeSearchResult'");
    target.relativeSearchResult = finder.castView(view, R.id.layout_search_result_list, "field 'relativeSearchResult'");
    // The result RecyclerView has the swipe_target id, which SwipeToLoadLayout uses to find its
    // scrolling content; the field is recyResult.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyResult'");
    target.recyResult = finder.castView(view, R.id.swipe_target, "field 'recyResult'");
    // Bound after its content. Both must exist before initViews registers the activity as the
    // refresh listener.
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    // The recommendation container and its RecyclerView; the activity gives this list its own grid
    // and spacing in initViews.
    view = finder.findRequiredView(source, R.id.layout_search_result_recommend, "field 'relativeSearchRecommend'");
    target.relativeSearchRecommend = finder.castView(view, R.id.layout_search_result_recommend, "field 'relativeSearchRecommend'");
    view = finder.findRequiredView(source, R.id.recycler_view_search_recommend, "field 'recyclerViewSearchRecommend'");
    target.recyclerViewSearchRecommend = finder.castView(view, R.id.recycler_view_search_recommend, "field 'recyclerViewSearchRecommend'");
    // The floating-button group: the outer layout, the counter layout with current and total
    // texts, and the back-to-top layout, all passed on through getters.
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
    // The error image, message, reload button and their container come next; only the button and
    // the container have getters in the activity.
    view = finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'");
    target.imageErrorReminder = finder.castView(view, R.id.image_error_reminder, "field 'imageErrorReminder'");
    view = finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'");
    target.tvErrorReminder = finder.castView(view, R.id.tv_error_reminder, "field 'tvErrorReminder'");
    view = finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'");
    target.btnErrorReload = finder.castView(view, R.id.btn_error_reload, "field 'btnErrorReload'");
    view = finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'");
    target.linearErrorReload = finder.castView(view, R.id.linear_error_reload, "field 'linearErrorReload'");
    // The loading container; its message text follows.
    view = finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'");
    target.linearLoading = finder.castView(view, R.id.linear_loading, "field 'linearLoading'");
    // The message text has an id from a dialog layout, but the field is tvLoadingMessage, and
    // getLoadingMessageText returns it.
    view = finder.findRequiredView(source, R.id.custom_dialog_progress_message, "field 'tvLoadingMessage'");
    target.tvLoadingMessage = finder.castView(view, R.id.custom_dialog_progress_message, "field 'tvLoadingMessage'");
    // The sort and filter bar over the result list, cast to the custom GoodsListOrderByFilterView
    // type.
    view = finder.findRequiredView(source, R.id.order_view_search_result_list, "field 'orderByView'");
    target.orderByView = finder.castView(view, R.id.order_view_search_result_list, "field 'orderByView'");
    // The filter drawer is cast to CustomDrawerLayout, the field's type; any other class in the
    // layout for this id fails the cast.
    view = finder.findRequiredView(source, R.id.drawer_search_filter, "field 'draFilter'");
    target.draFilter = finder.castView(view, R.id.drawer_search_filter, "field 'draFilter'");
  }

  /**
   * Clears exactly the fields bind set, so the views can be freed. Any getter called after this
   * returns null, so the presenter must not touch the screen's widgets past this point.
   */
  @Override public void unbind(T target) {
    target.relativeSearchKeyWordBac = null;
    target.linearLeftBack = null;
    target.linear_search_keyword_bac = null;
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
    // Cleared like the cast fields, even though bind stored it without a cast.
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
    // The result list and its refresh layout are cleared like the rest; the layout managers and
    // decorations are plain fields, so unbind leaves them alone.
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
    // The last field cleared matches the last one bound; keeping both lists in the same order
    // makes it easy to check that none is missing.
    target.draFilter = null;
  }
}
