package com.garvatec.shoppingguide.model.db;

import org.litepal.crud.DataSupport;

/**
 * Description : 今日更新-导航
 */

public class Today_Navigation extends DataSupport {
    // Filled from the server's answer; the new-arrivals header reads them as its own beans.
    private int type;
    private String url;
    private String title;
    private String name;
}
