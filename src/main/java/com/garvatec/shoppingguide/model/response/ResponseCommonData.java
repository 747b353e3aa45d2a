/*
 * Wraps the half-price screen settings: status plus data holding a banner bean in price_half, an
 * int half_activity flag and a double_eleven bean.
 */
package com.garvatec.shoppingguide.model.response;

import com.garvatec.shoppingguide.model.CommonDoubleElevenBean;
import com.garvatec.shoppingguide.model.CommonEveryRushBannerBean;

/**
 * Settings of the half-price screen.
 */
public class ResponseCommonData {

    private int status;
    private CommonData data;

    public static class CommonData {

        private CommonEveryRushBannerBean price_half;
        /**
         * An int rather than a boolean; it reads 0 both when 0 is sent and when the key is
         * missing.
         */
        private int half_activity;
        private CommonDoubleElevenBean double_eleven;

        public CommonEveryRushBannerBean getPrice_half() {
            return price_half;
        }

        public int getHalf_activity() {
            return half_activity;
        }

        public CommonDoubleElevenBean getDouble_eleven() {
            return double_eleven;
        }
    }

    public int getStatus() {
        return status;
    }

    public CommonData getData() {
        return data;
    }
}
