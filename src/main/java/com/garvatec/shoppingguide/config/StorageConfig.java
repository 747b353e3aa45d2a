/*
 * Both storage paths are built once, when the class loads, from the external storage root; the
 * download directory sits inside the root directory. The two timestamps and the version code are
 * mutable statics, shared by the whole process, and both timestamps start at 0.
 */
package com.garvatec.shoppingguide.config;

import android.os.Environment;

/**
 * Description：存储配置信息
 */

public class StorageConfig {
    public static final String rootDir         //存储根目录
            = Environment.getExternalStorageDirectory().getAbsolutePath() + "/dtk/";
    public static final String downloadDir     //下载目录
            = Environment.getExternalStorageDirectory().getAbsolutePath() + "/dtk/download/";
    public static long lastSyncMillis = 0;     //上次数据同步时间记录
    public static long lastCheckMillis = 0;    //上次更新检查时间记录

    public static int  appVersionCode    = 60003;            //当前APP版本号


}
