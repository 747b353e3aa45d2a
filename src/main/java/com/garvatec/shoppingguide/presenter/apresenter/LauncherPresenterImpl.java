/*
 * Runs the start screen as a one-shot countdown. init asks for the start page, and both an answer
 * and a failure lead to showStartPage, which reads the first stored page, sets the seconds and
 * posts the countDown runnable on a main-looper Handler. The runnable ticks once a second until
 * seconds reaches 0 and then calls openIndex, which the skip button can call earlier; the
 * indexOpened flag makes the switch to IndexActivity happen at most once and stops further ticks.
 * Each remaining public method fires its own request, and its answer is handled on the main
 * thread, writing into StorageConfig, AppConfig, RefreshIntervalStore or the local DAOs; failures
 * are only logged.
 */
package com.garvatec.shoppingguide.presenter.apresenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.aapush.config.PushConfig;
import com.garvatec.shoppingguide.config.StorageConfig;
import com.garvatec.shoppingguide.database.AppConfigDao;
import com.garvatec.shoppingguide.database.FilterDao;
import com.garvatec.shoppingguide.database.StartPageDao;
import com.garvatec.shoppingguide.database.source.AppConfigDataSource;
import com.garvatec.shoppingguide.database.source.FilterDataSource;
import com.garvatec.shoppingguide.database.source.StartPageDataSource;
import com.garvatec.shoppingguide.database.config.AppConfig;
import com.garvatec.shoppingguide.database.local.RefreshIntervalStore;
import com.garvatec.shoppingguide.model.db.App_Config;
import com.garvatec.shoppingguide.model.db.Filter_Price_Rang;
import com.garvatec.shoppingguide.model.db.Start_Page;
import com.garvatec.shoppingguide.model.response.ResponseAppConfig;
import com.garvatec.shoppingguide.model.response.ResponseAppUpdate;
import com.garvatec.shoppingguide.model.response.ResponseBaiDu;
import com.garvatec.shoppingguide.model.response.ResponseStartPage;
import com.garvatec.shoppingguide.model.response.ResponseToolsWelcome;
import com.garvatec.shoppingguide.network.ApiClient;
import com.garvatec.shoppingguide.network.RequestBuilder;
import com.garvatec.shoppingguide.presenter.apresenter.contract.LauncherPresenter;
import com.garvatec.shoppingguide.ui.activity.IndexActivity;
import com.garvatec.shoppingguide.ui.activity.view.LauncherView;
import com.garvatec.shoppingguide.ui.widget.toast.ToastUtil;
import com.garvatec.shoppingguide.util.log.LogUtil;
import com.garvatec.shoppingguide.util.picload.PicLoader;
import com.xckj.stat.sdk.api.StatAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Start page: fetches the start page into the local Start_Page store, shows its picture and counts
 * its seconds down in the second text, then opens the home page (IndexActivity); the skip button
 * opens it at once. Without an answer the stored start page is shown. Meanwhile it checks for an
 * update, reports the device, stores the app settings with their filter choices and shows the
 * welcome text.
 */
public class LauncherPresenterImpl implements LauncherPresenter {
    /**
     * Base address of every request this presenter sends.
     */
    private static final String BASE_URL = "http://mapi.guide.example/";
    /**
     * 没有启动页配置时的停留秒数
     */
    private static final int DEFAULT_SECONDS = 3;

    private LauncherView view;
    private Activity activity;
    private Context context;
    /**
     * The constructor creates the concrete DAOs, and these fields hold them through their
     * data-source interfaces.
     */
    private StartPageDataSource startPageDao;
    private AppConfigDataSource appConfigDao;
    private FilterDataSource filterDao;
    /**
     * Bound to the main looper, so countDown runs on the UI thread and may change views.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The number the next tick shows; showStartPage resets it and each tick decrements it by one.
     */
    private int seconds;
    /**
     * Set once by openIndex; it blocks a second launch and makes a late showStartPage return
     * early.
     */
    private boolean indexOpened = false;

    /**
     * Each tick shows the current count, then decrements it and reposts itself one second later.
     * With 3 seconds the text reads 3, 2, 1, and the fourth tick, three seconds after the first,
     * finds 0 and opens the home page.
     */
    private Runnable countDown = new Runnable() {
        @Override
        public void run() {
            if (seconds <= 0) {
                openIndex();
                return;
            }
            view.getSecondText().setText(String.valueOf(seconds));
            seconds--;
            handler.postDelayed(this, 1000);
        }
    };

    public LauncherPresenterImpl(LauncherView view) {
        this.view = view;
        activity = view.getActivity();
        context = activity.getApplicationContext();
        startPageDao = new StartPageDao();
        appConfigDao = new AppConfigDao();
        filterDao = new FilterDao();
    }

    @Override
    public void init() {
        view.getAppNameText().setText(R.string.app_name);
        // The skip button stays hidden until showStartPage starts the countdown, but its listener
        // is set now.
        view.getSkipLayout().setVisibility(View.GONE);
        view.getSkipLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openIndex();
            }
        });
        // The countdown starts only once this request ends; while the request is pending the
        // screen shows no countdown.
        ApiClient.create(BASE_URL)
                .fetchStartPage(RequestBuilder.buildRequestBody(new HashMap<String, Object>(), context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseStartPage>() {
                    @Override
                    public void call(ResponseStartPage response) {
                        if (response.getStatus() == 0 && response.getData() != null) {
                            // Replaces every stored start page with the answer's pages. A non-zero
                            // status or a failure keeps the old pages, which showStartPage then
                            // uses.
                            startPageDao.deleteAll();
                            startPageDao.saveAll(response.getData());
                        }
                        // The success and failure handlers both call this, so either outcome leads
                        // to the countdown.
                        showStartPage();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log("HTTP_ERROR", "start page " + throwable);
                        showStartPage();
                    }
                });
    }

    /**
     * 显示本地保存的启动页并开始倒计时
     */
    private void showStartPage() {
        // Returns early once the home page has been opened, so a late call starts no new
        // countdown.
        if (indexOpened) {
            return;
        }
        seconds = DEFAULT_SECONDS;
        // Pages with a positive id, in ascending id order; only the first one is used.
        List<Start_Page> pages = startPageDao.queryWhereOrder("id > 0", "id");
        if (pages.size() > 0) {
            Start_Page page = pages.get(0);
            PicLoader.load(context, page.getPic(), view.getLogoImage());
            // A stored value of 0 or less keeps DEFAULT_SECONDS. For example, a page with second 5
            // counts down from 5, and one with 0 counts down from 3.
            if (page.getSecond() > 0) {
                seconds = page.getSecond();
            }
        }
        view.getSkipLayout().setVisibility(View.VISIBLE);
        // post rather than postDelayed, so the first number shows without waiting a second.
        handler.post(countDown);
    }

    private void openIndex() {
        // Guards against a second start from a skip click and a tick landing together, and against
        // starting once the activity is finishing.
        if (indexOpened || activity.isFinishing()) {
            return;
        }
        indexOpened = true;
        // Removing the pending tick keeps countDown from running again after the switch.
        handler.removeCallbacks(countDown);
        activity.startActivity(new Intent(activity, IndexActivity.class));
        // Finishing the launcher keeps it from staying behind the home page.
        activity.finish();
    }

    @Override
    public void initStat() {
        // Sends an app_start event with the device model through the stats agent.
        StatAgent.onEvent(context, "app_start", Build.MODEL);
    }

    @Override
    public void checkUpdate() {
        Map<String, Object> params = new HashMap<>();
        // The stored version code is turned into text by string concatenation before encoding.
        params.put("version_code", RequestBuilder.urlEncode("" + StorageConfig.appVersionCode));
        ApiClient.create(BASE_URL)
                .fetchAppUpdate(RequestBuilder.buildRequestBody(params, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseAppUpdate>() {
                    @Override
                    public void call(ResponseAppUpdate response) {
                        // The check time is stored on every answer, whether or not an update is
                        // needed.
                        StorageConfig.lastCheckMillis = System.currentTimeMillis();
                        ResponseAppUpdate.AppUpdate update = response.getData();
                        // Only need_update equal to 1 shows the toast, with the version name and
                        // content joined by a space.
                        if (update != null && update.getNeed_update() == 1) {
                            ToastUtil.show(update.getVersion_name() + " " + update.getContent());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log("HTTP_ERROR", "update " + throwable);
                    }
                });
    }

    @Override
    public void reportUserInfo() {
        Map<String, Object> params = new HashMap<>();
        // Sends the push client id as channel_id, together with the device model, OS release and
        // version code.
        params.put("channel_id", RequestBuilder.urlEncode(PushConfig.getClientId(context)));
        params.put("device", RequestBuilder.urlEncode(Build.MODEL));
        params.put("os_version", RequestBuilder.urlEncode(Build.VERSION.RELEASE));
        params.put("version_code", RequestBuilder.urlEncode("" + StorageConfig.appVersionCode));
        ApiClient.create(BASE_URL)
                .fetchBaiDu(RequestBuilder.buildRequestBody(params, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseBaiDu>() {
                    @Override
                    public void call(ResponseBaiDu response) {
                        // The answer body is not read; the handler only logs that the call
                        // completed.
                        LogUtil.log("user_info_report", "done");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log("HTTP_ERROR", "user info " + throwable);
                    }
                });
    }

    @Override
    public void loadOtherSettings() {
        ApiClient.create(BASE_URL)
                .fetchAppConfig(RequestBuilder.buildRequestBody(new HashMap<String, Object>(), context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseAppConfig>() {
                    @Override
                    public void call(ResponseAppConfig response) {
                        // On a status-0 answer the sync time is stored and the saved App_Config
                        // row is replaced before its values are copied out.
                        if (response.getStatus() == 0 && response.getData() != null) {
                            StorageConfig.lastSyncMillis = System.currentTimeMillis();
                            appConfigDao.deleteAll();
                            appConfigDao.save(response.getData());
                            // The search-all switch and the refresh interval are also copied into
                            // their own stores.
                            AppConfig.setSearchAllSwitch(context, response.getData().getSearch_all_switch());
                            RefreshIntervalStore.setInterval(context, response.getData().getRefresh_interval());
                            saveFilters(response.getData());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log("HTTP_ERROR", "app config " + throwable);
                    }
                });
    }

    /**
     * 筛选项: replaces the stored price ranges, goods sources and goods properties with those of
     * the answer.
     */
    private void saveFilters(App_Config config) {
        // Each filter kind is deleted and then rewritten, so the stored lists match the newest
        // answer; price ranges are saved one by one, and sources and properties as whole lists.
        filterDao.deleteAllPriceRanges();
        for (Filter_Price_Rang range : config.getPrice_range()) {
            filterDao.savePriceRange(range);
        }
        filterDao.deleteAllGoodsSources();
        filterDao.saveGoodsSources(config.getGoods_source());
        filterDao.deleteAllGoodsProperties();
        filterDao.saveGoodsProperties(config.getGoods_property());
    }

    @Override
    public void loadJfbInstructions() {
        // Uses the same welcome request as the home screen's overlay, but reads only its text.
        ApiClient.create(BASE_URL)
                .fetchToolsWelcome(RequestBuilder.buildRequestBody(new HashMap<String, Object>(), context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseToolsWelcome>() {
                    @Override
                    public void call(ResponseToolsWelcome response) {
                        // Unlike the welcome overlay, this does not check the status; without text
                        // the view keeps whatever it already shows.
                        if (response.getData() != null && response.getData().getText() != null) {
                            view.getHtvAppName().setText(response.getData().getText());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log("HTTP_ERROR", "welcome " + throwable);
                    }
                });
    }
}
