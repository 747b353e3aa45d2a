package com.garvatec.shoppingguide.model;

/**
 * A message from the server.
 */
public class Message {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
