/*
 * Declares callbacks for item selection, reset, empty and error states, loading more and page
 * changes.
 */
package com.garvatec.shoppingguide.presenter.fpresenter.contract;

public interface PersonalPresenter {
    void onItemSelected(int position);
    void onReset();
    void onEmpty();
    void onError();
    void onLoadMore();
    void onPageChanged(int pageIndex);
}
