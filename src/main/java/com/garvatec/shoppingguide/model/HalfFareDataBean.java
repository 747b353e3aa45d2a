/*
 * Holds one round: a title, a String start_time, a long server_time and its list of
 * HalfFareGoodsBean items. Only countTime has a setter.
 */
package com.garvatec.shoppingguide.model;

import java.util.List;

/**
 * A half-price round. countTime is worked out on the phone.
 */
public class HalfFareDataBean {

    private String title;
    private String start_time;
    private long server_time;
    /**
     * list stays null unless it is filled from outside, because it has no setter and no
     * initializer, so check it before iterating.
     */
    private List<HalfFareGoodsBean> list;
    private long countTime;

    public String getTitle() {
        return title;
    }

    public String getStart_time() {
        return start_time;
    }

    public long getServer_time() {
        return server_time;
    }

    public List<HalfFareGoodsBean> getList() {
        return list;
    }

    public long getCountTime() {
        return countTime;
    }

    public void setCountTime(long countTime) {
        this.countTime = countTime;
    }
}
