/*
 * Template base for app screens that fixes the order of onCreate: read the launching intent,
 * create a subscription container, run the pre-layout hook, inflate the subclass layout, bind
 * views with ButterKnife, then set up listeners and views, register in ActivityCollector and run
 * the final hook. onDestroy unregisters the activity, and onResume and onPause bracket each
 * visible period with StatAgent page start and page end calls.
 */
package com.garvatec.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.garvatec.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.api.StatAgent;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected String pageTag = null;
    protected Intent intent;
    protected rx.subscriptions.CompositeSubscription tracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 页面跳转传递参数
        intent = getIntent();
        tracker = new rx.subscriptions.CompositeSubscription();
        // Runs before setContentView, so subclasses must not touch views here because ButterKnife
        // has not bound them yet.
        initBeforeView();

        setContentView(getLayoutId());

        // Binding needs the inflated layout, so it has to follow setContentView; initListeners and
        // initViews can then rely on the bound fields.
        ButterKnife.bind(this);

        initListeners();

        initViews(savedInstanceState);

        // 添加到栈
        ActivityCollector.addActivity(this);
        initAfterView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 从栈中移除
        ActivityCollector.removeActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        String intentTag;
        if ((intent.getStringExtra("intent_tag") != null
                && !intent.getStringExtra("intent_tag").equals("null"))) {
            intentTag = "-" + intent.getStringExtra("intent_tag");
        }
        LogUtil.log("className-->end" + getClass().getSimpleName());
        StatAgent.onPageEnd();
    }

    @Override
    protected void onResume() {
        super.onResume();

        String intentTag;
        // The page name sent to StatAgent is the simple class name plus "-" and the "intent_tag"
        // extra; a missing extra or the literal text "null" adds nothing, e.g. tag "sale" on class
        // ListActivity reports "ListActivity-sale".
        if (intent.getStringExtra("intent_tag") != null
                && !intent.getStringExtra("intent_tag").equals("null")) {
            intentTag = "-" + intent.getStringExtra("intent_tag");
        } else {
            intentTag = "";
        }
        LogUtil.log("className-->start" + getClass().getSimpleName() + pageTag);
        StatAgent.onPageStart(getClass().getSimpleName() + intentTag);
    }

    /**
     * 初始化一些参数，在setContentView之前调用
     */
    protected abstract void initBeforeView();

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
