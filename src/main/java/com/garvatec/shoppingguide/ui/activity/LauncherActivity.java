/*
 * Runs the launch screen. During onCreate it initializes stats, opens the LitePal database, binds
 * the views, initializes the app id provider and starts the push service, then hands the views to
 * a LauncherPresenter through getters. The presenter is built in initListeners and initViews only
 * calls into it, so initListeners must run before initViews.
 */
package com.garvatec.shoppingguide.ui.activity;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.aapush.PushService;
import com.garvatec.shoppingguide.presenter.apresenter.LauncherPresenterImpl;
import com.garvatec.shoppingguide.presenter.apresenter.contract.LauncherPresenter;
import com.garvatec.shoppingguide.ui.activity.view.LauncherView;
import com.garvatec.shoppingguide.ui.activity.base.BaseActivity;
import com.garvatec.shoppingguide.util.common.AppIdProvider;
import com.hanks.htextview.HTextView;
import com.xckj.stat.sdk.api.StatAgent;

import org.litepal.tablemanager.Connector;

/**
 * 类名：LauncherActivity
 * 描述：启动页
 */
public class LauncherActivity extends BaseActivity implements LauncherView {
    @Bind(R.id.image_launcher_goods)
    ImageView imageLauncherGoods;

    /**
     * Returns null until ButterKnife.bind in onCreate has filled the field, and the other view
     * getters behave the same way.
     */
    @Override
    public ImageView getLogoImage() {
        return imageLauncherGoods;
    }

    private SQLiteDatabase database;

    public LauncherActivity() {
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    private LauncherPresenter presenter;


    @Bind(R.id.image_launcher_app_icon)
    ImageView imageLauncherAppIcon;

    @Bind(R.id.tv_launcher_app_name)
    TextView tvLauncherAppName;

    @Override
    public TextView getAppNameText() {
        return tvLauncherAppName;
    }

    @Bind(R.id.tv_launcher_slog)
    TextView tvLauncherSlog;

    @Bind(R.id.tv_launcher_display_second)
    TextView tvLauncherDisplaySecond;

    @Override
    public TextView getSecondText() {
        return tvLauncherDisplaySecond;
    }

    @Bind(R.id.linear_launcher_skip)
    LinearLayout linearLauncherSkip;

    @Bind(R.id.htv_app_name)
    HTextView htvAppName;

    @Override
    public HTextView getHtvAppName() {
        return htvAppName;
    }

    @Override
    public LinearLayout getSkipLayout() {
        return linearLauncherSkip;
    }


    @Override
    protected void initBeforeView() {

    }

    /**
     * Every call here goes to presenter, so initListeners must already have created it.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        presenter.init();
        //初始化统计
        presenter.initStat();
        //检查版本更新
        presenter.checkUpdate();
        //上报用户信息
        presenter.reportUserInfo();
        //线上读取其它设置信息
        presenter.loadOtherSettings();
        //线上读取集分宝使用说明
        presenter.loadJfbInstructions();


    }

    @Override
    public void initListeners() {
        presenter = new LauncherPresenterImpl(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initAfterView() {

    }

    /**
     * 初始化数据库
     */
    private void initDatabase() {
        // Connector.getDatabase opens the LitePal database and creates it when needed. The
        // getVersion result is discarded.
        database = Connector.getDatabase();
        database.getVersion();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //统计初始化
        StatAgent.init();
        super.onCreate(savedInstanceState);
        initDatabase();
        // Binding happens after super.onCreate. Any view not yet in the activity's layout would
        // make its required lookup fail.
        ButterKnife.bind(this);
        AppIdProvider.init();
        //启动推送服务
        PushService.instance.start(getApplicationContext());
    }
}
