/*
 * Connects the views of an AllSearchFragment's layout to its fields and clears them again. bind
 * looks up six view ids in the source through the ButterKnife finder, casts each view to its
 * field's type and stores it on the target. unbind sets the same six fields back to null. The
 * fragment calls ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView, so the
 * fields hold views only between those two calls.
 */
package com.garvatec.shoppingguide.ui.fragment.search;

import android.view.View;

import com.dataoke.shoppingguide.app814060.R;

public class AllSearchFragment$$ViewBinder<T extends AllSearchFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is missing from
        // the layout, so a missing view stops binding here instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back'");
        // castView converts the found view to the declared type of linear_left_back, a
        // LinearLayout, and names the field in its error if the view has another type.
        target.linear_left_back = finder.castView(view, R.id.linear_left_back, "field 'linear_left_back'");
        view = finder.findRequiredView(source, R.id.linear_search_keyword_bac, "field 'linearSearchEditBac'");
        target.linearSearchEditBac = finder.castView(view, R.id.linear_search_keyword_bac, "field 'linearSearchEditBac'");
        view = finder.findRequiredView(source, R.id.edt_search_keyword, "field 'edtSearchKeyword'");
        target.edtSearchKeyword = finder.castView(view, R.id.edt_search_keyword, "field 'edtSearchKeyword'");
        view = finder.findRequiredView(source, R.id.linear_search_keyword_tv_bac, "field 'linearSearchTvBac'");
        target.linearSearchTvBac = finder.castView(view, R.id.linear_search_keyword_tv_bac, "field 'linearSearchTvBac'");
        view = finder.findRequiredView(source, R.id.tv_search_keyword, "field 'tvSearchKeyword'");
        target.tvSearchKeyword = finder.castView(view, R.id.tv_search_keyword, "field 'tvSearchKeyword'");
        view = finder.findRequiredView(source, R.id.linear_right_icon_search_all, "field 'linearRightIconSearchAll'");
        target.linearRightIconSearchAll = finder.castView(view, R.id.linear_right_icon_search_all, "field 'linearRightIconSearchAll'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, any use of these fields throws NullPointerException unless it is checked
        // first, as the fragment does for edtSearchKeyword.
        target.linear_left_back = null;
        target.linearSearchEditBac = null;
        target.edtSearchKeyword = null;
        target.linearSearchTvBac = null;
        target.tvSearchKeyword = null;
        target.linearRightIconSearchAll = null;
    }
}
