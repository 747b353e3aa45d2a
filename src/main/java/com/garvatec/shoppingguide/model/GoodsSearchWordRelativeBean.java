package com.garvatec.shoppingguide.model;

/**
 * A word suggested for the typed keyword.
 */
public class GoodsSearchWordRelativeBean {

    private String val;

    public String getVal() {
        return val;
    }
}
