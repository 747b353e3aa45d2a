/*
 * Backs the personal-center screen. refreshData shows the cache directory's size and the app
 * version. The two page methods map numeric entry codes to native screens or to WebViewActivity
 * pages whose addresses come from IndexEditorSayPresenterImpl.pageUrl. clearCache deletes the
 * cache contents and refreshes the size, share sends a download link through a chooser, and
 * checkUpdate asks the server whether a newer version exists and updates the view's notice. The
 * host activity, taken from the view, is the context for every intent, string and file lookup.
 */
package com.garvatec.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.config.StorageConfig;
import com.garvatec.shoppingguide.model.response.ResponseAppUpdate;
import com.garvatec.shoppingguide.network.ApiClient;
import com.garvatec.shoppingguide.network.RequestBuilder;
import com.garvatec.shoppingguide.presenter.fpresenter.contract.PersonalPresenter;
import com.garvatec.shoppingguide.ui.activity.BrowseHistoryActivity;
import com.garvatec.shoppingguide.ui.activity.PersonalFbActivity;
import com.garvatec.shoppingguide.ui.activity.WebViewActivity;
import com.garvatec.shoppingguide.ui.fragment.view.ReminderView;
import com.garvatec.shoppingguide.ui.widget.toast.ToastUtil;
import com.garvatec.shoppingguide.util.log.LogUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * DESC    :首页个人中心presenter：缓存大小、版本、各入口页面
 */
public class PersonalPresenterImpl implements PersonalPresenter {

    private Activity activity;
    private ReminderView view;

    public PersonalPresenterImpl(ReminderView view) {
        this.view = view;
        activity = view.getHostActivity();
    }

    /**
     * 刷新缓存大小与版本名
     */
    @Override
    public void refreshData() {
        // Bytes become megabytes with two decimals, using a fixed Locale so the decimal point is
        // always a dot: 1572864 bytes gives 1572864 / 1024 / 1024 = 1.5, shown as "1.50M".
        view.getCacheSizeText().setText(String.format(Locale.US, "%.2fM",
                size(activity.getCacheDir()) / 1024.0 / 1024.0));
        // Stays empty when the package lookup fails, so the version line still shows, with an
        // empty name.
        String versionName = "";
        try {
            versionName = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.log("version " + e);
        }
        view.getVersionNameText().setText(activity.getString(R.string.personal_version, versionName));
    }

    /**
     * 30001 购物车，30002 订单，30003 物流，30004 售后：各自的网页
     */
    @Override
    public void toTradePage(int pageType) {
        Intent intent;
        // Any other code returns without starting an activity.
        switch (pageType) {
            case 30001:
                intent = webPage("cart", R.string.my_cart);
                break;
            case 30002:
                intent = webPage("order", R.string.my_order);
                break;
            case 30003:
                intent = webPage("logistics", R.string.logistics);
                break;
            case 30004:
                intent = webPage("after_sale", R.string.after_sale);
                break;
            default:
                return;
        }
        activity.startActivity(intent);
    }

    /**
     * 20005 足迹，20006 意见反馈，20007 客服，20008 关于我们
     */
    @Override
    public void toPersonalPage(int pageType) {
        Intent intent;
        // Any other code returns without starting an activity.
        switch (pageType) {
            case 20005:
                intent = new Intent(activity, BrowseHistoryActivity.class);
                break;
            case 20006:
                intent = new Intent(activity, PersonalFbActivity.class);
                break;
            case 20007:
                intent = webPage("service", R.string.service);
                break;
            case 20008:
                intent = webPage("about", R.string.about_us);
                break;
            default:
                return;
        }
        activity.startActivity(intent);
    }

    /**
     * Builds a WebViewActivity intent that carries the page address under "intent_webview_address"
     * and the title text under "intent_title"; "cart", for example, gives the address
     * pageUrl("cart").
     */
    private Intent webPage(String name, int titleId) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("intent_webview_address", IndexEditorSayPresenterImpl.pageUrl(name));
        intent.putExtra("intent_title", activity.getString(titleId));
        return intent;
    }

    /**
     * 清除缓存目录后刷新显示
     */
    @Override
    public void clearCache() {
        // Only the children are deleted, so the cache directory itself stays. listFiles gives null
        // when the directory cannot be read, and then nothing is deleted.
        File[] files = activity.getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                delete(file);
            }
        }
        // Refreshing afterwards makes the shown size match what is left, which is above zero if
        // some files could not be deleted.
        refreshData();
        ToastUtil.show(activity.getString(R.string.personal_cache_cleared));
    }

    /**
     * Sums file lengths recursively. listFiles gives null for a plain file, which ends the
     * recursion with that file's length, and an empty directory adds 0.
     */
    private static long size(File file) {
        File[] files = file.listFiles();
        if (files == null) {
            return file.length();
        }
        long total = 0;
        for (File f : files) {
            total += size(f);
        }
        return total;
    }

    /**
     * Children are deleted first because File.delete fails on a directory that still has entries;
     * a failed delete is ignored.
     */
    private static void delete(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                delete(f);
            }
        }
        file.delete();
    }

    @Override
    public void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text is the app name, a space, then the download page address.
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name) + " "
                + IndexEditorSayPresenterImpl.pageUrl("download"));
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
    }

    /**
     * 检查更新：有新版本时显示新版本名与提示
     */
    @Override
    public void checkUpdate() {
        Map<String, Object> params = new HashMap<>();
        // The installed version code is sent as text so the server can compare it.
        params.put("version_code", RequestBuilder.urlEncode("" + StorageConfig.appVersionCode));
        ApiClient.create("http://mapi.shopguide.example/")
                .fetchAppUpdate(RequestBuilder.buildRequestBody(params, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseAppUpdate>() {
                    @Override
                    public void call(ResponseAppUpdate response) {
                        // Recorded for any answer, with or without an update, but not when the
                        // request fails.
                        StorageConfig.lastCheckMillis = System.currentTimeMillis();
                        ResponseAppUpdate.AppUpdate update = response.getData();
                        // Only need_update 1 counts as an update. Any other value, or missing
                        // data, hides the notice and shows the latest-version message.
                        if (update != null && update.getNeed_update() == 1) {
                            view.getNewVersionNameText().setText(update.getVersion_name());
                            view.getNewVersionNoticeText().setText(R.string.personal_new_version);
                            view.getNewVersionNoticeText().setVisibility(View.VISIBLE);
                            ToastUtil.show(update.getVersion_name() + " " + update.getContent());
                        } else {
                            view.getNewVersionNoticeText().setVisibility(View.GONE);
                            ToastUtil.show(activity.getString(R.string.personal_latest_version));
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed check is only logged; the view and lastCheckMillis keep their
                        // state.
                        LogUtil.log("HTTP_ERROR", "update " + throwable);
                    }
                });
    }
}
