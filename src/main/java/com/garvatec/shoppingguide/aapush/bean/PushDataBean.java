package com.garvatec.shoppingguide.aapush.bean;

import java.io.Serializable;

/**
 * One push message: the notification's title and text and the page it opens.
 */
public class PushDataBean implements Serializable {

    private String title;
    private String content;
    private IntentDataBean intentBean;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public IntentDataBean getIntentBean() {
        return intentBean;
    }
}
