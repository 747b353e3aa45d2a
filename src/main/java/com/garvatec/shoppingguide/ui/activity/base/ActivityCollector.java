/*
 * Keeps a process-wide list of live activities so they can be closed together. Each activity adds
 * itself when created and removes itself when destroyed, and finishAll finishes every entry that
 * is not already finishing, except the home screen.
 */
package com.garvatec.shoppingguide.ui.activity.base;

import android.app.Activity;

import com.garvatec.shoppingguide.ui.activity.IndexActivity;
import com.garvatec.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ActivityCollector {
    /**
     * Public and mutable, kept in creation order; remove drops only the first matching entry if an
     * activity was added twice.
     */
    public static List<Activity> activities = new ArrayList<>();

    /**
     * 关闭所有Activity
     */
    public static void finishAll() {
        for (Activity activity : activities) {
            // Activities that are already finishing are skipped, so finish is not requested a
            // second time.
            if (!activity.isFinishing()) {
                LogUtil.log("ActivityCollector_FI_ALL_AC", "" + activity);
                // 首页不结束
                if (!(activity instanceof IndexActivity)) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * 每个Activity都加入该集合
     *
     * @param activity 当前Activity
     */
    public static void addActivity(Activity activity) {
        activities.add(activity);
        LogUtil.log("ActivityCollector_ADD_AC", "" + activity);
    }

    /**
     * 移除Activity记录
     *
     * @param activity activity
     */
    public static void removeActivity(Activity activity) {
        activities.remove(activity);
        LogUtil.log("ActivityCollector_RE_AC", "" + activity);
    }
}
