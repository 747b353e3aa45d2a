/*
 * Shows a web page in an AdvancedWebView with close, reload and refresh controls and acts as the
 * view for a WebViewAdPresenter. initListeners builds the presenter with this activity. initViews
 * looks up the title and web view from the activity_webview_ad layout, attaches click handlers,
 * then has the presenter set up the web view and load the page. The presenter reads the progress
 * bar, title, reload views and intent through the WebViewAdView getters. Back key presses step
 * back through the web history before the default handling applies.
 */
package com.garvatec.shoppingguide.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.presenter.apresenter.WebViewAdPresenterImpl;
import com.garvatec.shoppingguide.presenter.apresenter.contract.WebViewAdPresenter;
import com.garvatec.shoppingguide.ui.activity.contract.WebViewAdView;
import com.garvatec.shoppingguide.ui.activity.base.BaseActivity;

import im.delight.android.webview.AdvancedWebView;

/**
 * App H5内容页
 */
public class WebViewAdActivity extends BaseActivity implements WebViewAdView, View.OnClickListener {
    private WebViewAdPresenter presenter;

    @Bind(R.id.linear_web_close)
    LinearLayout linearWebClose;
    @Bind(R.id.linear_web_refresh)
    LinearLayout linearWebRefresh;
    @Bind(R.id.progress_webview_ad)
    ProgressBar progressWebViewAd;
    @Bind(R.id.linear_web_reload)
    LinearLayout linearWebReload;
    @Bind(R.id.image_web_reload)
    ImageView imageWebReload;

    /**
     * Looked up in initViews rather than bound, so both stay null until that call; webView uses
     * the ad_webview_ad id.
     */
    private TextView titleView;
    private AdvancedWebView webView;

    private void goBackInWebView() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            close();
        }
    }

    @Override
    public Intent getActivityIntent() {
        return intent;
    }

    @Override
    protected void initBeforeView() {
        // A missing intent_webview_address extra yields the tag "_null" through string
        // concatenation.
        pageTag = "_" + intent.getStringExtra("intent_webview_address");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        titleView = (TextView) findViewById(R.id.tv_web_title);
        webView = (AdvancedWebView) findViewById(R.id.ad_webview_ad);
        linearWebClose.setOnClickListener(this);
        linearWebReload.setOnClickListener(this);
        linearWebRefresh.setOnClickListener(this);
        // Needs the presenter from initListeners; initWebView runs before the first loadWebPage.
        presenter.initWebView();
        presenter.loadWebPage();
    }

    @Override
    public AdvancedWebView getWebView() {
        return webView;
    }

    @Override
    public ProgressBar getProgressWebViewAd() {
        return progressWebViewAd;
    }

    @Override
    public TextView getTitleView() {
        return titleView;
    }

    @Override
    public LinearLayout getLinearWebReload() {
        return linearWebReload;
    }

    @Override
    public ImageView getImageWebReload() {
        return imageWebReload;
    }

    @Override
    public void initListeners() {
        presenter = new WebViewAdPresenterImpl(this);
    }

    public void close() {
        finish();
    }

    @Override
    protected void initAfterView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_ad;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields from the layout; a missing or wrongly typed view makes the binder
        // throw.
        ButterKnife.bind(this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_web_close:
                close();
                break;
            // Reload calls loadWebPage again and refresh calls refreshWebPage; how the two differ
            // is up to the presenter.
            case R.id.linear_web_reload:
                presenter.loadWebPage();
                break;
            case R.id.linear_web_refresh:
                presenter.refreshWebPage();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the web view after the base teardown; it is non-null only if initViews has run.
        webView.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes back only while history exists; canGoBack is already true here, so
        // goBackInWebView goes back rather than closing.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            goBackInWebView();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
