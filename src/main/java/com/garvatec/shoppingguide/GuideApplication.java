package com.garvatec.shoppingguide;

import android.app.Application;

import org.litepal.LitePalApplication;

/**
 * The application: keeps the instance for the code that has no Context at hand.
 */
public class GuideApplication extends Application {

    private static GuideApplication instance;

    public static GuideApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // the local stores (org.litepal) open their database with this Context
        LitePalApplication.initialize(this);
    }
}
