/*
 * Holds constant switches: debug mode is off and OkHttp request logging is set to level NONE.
 */
package com.garvatec.shoppingguide.config;

/**
 * Description : 应用内部控制配置
 */

public class AppFlags {
	public static final Boolean      debugMode   = false;//调试模式
	public static final okhttp3.logging.HttpLoggingInterceptor.Level logLevel    = okhttp3.logging.HttpLoggingInterceptor.Level.NONE;//日志等级
}
