package com.garvatec.shoppingguide.model.response;

/**
 * The welcome text.
 */
public class ResponseToolsWelcome {

    private int status;
    private Welcome data;

    public static class Welcome {

        private String text;

        public String getText() {
            return text;
        }
    }

    public int getStatus() {
        return status;
    }

    public Welcome getData() {
        return data;
    }
}
