/*
 * Wraps the news-flash answer: status plus a data object holding shared display settings in info
 * and the flash items in list. With no setters, fields are filled only by reflection; a missing
 * data or list stays null.
 */
package com.garvatec.shoppingguide.model.response;

import com.garvatec.shoppingguide.model.AdNewsFlashBean;
import com.garvatec.shoppingguide.model.AdPopularizeInfoBean;

import java.util.List;

/**
 * News flashes with their display settings.
 */
public class ResponseAdNewsFlash {

    private int status;
    private AdNewsFlashDataBean data;

    public static class AdNewsFlashDataBean {

        private AdPopularizeInfoBean info;
        private List<AdNewsFlashBean> list;

        public AdPopularizeInfoBean getInfo() {
            return info;
        }

        public List<AdNewsFlashBean> getList() {
            return list;
        }
    }

    public int getStatus() {
        return status;
    }

    public AdNewsFlashDataBean getData() {
        return data;
    }
}
