/*
 * Chrome client for a web view of the today-news fragment; it keeps a fragment reference, ignores
 * load progress and leaves title handling to the default.
 */
package com.garvatec.shoppingguide.ui.fragment.index;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 首页今日资讯
 */

class IndexTodayNewsWebChromeClient extends WebChromeClient
{

    final IndexTodayNewsFragment fragment;

    IndexTodayNewsWebChromeClient(IndexTodayNewsFragment fragment) {
        this.fragment = fragment;
    }

    // 网页加载进度 0~100
    @Override
    public void onProgressChanged(WebView view, int newProgress) {

    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }



}
