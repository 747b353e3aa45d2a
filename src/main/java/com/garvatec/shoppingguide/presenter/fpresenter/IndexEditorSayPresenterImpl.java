/*
 * Drives a WebView page. init wires progress, pull-to-refresh and error handling to the view,
 * loadPage opens the editor page built by pageUrl, refreshPage reloads the current page, and
 * handleKeyEvent lets back step through the page history. init has to run before the first load so
 * the clients and the retry button are in place. Other presenters also call pageUrl to build their
 * page addresses.
 */
package com.garvatec.shoppingguide.presenter.fpresenter;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garvatec.shoppingguide.presenter.fpresenter.contract.IndexEditorSayPresenter;
import com.garvatec.shoppingguide.ui.fragment.view.WebPageView;

/**
 * DESC    :首页小编说presenter：加载小编说页面，下拉刷新重新加载，返回键先回退网页历史
 */
public class IndexEditorSayPresenterImpl implements IndexEditorSayPresenter {

    /**
     * 页面服务地址；系统属性 guide.server 设置时用它代替（与接口地址相同）
     */
    private static final String PAGE_SERVER = "http://m.shoppingguide.example/";

    private WebPageView view;

    public IndexEditorSayPresenterImpl(WebPageView view) {
        this.view = view;
    }

    /**
     * 页面地址，如 pageUrl("editor") = 服务地址 + "page/editor"
     */
    public static String pageUrl(String name) {
        // The server value is joined straight onto "page/", so a guide.server setting needs its
        // trailing slash, as PAGE_SERVER has.
        return System.getProperty("guide.server", PAGE_SERVER) + "page/" + name;
    }

    @Override
    public void init() {
        WebView webView = view.getWebView();
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are turned on for the page's scripts.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                view.getProgressBar().setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                view.getProgressBar().setVisibility(View.GONE);
                // Ending the pull-to-refresh here also covers loads started from refreshPage.
                view.getSwipeToLoadLayout().setRefreshing(false);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                // Only main-frame failures show the error layout; a failing image or script inside
                // the page leaves the page visible.
                if (request.isForMainFrame()) {
                    view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // The 0 to 100 progress from WebChromeClient feeds the bar directly.
                view.getProgressBar().setProgress(newProgress);
            }
        });
        view.getRetryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPage();
            }
        });
    }

    @Override
    public void loadPage() {
        view.getErrorReloadLayout().setVisibility(View.GONE);
        view.getWebView().loadUrl(pageUrl("editor"));
    }

    @Override
    public void refreshPage() {
        view.getErrorReloadLayout().setVisibility(View.GONE);
        view.getWebView().reload();
        // The indicator stops as soon as the reload starts rather than when the page ends;
        // onPageFinished stops it again.
        view.getSwipeToLoadLayout().setRefreshing(false);
    }

    /**
     * 返回键：网页有历史时回退并消费该键；其余键不处理
     */
    @Override
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        // The null check covers a view whose WebView is gone. Returning true tells the caller the
        // key was used.
        if (keyCode == KeyEvent.KEYCODE_BACK && view.getWebView() != null && view.getWebView().canGoBack()) {
            view.getWebView().goBack();
            return true;
        }
        return false;
    }
}
