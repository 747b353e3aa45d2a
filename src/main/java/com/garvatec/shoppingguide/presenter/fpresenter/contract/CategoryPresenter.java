/*
 * Declares a refresh callback and a tab-selection callback that takes a position.
 */
package com.garvatec.shoppingguide.presenter.fpresenter.contract;

public interface CategoryPresenter {
    void onRefresh();
    void onTabSelected(int position);
}
