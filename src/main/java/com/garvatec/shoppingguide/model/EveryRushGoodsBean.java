/*
 * Holds one rush goods item, mostly as Strings plus a long server_time, and adds three fields for
 * state kept on the phone. Only countTime, countTag and rushRoundTag have setters. Every other
 * field has no setter or initializer, so it can only be filled by reflection, and a caller holding
 * this object can change just those three.
 */
package com.garvatec.shoppingguide.model;

/**
 * A goods item of the half-price rush. countTime, countTag and rushRoundTag are worked out on the phone.
 */
public class EveryRushGoodsBean {

    private String id;
    /**
     * start_time is a String while server_time is a long, so start_time must be parsed before the
     * two can be compared.
     */
    private String start_time;
    private String qiang_sort;
    private long server_time;
    private String name;
    private String pic_url;
    /**
     * Prices, the discount and the sold count are all Strings, so parse them before doing any
     * arithmetic.
     */
    private String sale_price;
    private String substract;
    private String yijuhua;
    private String item_sold_num;
    private String activity_type;
    private String hd_leixing;
    private long countTime;
    /**
     * countTag starts at 0 and rushRoundTag at null until their setters are called.
     */
    private int countTag;
    private String rushRoundTag;

    public String getId() {
        return id;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getQiang_sort() {
        return qiang_sort;
    }

    public long getServer_time() {
        return server_time;
    }

    public String getName() {
        return name;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getSale_price() {
        return sale_price;
    }

    public String getSubstract() {
        return substract;
    }

    public String getYijuhua() {
        return yijuhua;
    }

    public String getItem_sold_num() {
        return item_sold_num;
    }

    public String getActivity_type() {
        return activity_type;
    }

    public String getHd_leixing() {
        return hd_leixing;
    }

    public long getCountTime() {
        return countTime;
    }

    public void setCountTime(long countTime) {
        this.countTime = countTime;
    }

    public int getCountTag() {
        return countTag;
    }

    public void setCountTag(int countTag) {
        this.countTag = countTag;
    }

    public String getRushRoundTag() {
        return rushRoundTag;
    }

    public void setRushRoundTag(String rushRoundTag) {
        this.rushRoundTag = rushRoundTag;
    }
}
