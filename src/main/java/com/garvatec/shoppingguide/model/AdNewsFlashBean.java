/*
 * Holds one news-flash entry with a title, a flash text, a content string and an int content_type.
 * It has getters only and no setters.
 */
package com.garvatec.shoppingguide.model;

/**
 * A news-flash line.
 */
public class AdNewsFlashBean {

    private String flash_title;
    private String flash_content;
    private String content;
    private int content_type;

    public String getFlash_title() {
        return flash_title;
    }

    public String getFlash_content() {
        return flash_content;
    }

    public String getContent() {
        return content;
    }

    public int getContent_type() {
        return content_type;
    }
}
