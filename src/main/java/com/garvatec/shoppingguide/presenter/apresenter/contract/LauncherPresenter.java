package com.garvatec.shoppingguide.presenter.apresenter.contract;

/**
 * What the start page asks of its presenter, in the order LauncherActivity calls it.
 */
public interface LauncherPresenter {
    void init();

    void initStat();

    void checkUpdate();

    void reportUserInfo();

    void loadOtherSettings();

    void loadJfbInstructions();
}
