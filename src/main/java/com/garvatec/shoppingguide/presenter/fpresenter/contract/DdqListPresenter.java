/*
 * Declares callbacks for load start, scrolling to a position and a loaded page position.
 */
package com.garvatec.shoppingguide.presenter.fpresenter.contract;

public interface DdqListPresenter {
    void onLoadStart();
    void onScrolledTo(int position);
    void onPageLoaded(int position);
}
