package com.garvatec.shoppingguide.presenter.apresenter.contract;

/**
 * What the home screen asks of its presenter, in the order IndexActivity calls it: init before
 * the pages are built, the page, extra, ad and welcome setup after, the app name once onCreate is
 * done, a refresh after each resume and onPause on leaving.
 */
public interface IndexPresenter {
    void init();

    void initPageData();

    void initExtraData();

    void initAdReminder();

    void initWelcome();

    void initAppName();

    void refresh();

    void refreshDirectly();

    void onPause();
}
