/*
 * One home category with its title, id and app picture, read from the server's classify list and
 * storable as a LitePal row; cid is a string, so ids are matched as text.
 */
package com.garvatec.shoppingguide.model.db;

import org.litepal.crud.DataSupport;

/**
 * Description : 今日更新-分类 (also the JSON element of the classify list)
 */

public class Today_Classify extends DataSupport {
    private String title;
    private String cid;
    private String app_pic;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getApp_pic() {
        return app_pic;
    }

    public void setApp_pic(String app_pic) {
        this.app_pic = app_pic;
    }
}
