package com.garvatec.shoppingguide.util.common;

import com.garvatec.shoppingguide.GuideApplication;

/**
 * The app id sent with every request: the digits that end the application's package name.
 */
public class AppIdProvider {

    private static String appId;

    public static void init() {
        String id = "";
        GuideApplication app = GuideApplication.getInstance();
        if (app != null) {
            String packageName = app.getPackageName();
            int end = packageName.length();
            int start = end;
            while (start > 0 && Character.isDigit(packageName.charAt(start - 1))) {
                start--;
            }
            id = packageName.substring(start, end);
        }
        appId = id;
    }

    public static String getAppId() {
        // Requests built before init() still carry the id
        if (appId == null || appId.equals("")) {
            init();
        }
        return appId;
    }
}
