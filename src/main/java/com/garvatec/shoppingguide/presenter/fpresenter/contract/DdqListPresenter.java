/*
 * Declares set-up, updating the scroll position and loading the goods by entry type.
 */
package com.garvatec.shoppingguide.presenter.fpresenter.contract;

public interface DdqListPresenter {
    void init();
    void updatePosition(int position);
    void loadGoods(int entryType);
}
