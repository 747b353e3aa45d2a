/*
 * Records one browsed goods item for the local footprint history, stored by LitePal as a row
 * because the class extends DataSupport. Each column has a plain getter and setter, and no value
 * is checked or converted, so prices and counts stay exactly the strings that were given.
 */
package com.garvatec.shoppingguide.model.db;

import org.litepal.crud.DataSupport;

/**
 * Description : 足迹: a browsed goods
 */

public class Foot_Goods_Local extends DataSupport {
    /**
     * Kept as a string, so ids match by text: "007" and "7" are different items.
     */
    private String goods_id;
    private String pic;
    private String title;
    /**
     * Coupon value, price and sell count are strings, so sorting them as text puts "10" before
     * "9"; parse them before comparing.
     */
    private String coupon_value;
    private String price;
    private String sell_num;
    /**
     * A long time stamp whose unit is whatever the caller passes; ordering the history by it needs
     * one unit throughout.
     */
    private long browsing_time;
    /**
     * These three flags are ints, not booleans, and stay 0 when never set.
     */
    private int is_new;
    private int overdue;
    private int is_video;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public void setCoupon_value(String coupon_value) {
        this.coupon_value = coupon_value;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSell_num() {
        return sell_num;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }

    public long getBrowsing_time() {
        return browsing_time;
    }

    public void setBrowsing_time(long browsing_time) {
        this.browsing_time = browsing_time;
    }

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public int getOverdue() {
        return overdue;
    }

    public void setOverdue(int overdue) {
        this.overdue = overdue;
    }

    public int getIs_video() {
        return is_video;
    }

    public void setIs_video(int is_video) {
        this.is_video = is_video;
    }
}
