package com.garvatec.shoppingguide.aapush.bean;

import java.io.Serializable;

/**
 * Where a push leads on the home screen: type 3 picks the tab named by url, type 6 opens the
 * Today category whose cid is url.
 */
public class IntentDataBean implements Serializable {

    private int type;
    private String url;

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
