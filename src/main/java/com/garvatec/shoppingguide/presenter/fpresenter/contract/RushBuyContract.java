/*
 * Declares the steps of one round's goods list: set-up, loading the first page by entry type and
 * the scroll position update.
 */
package com.garvatec.shoppingguide.presenter.fpresenter.contract;

public interface RushBuyContract {
    void init();
    void loadFirstPage(int entryType);
    void preloadOnScroll(int lastVisiblePosition);
}
