/*
 * Wraps the notice line: status plus a Notice holding the notice text and its notice_id, which is
 * a string, so ids compare as text.
 */
package com.garvatec.shoppingguide.model.response;

/**
 * The notice line.
 */
public class ResponseToolsNotice {

    private int status;
    private Notice data;

    public static class Notice {

        private String notice;
        private String notice_id;

        public String getNotice() {
            return notice;
        }

        public String getNotice_id() {
            return notice_id;
        }
    }

    public int getStatus() {
        return status;
    }

    public Notice getData() {
        return data;
    }
}
