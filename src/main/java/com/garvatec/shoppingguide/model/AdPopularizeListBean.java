/*
 * Holds one ad as read: ad_id, title, the image url and height, a content string with its int
 * content_type, and an int open_type. There are no setters.
 */
package com.garvatec.shoppingguide.model;

/**
 * An ad.
 */
public class AdPopularizeListBean {

    private int ad_id;
    private String title;
    private String img_url;
    private int content_type;
    private String content;
    /**
     * Only the image height is carried per ad; img_width exists only on AdPopularizeInfoBean.
     */
    private int img_height;
    private int open_type;

    public int getAd_id() {
        return ad_id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg_url() {
        return img_url;
    }

    public int getContent_type() {
        return content_type;
    }

    public String getContent() {
        return content;
    }

    public int getImg_height() {
        return img_height;
    }

    public int getOpen_type() {
        return open_type;
    }
}
