/*
 * Declares filter callbacks: reset, selecting a filter button and scrolling with a page order.
 */
package com.garvatec.shoppingguide.presenter.fpresenter.contract;

public interface RushBuyContract {
    void onFilterReset();
    void onFilterSelected(int filterBtn);
    void onFilterScrolled(int pageOrder);
}
