package com.garvatec.shoppingguide.aapush.bean;

/**
 * An MQTT payload: content holds the JSON text of a PushDataBean.
 */
public class PushBean {

    private String content;

    public String getContent() {
        return content;
    }
}
