/*
 * A price-range filter entry, a name and a value; having no setters, it is filled only by
 * reflection, such as LitePal loading a row.
 */
package com.garvatec.shoppingguide.model.db;

import org.litepal.crud.DataSupport;

/**
 * Description : 筛选-价格区间
 */

public class Filter_Price_Rang extends DataSupport {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
