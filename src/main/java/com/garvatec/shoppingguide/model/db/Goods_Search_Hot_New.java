/*
 * One hot search word as it arrives in the server's hot-word list; it can be stored as a LitePal
 * row and, being Serializable, put into an Intent. Its getters and setters simply read and write
 * the fields, and nothing checks the codes or the link.
 */
package com.garvatec.shoppingguide.model.db;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

/**
 * Description : 热搜词 (also the JSON element of the hot word list; passed in Intents)
 */

public class Goods_Search_Hot_New extends DataSupport implements Serializable {
    /**
     * Name and describe are display text; url may be null when no link is sent.
     */
    private String name;
    private String describe;
    /**
     * act, type, column and assign are int codes that default to 0, so a missing key cannot be
     * told apart from a 0 that was sent.
     */
    private int act;
    private int type;
    private String url;
    private int column;
    private int assign;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getAct() {
        return act;
    }

    public void setAct(int act) {
        this.act = act;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getColumn() {
        return column;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public int getAssign() {
        return assign;
    }

    public void setAssign(int assign) {
        this.assign = assign;
    }
}
