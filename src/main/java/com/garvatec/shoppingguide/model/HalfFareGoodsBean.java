package com.garvatec.shoppingguide.model;

/**
 * A goods item of a half-price round. itemStatus is set on the phone: 0 ended, 1 warm-up, 2 running.
 */
public class HalfFareGoodsBean {

    private String id;
    private int itemStatus;

    public String getId() {
        return id;
    }

    public int getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(int itemStatus) {
        this.itemStatus = itemStatus;
    }
}
