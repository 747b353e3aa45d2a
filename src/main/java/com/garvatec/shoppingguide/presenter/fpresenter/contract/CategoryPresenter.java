/*
 * Declares a refresh and a page-position update that takes a position.
 */
package com.garvatec.shoppingguide.presenter.fpresenter.contract;

public interface CategoryPresenter {
    void refresh();
    void updatePosition(int position);
}
