package com.garvatec.shoppingguide.model.response;

import com.garvatec.shoppingguide.model.RushBuyBannerBean;
import com.garvatec.shoppingguide.model.RushBuyGoodsBean;

import java.util.List;

/**
 * A rush-buy round: goods, banners, server time and whether it has started (1) or not (0).
 */
public class ResponseDataRushBuy {

    private List<RushBuyGoodsBean> list;
    private List<RushBuyBannerBean> banner;
    private long server_time;
    private int is_started;

    public List<RushBuyGoodsBean> getList() {
        return list;
    }

    public List<RushBuyBannerBean> getBanner() {
        return banner;
    }

    public long getServer_time() {
        return server_time;
    }

    public int getIs_started() {
        return is_started;
    }
}
