/*
 * Wraps the ad answer: status plus a data object holding shared display settings in info and the
 * ad entries in list. With no setters, fields are filled only by reflection; a missing data or
 * list stays null.
 */
package com.garvatec.shoppingguide.model.response;

import com.garvatec.shoppingguide.model.AdPopularizeInfoBean;
import com.garvatec.shoppingguide.model.AdPopularizeListBean;

import java.util.List;

/**
 * Ads with their display settings.
 */
public class ResponseAdPopularize {

    private int status;
    private AdPopularizeDataBean data;

    public static class AdPopularizeDataBean {

        private AdPopularizeInfoBean info;
        private List<AdPopularizeListBean> list;

        public AdPopularizeInfoBean getInfo() {
            return info;
        }

        public List<AdPopularizeListBean> getList() {
            return list;
        }
    }

    public int getStatus() {
        return status;
    }

    public AdPopularizeDataBean getData() {
        return data;
    }
}
