/*
 * Shows the editor's page in a web view under a pull-to-refresh layout, with a title, a progress
 * bar and an error view with a retry button. initViews creates the presenter and createView
 * inflates the layout and stores the web view. initData sets the title, registers this fragment as
 * the refresh listener and asks the presenter to initialise and load the page. The presenter
 * reaches the views through the WebPageView getters, and pull-to-refresh and the static
 * handleKeyEvent both go to it. The web view is paused when the fragment becomes invisible,
 * resumed on lazy load and destroyed with the view.
 */
package com.garvatec.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.presenter.fpresenter.IndexEditorSayPresenterImpl;
import com.garvatec.shoppingguide.presenter.fpresenter.contract.IndexEditorSayPresenter;
import com.garvatec.shoppingguide.ui.fragment.base.BaseFragment;
import com.garvatec.shoppingguide.ui.fragment.view.WebPageView;

import im.delight.android.webview.AdvancedWebView;

/**
 * @msg Description: 首页 --> 小编说界面
 */
public class IndexEditorSayFragment extends BaseFragment implements
        View.OnClickListener, OnRefreshListener, WebPageView {
    // 1、Fragment 参数定义
    private static final String TAG_TAG = "tag";
    /**
     * Static, assigned in createView and destroyed and cleared in onDestroyView; the lifecycle
     * hooks check it for null because they can run outside that span.
     */
    static AdvancedWebView webView;
    // 4、Presenter
    private static IndexEditorSayPresenter presenter;
    // 错误处理
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.index_editor_tv_title)
    TextView tvWebTitle;
    @Bind(R.id.progress_webview_editor_say)
    ProgressBar progressBarWeb;
    // 5、下拉刷新
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * Delegates to the static presenter, so initViews must have run at least once; the return
     * value is whatever the presenter reports.
     */
    public static boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return presenter.handleKeyEvent(keyCode, event);
    }

    /**
     * 带参实例构建
     */
    public static IndexEditorSayFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString(TAG_TAG, tag);
        IndexEditorSayFragment fragment = new IndexEditorSayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (webView != null)
            webView.onPause();
    }

    @Override
    protected void loadData() {
        if (isVisibleToUser && !isInitialized) {
        }
    }

    @Override
    protected void initData() {
        // 1、Title 初始化
        tvWebTitle.setText("小编说");
        // 2、监听下拉刷新
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // 3、Presenter 获取数据
        presenter.init();
        // Called right after init on the same presenter, so each new view starts with a fresh page
        // load.
        presenter.loadPage();
    }

    @Override
    public void initViews() {
        //MVP
        presenter = new IndexEditorSayPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_editor_say, group, false);
        webView = (AdvancedWebView) rootView.findViewById(R.id.swipe_target);
        // isInitialized is set before loadData runs, so that loadData's check sees the view as
        // created.
        isInitialized = true;
        loadData();
    }

    // 下拉刷新监听响应
    @Override
    public void onRefresh() {
        // A pull on the swipe layout reloads the page through the presenter, which can reach the
        // layout through getSwipeToLoadLayout.
        presenter.refreshPage();
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    // 生命周期
    @Override
    protected void dispatchLazyLoad() {
        super.dispatchLazyLoad();
        // Resumes the web view that onInvisible paused; the null check covers calls made before
        // createView or after onDestroyView.
        if (webView != null)
            webView.onResume();
    }


    @Override
    public AdvancedWebView getWebView() {
        // Returns the static web view, which is null outside the span from createView to
        // onDestroyView.
        return webView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The web view is destroyed before the static field is cleared, so the next createView
        // starts with a new one.
        webView.destroy();
        webView = null;
    }

    @Override
    public ProgressBar getProgressBar() {
        return progressBarWeb;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
