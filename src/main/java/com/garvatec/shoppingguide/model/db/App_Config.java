package com.garvatec.shoppingguide.model.db;

import org.litepal.crud.DataSupport;

/**
 * Description : 应用配置 (one row; read for the title logo)
 */

public class App_Config extends DataSupport {
    private String app_logo;

    public String getApp_logo() {
        return app_logo;
    }

    public void setApp_logo(String app_logo) {
        this.app_logo = app_logo;
    }
}
