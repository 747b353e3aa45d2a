package com.garvatec.shoppingguide.model.db;

import org.litepal.crud.DataSupport;

import java.util.List;

/**
 * Description : 应用配置 (one row; read for the title logo). The filter choices come with it and are
 * stored apart, in the Filter_* tables.
 */

public class App_Config extends DataSupport {
    private String app_logo;
    private int search_all_switch;
    private long refresh_interval;
    private List<Filter_Price_Rang> price_range;
    private List<Filter_Goods_Source> goods_source;
    private List<Filter_Goods_Property> goods_property;

    public String getApp_logo() {
        return app_logo;
    }

    public void setApp_logo(String app_logo) {
        this.app_logo = app_logo;
    }

    public int getSearch_all_switch() {
        return search_all_switch;
    }

    public long getRefresh_interval() {
        return refresh_interval;
    }

    public List<Filter_Price_Rang> getPrice_range() {
        return price_range;
    }

    public List<Filter_Goods_Source> getGoods_source() {
        return goods_source;
    }

    public List<Filter_Goods_Property> getGoods_property() {
        return goods_property;
    }
}
