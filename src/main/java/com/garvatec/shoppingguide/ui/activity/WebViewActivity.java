/*
 * Hosts a web page in an AdvancedWebView with close, reload and refresh controls and acts as the
 * view for a WebViewPresenter. initListeners creates the presenter with this activity. initViews
 * then looks up the title and web view, attaches click handlers, and asks the presenter to set up
 * the web view before loading the page. The presenter reaches the progress bar, title, reload
 * views and intent through the WebViewView getters. The hardware back key walks back through the
 * web history first and falls through to the default handling only when there is no history.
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
import com.garvatec.shoppingguide.presenter.apresenter.WebViewPresenterImpl;
import com.garvatec.shoppingguide.presenter.apresenter.contract.WebViewPresenter;
import com.garvatec.shoppingguide.ui.activity.contract.WebViewView;
import com.garvatec.shoppingguide.ui.activity.base.BaseActivity;

import im.delight.android.webview.AdvancedWebView;

/**
 * App H5内容页
 */
public class WebViewActivity extends BaseActivity implements WebViewView, View.OnClickListener {
    private WebViewPresenter presenter;

    @Bind(R.id.linear_web_close)
    LinearLayout linearWebClose;
    @Bind(R.id.linear_web_refresh)
    LinearLayout linearWebRefresh;
    @Bind(R.id.progress_shop_car)
    ProgressBar progressShopCar;
    @Bind(R.id.linear_web_reload)
    LinearLayout linearWebReload;
    @Bind(R.id.image_web_reload)
    ImageView imageWebReload;

    /**
     * Found with findViewById in initViews rather than bound, so both are null until that call.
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
        // String concatenation turns a missing intent_webview_address extra into the tag "_null".
        pageTag = "_" + intent.getStringExtra("intent_webview_address");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        titleView = (TextView) findViewById(R.id.tv_web_title);
        webView = (AdvancedWebView) findViewById(R.id.ad_webview);
        linearWebClose.setOnClickListener(this);
        linearWebReload.setOnClickListener(this);
        linearWebRefresh.setOnClickListener(this);
        // presenter is set only in initListeners, so that must run before this; initWebView
        // prepares the view before the first loadWebPage.
        presenter.initWebView();
        presenter.loadWebPage();
    }

    @Override
    public AdvancedWebView getWebView() {
        return webView;
    }

    @Override
    public ProgressBar getProgressBar() {
        return progressShopCar;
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
        presenter = new WebViewPresenterImpl(this);
    }

    public void close() {
        finish();
    }

    @Override
    protected void initAfterView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields from the activity's layout; a missing or wrongly typed view makes
        // the binder throw.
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
            // Reload runs loadWebPage again, while refresh goes to refreshWebPage; the presenter
            // handles both.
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
        // Releases the web view after the base teardown; webView is non-null only if initViews has
        // run.
        webView.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while the web view has history; because canGoBack is already true
        // here, goBackInWebView always takes its goBack branch on this path.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            goBackInWebView();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
