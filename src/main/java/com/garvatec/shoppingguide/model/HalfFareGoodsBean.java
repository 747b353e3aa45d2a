package com.garvatec.shoppingguide.model;

/**
 * A goods item of a half-price round. itemStatus is set on the phone: 0 ended, 1 warm-up, 2 running.
 */
public class HalfFareGoodsBean {

    private String id;
    private String name;
    private String pic_url;
    private String sale_price;
    private int itemStatus;

    public String getId() {
        return id;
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

    public int getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(int itemStatus) {
        this.itemStatus = itemStatus;
    }
}
