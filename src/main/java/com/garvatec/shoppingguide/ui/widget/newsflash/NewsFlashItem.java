package com.garvatec.shoppingguide.ui.widget.newsflash;

/**
 * One line of a NewsFlashView: a short title tag and the text after it.
 */
public class NewsFlashItem {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
