/*
 * Wraps the app-settings answer: a status int and the App_Config bean in data, null if absent.
 */
package com.garvatec.shoppingguide.model.response;

import com.garvatec.shoppingguide.model.db.App_Config;

/**
 * The app settings.
 */
public class ResponseAppConfig {

    private int status;
    private App_Config data;

    public int getStatus() {
        return status;
    }

    public App_Config getData() {
        return data;
    }
}
