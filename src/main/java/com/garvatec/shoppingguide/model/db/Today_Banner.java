package com.garvatec.shoppingguide.model.db;

import org.litepal.crud.DataSupport;

/**
 * Description : 今日更新-Banner
 */

public class Today_Banner extends DataSupport {
    // Filled from the server's answer; the new-arrivals header reads them as its own beans.
    private int type;
    private String url;
    private String image;
    private String ci;
    private String cn;
}
