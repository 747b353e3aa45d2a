/*
 * Carries the int settings close_after, content_source, img_width, img_height, switch_time and
 * emptyList, plus a long server_time. Each is exposed by a getter only.
 */
package com.garvatec.shoppingguide.model;

/**
 * How a group of ads or news flashes is shown.
 */
public class AdPopularizeInfoBean {

    private int close_after;
    /**
     * server_time is the only long field here, so narrowing it to int to compare with the other
     * fields could overflow.
     */
    private long server_time;
    private int content_source;
    private int img_width;
    private int img_height;
    private int switch_time;
    private int emptyList;

    public int getClose_after() {
        return close_after;
    }

    public long getServer_time() {
        return server_time;
    }

    public int getContent_source() {
        return content_source;
    }

    public int getImg_width() {
        return img_width;
    }

    public int getImg_height() {
        return img_height;
    }

    public int getSwitch_time() {
        return switch_time;
    }

    public int getEmptyList() {
        return emptyList;
    }
}
