/*
 * One start-page entry with a picture, a whole number of seconds and a link, storable as a LitePal
 * row; second is an int, so a fraction of a second cannot be kept.
 */
package com.garvatec.shoppingguide.model.db;

import org.litepal.crud.DataSupport;

/**
 * Description : 启动页
 */

public class Start_Page extends DataSupport {

    private String pic;
    private int second;
    private String url;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
