/*
 * Declares opening the trade and personal pages by code, refreshing the shown data, clearing the
 * cache, sharing and checking for an update.
 */
package com.garvatec.shoppingguide.presenter.fpresenter.contract;

public interface PersonalPresenter {
    void toTradePage(int pageType);
    void refreshData();
    void clearCache();
    void share();
    void checkUpdate();
    void toPersonalPage(int pageType);
}
