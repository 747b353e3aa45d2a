/*
 * Declares retry, load-more request and scroll-position callbacks for a paged list.
 */
package com.garvatec.shoppingguide.presenter.fpresenter.contract;

public interface TodayNewsArrivalPresenter {
    void onRetry();
    void onLoadMoreRequested();
    void onScrolled(int lastPosition);
}
