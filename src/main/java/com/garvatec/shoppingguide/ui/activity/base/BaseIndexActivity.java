/*
 * Base for the home-style screen, with the same ordered onCreate as BaseActivity but no pre-layout
 * hook: intent, subscription container, layout, ButterKnife binding, listeners, views, then
 * initData, registration in ActivityCollector and the final hook. Unlike BaseActivity it sends no
 * StatAgent page events, and onPause and onResume only call through to the superclass.
 */
package com.garvatec.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseIndexActivity extends AppCompatActivity implements View.OnClickListener {

    protected Intent intent;
    protected rx.subscriptions.CompositeSubscription tracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 页面跳转传递参数
        intent = getIntent();
        tracker = new rx.subscriptions.CompositeSubscription();
        setContentView(getLayoutId());

        ButterKnife.bind(this);

        initListeners();

        initViews(savedInstanceState);

        // Runs after binding and initViews, so it can fill the bound widgets directly.
        initData();

        // 添加到栈
        ActivityCollector.addActivity(this);
        initAfterView();
    }

    /**
     * Called once per onCreate, after initViews and before the activity is registered.
     */
    public abstract void initData();

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 从栈中移除
        ActivityCollector.removeActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    /**
     * 设置页面布局
     *
     * @return 页面布局id
     */
    abstract public int getLayoutId();

    /**
     * 初始化控件
     */
    abstract public void initViews(android.os.Bundle savedInstanceState);

    /**
     * 初始化事件监听
     */
    abstract public void initListeners();

    /**
     * 在 onCreate 最后调用
     */
    protected abstract void initAfterView();

}
