/*
 * Wraps a message answer: status and a list of Message beans; five ApiService calls share this
 * shape.
 */
package com.garvatec.shoppingguide.model.response;

import com.garvatec.shoppingguide.model.Message;

import java.util.List;

/**
 * Messages from the server.
 */
public class ResponseMessage {

    private int status;
    private List<Message> data;

    public int getStatus() {
        return status;
    }

    public List<Message> getData() {
        return data;
    }
}
