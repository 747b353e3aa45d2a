/*
 * Holds one goods list item, mostly as Strings, with int fields is_new, is_video, huodong_type and
 * overdue. Every field is read-only through getters.
 */
package com.garvatec.shoppingguide.model;

/**
 * A goods item of the goods lists.
 */
public class GoodsNormalBean {

    private String id;
    private String image;
    private String title;
    /**
     * price, coupon_value and sell_num are Strings, so a caller must parse them before comparing
     * or adding the numbers.
     */
    private String price;
    private String coupon_value;
    private String sell_num;
    private String price_tag;
    private int is_new;
    private int is_video;
    private String goods_tag_icon;
    private int huodong_type;
    /**
     * ci and cn also appear on TodayNewBannerBean, with the same names and the String type.
     */
    private String ci;
    private String cn;
    /**
     * overdue is an int like the other flags, and it reads 0 when it is never filled.
     */
    private int overdue;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public String getSell_num() {
        return sell_num;
    }

    public String getPrice_tag() {
        return price_tag;
    }

    public int getIs_new() {
        return is_new;
    }

    public int getIs_video() {
        return is_video;
    }

    public String getGoods_tag_icon() {
        return goods_tag_icon;
    }

    public int getHuodong_type() {
        return huodong_type;
    }

    public String getCi() {
        return ci;
    }

    public String getCn() {
        return cn;
    }

    public int getOverdue() {
        return overdue;
    }
}
