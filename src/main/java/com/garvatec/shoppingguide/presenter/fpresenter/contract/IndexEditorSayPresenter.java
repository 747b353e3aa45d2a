/*
 * Declares key handling that returns a boolean result, plus set-up, load and refresh of the page.
 */
package com.garvatec.shoppingguide.presenter.fpresenter.contract;

import android.view.KeyEvent;

/**
 * 按键处理
 */
public interface IndexEditorSayPresenter {
    boolean handleKeyEvent(int keyCode, KeyEvent event);
    void init();
    void loadPage();
    void refreshPage();
}
