/*
 * Holds one rush-buy item with read-only fields. Unlike the other goods beans, it carries
 * new_words, quan_num, a long start_time and an int tag.
 */
package com.garvatec.shoppingguide.model;

/**
 * A goods item of a rush-buy round.
 */
public class RushBuyGoodsBean {

    private String id;
    private String image;
    private String title;
    /**
     * price, coupon_value and sell_num stay Strings, as they do in GoodsNormalBean.
     */
    private String price;
    private String coupon_value;
    private String sell_num;
    private int huodong_type;
    private int is_video;
    private String new_words;
    private int quan_num;
    /**
     * start_time is a long here, while EveryRushGoodsBean and HalfFareDataBean keep start_time as
     * a String.
     */
    private long start_time;
    private int tag;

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

    public int getHuodong_type() {
        return huodong_type;
    }

    public int getIs_video() {
        return is_video;
    }

    public String getNew_words() {
        return new_words;
    }

    public int getQuan_num() {
        return quan_num;
    }

    public long getStart_time() {
        return start_time;
    }

    public int getTag() {
        return tag;
    }
}
