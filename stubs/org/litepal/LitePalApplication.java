/*
 * Stand-in for LitePal's org.litepal.LitePalApplication (LitePal 1.x is not served by Maven
 * Central): keeps the application Context that Connector opens the database with.
 */
package org.litepal;

import android.app.Application;
import android.content.Context;

import org.litepal.tablemanager.Connector;

public class LitePalApplication extends Application {

    private static Context sContext;

    /**
     * Called once from the app's Application.onCreate. A new Context (a new process, or a new
     * test application) drops the database opened with the previous one.
     */
    public static void initialize(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app != sContext) {
            Connector.reset();
        }
        sContext = app;
    }

    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("LitePalApplication.initialize(Context) was not called");
        }
        return sContext;
    }
}
