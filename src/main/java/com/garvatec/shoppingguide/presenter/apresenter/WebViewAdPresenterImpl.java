/*
 * The view and the title are fixed in the constructor, and initWebView has to run before
 * loadWebPage so that the first load already drives the progress bar, title and reload panel. Each
 * callback reaches the widgets through the WebViewAdView getters, so the presenter keeps only the
 * view, not its widgets. loadWebPage and refreshWebPage both hide the reload panel before loading,
 * so the panel only comes back if the new attempt fails as well.
 */
package com.garvatec.shoppingguide.presenter.apresenter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garvatec.shoppingguide.presenter.apresenter.contract.WebViewAdPresenter;
import com.garvatec.shoppingguide.ui.activity.contract.WebViewAdView;

/**
 * Loads the page address of the intent (intent_webview_address) in the outside web page screen.
 * The title is intent_title when the starter gave one, else the page's own title. The progress bar
 * follows the load; a failed load shows the reload panel, whose click loads the address again.
 */
public class WebViewAdPresenterImpl implements WebViewAdPresenter {
    private WebViewAdView view;
    /**
     * Read once in the constructor. When null or empty, the page's own title fills the title view;
     * when set, it stays in place against any title the page reports.
     */
    private String title;

    public WebViewAdPresenterImpl(WebViewAdView view) {
        this.view = view;
        title = view.getActivityIntent().getStringExtra("intent_title");
    }

    @Override
    public void initWebView() {
        WebView webView = view.getWebView();
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are switched on here, before the only loadUrl call, which is
        // in loadWebPage.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                view.getProgressWebViewAd().setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                view.getProgressWebViewAd().setVisibility(View.GONE);
                // A second chance at the page title once loading ends, for a page whose title did
                // not arrive through onReceivedTitle; a null title leaves the current text.
                if (TextUtils.isEmpty(title) && webView.getTitle() != null) {
                    view.getTitleView().setText(webView.getTitle());
                }
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                // Only a failure of the page itself shows the reload panel; failed images, scripts
                // or frames inside the page are ignored.
                if (request.isForMainFrame()) {
                    view.getLinearWebReload().setVisibility(View.VISIBLE);
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                view.getProgressWebViewAd().setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView webView, String pageTitle) {
                if (TextUtils.isEmpty(title)) {
                    view.getTitleView().setText(pageTitle);
                }
            }
        });
    }

    @Override
    public void loadWebPage() {
        view.getLinearWebReload().setVisibility(View.GONE);
        // An intent title is shown before the load starts; an empty one leaves the title text to
        // the page callbacks.
        if (!TextUtils.isEmpty(title)) {
            view.getTitleView().setText(title);
        }
        view.getWebView().loadUrl(view.getActivityIntent().getStringExtra("intent_webview_address"));
    }

    @Override
    public void refreshWebPage() {
        // Hiding the panel first means it only comes back if this reload fails too.
        view.getLinearWebReload().setVisibility(View.GONE);
        view.getWebView().reload();
    }
}
