/*
 * Declares the list steps: set-up of the sort bar, loading the first page by entry type and the
 * scroll position update.
 */
package com.garvatec.shoppingguide.presenter.fpresenter.contract;

public interface NineNineListPresenter {
    void init();
    void loadFirstPage(int entryType);
    void preloadOnScroll(int lastVisiblePosition);
}
