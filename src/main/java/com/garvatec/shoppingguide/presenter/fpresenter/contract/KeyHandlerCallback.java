/*
 * Declares key handling that returns a boolean result, plus start, stop and destroy hooks.
 */
package com.garvatec.shoppingguide.presenter.fpresenter.contract;

import android.view.KeyEvent;

/**
 * 按键处理
 */
public interface KeyHandlerCallback {
    boolean onKeyEvent(int keyCode, KeyEvent event);
    void onStart();
    void onStop();
    void onDestroy();
}
