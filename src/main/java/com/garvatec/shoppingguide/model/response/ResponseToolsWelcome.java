/*
 * Wraps the welcome answer: status plus a Welcome holding the text and the overlay picture string,
 * either null when absent.
 */
package com.garvatec.shoppingguide.model.response;

/**
 * The welcome text and the welcome overlay's picture.
 */
public class ResponseToolsWelcome {

    private int status;
    private Welcome data;

    public static class Welcome {

        private String text;
        private String pic;

        public String getText() {
            return text;
        }

        public String getPic() {
            return pic;
        }
    }

    public int getStatus() {
        return status;
    }

    public Welcome getData() {
        return data;
    }
}
