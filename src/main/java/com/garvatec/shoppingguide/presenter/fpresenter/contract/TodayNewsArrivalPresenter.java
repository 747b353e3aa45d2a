/*
 * Declares the scroll listener set-up, the (re)load of the first page and the scroll-position
 * update for a paged list.
 */
package com.garvatec.shoppingguide.presenter.fpresenter.contract;

public interface TodayNewsArrivalPresenter {
    void bindScrollListener();
    void loadFirstPage();
    void updatePosition(int lastPosition);
}
