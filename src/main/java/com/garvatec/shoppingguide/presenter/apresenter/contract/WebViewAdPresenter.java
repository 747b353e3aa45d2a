package com.garvatec.shoppingguide.presenter.apresenter.contract;

/**
 * Sets up the web view, loads the address the screen was started with and refreshes the page.
 */
public interface WebViewAdPresenter {
    void initWebView();

    void loadWebPage();

    void refreshWebPage();
}
