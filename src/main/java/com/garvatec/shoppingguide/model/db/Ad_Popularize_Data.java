/*
 * Stores one ad as a LitePal row. Extending DataSupport makes each field a column and gives the
 * object its save and delete calls. Its fields repeat those of AdPopularizeListBean and add
 * ad_type, show_time and server_time. Each field has a getter and a setter, so a stored row can be
 * built field by field.
 */
package com.garvatec.shoppingguide.model.db;

import org.litepal.crud.DataSupport;

/**
 * Description : 推广广告 (ad_type 90002 home float ad, 90003 news header ads)
 */

public class Ad_Popularize_Data extends DataSupport {
    private int ad_id;
    private String title;
    private String img_url;
    private int content_type;
    private String content;
    private int img_height;
    private int open_type;
    /**
     * ad_type, show_time and server_time have no counterpart on AdPopularizeListBean; server_time
     * also appears on AdPopularizeInfoBean as a long.
     */
    private int ad_type;
    /**
     * Renaming or retyping a field changes the column that LitePal maps it to, so rows already
     * stored no longer line up with the class.
     */
    private int show_time;
    private long server_time;

    public int getAd_id() {
        return ad_id;
    }

    public void setAd_id(int ad_id) {
        this.ad_id = ad_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public int getContent_type() {
        return content_type;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getImg_height() {
        return img_height;
    }

    public void setImg_height(int img_height) {
        this.img_height = img_height;
    }

    public int getOpen_type() {
        return open_type;
    }

    public void setOpen_type(int open_type) {
        this.open_type = open_type;
    }

    public int getAd_type() {
        return ad_type;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    public int getShow_time() {
        return show_time;
    }

    public void setShow_time(int show_time) {
        this.show_time = show_time;
    }

    public long getServer_time() {
        return server_time;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }
}
