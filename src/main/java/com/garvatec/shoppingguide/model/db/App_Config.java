package com.garvatec.shoppingguide.model.db;

import org.litepal.crud.DataSupport;

/**
 * Description : 应用配置 (one row; read for the title logo)
 */

public class App_Config extends DataSupport {
    private String app_logo;
    private int search_all_switch;
    private long refresh_interval;

    public String getApp_logo() {
        return app_logo;
    }

    public void setApp_logo(String app_logo) {
        this.app_logo = app_logo;
    }

    public int getSearch_all_switch() {
        return search_all_switch;
    }

    public long getRefresh_interval() {
        return refresh_interval;
    }
}
