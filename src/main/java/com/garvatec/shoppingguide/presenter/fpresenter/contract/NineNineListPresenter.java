/*
 * Declares sort callbacks: reset, selecting an item index and scrolling with a page order.
 */
package com.garvatec.shoppingguide.presenter.fpresenter.contract;

public interface NineNineListPresenter {
    void onSortReset();
    void onSortSelected(int itemSelected);
    void onSortScrolled(int pageOrder);
}
