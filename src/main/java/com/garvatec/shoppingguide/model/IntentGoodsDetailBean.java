/*
 * Bundles the goods fields that the detail and feedback screens need into one Serializable object,
 * with a getter and setter for each field. All nine fields are String or int, so default Java
 * serialization covers the whole object.
 */
package com.garvatec.shoppingguide.model;

import java.io.Serializable;

/**
 * The goods handed to the detail and feedback screens.
 */
public class IntentGoodsDetailBean implements Serializable {

    private String id;
    private String image;
    /**
     * goodsName holds the value that the list beans call title, while the other copied fields keep
     * the names the list beans use.
     */
    private String goodsName;
    private String price;
    private String coupon_value;
    private String sell_num;
    /**
     * origin matches the field of GoodsSearchAllBean, and it stays null when the sender never
     * calls setOrigin.
     */
    private String origin;
    /**
     * fromType and fromTag default to 0 and null when the sender does not set them.
     */
    private int fromType;
    private String fromTag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public void setCoupon_value(String coupon_value) {
        this.coupon_value = coupon_value;
    }

    public String getSell_num() {
        return sell_num;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public String getFromTag() {
        return fromTag;
    }

    public void setFromTag(String fromTag) {
        this.fromTag = fromTag;
    }
}
