/*
 * Declares the coupon search page's setup, its tag loading, the history reload, the stored keyword
 * and the search of a chosen keyword, each passed as a Goods_Search_Hot_New record.
 */
package com.garvatec.shoppingguide.presenter.fpresenter.contract;

import com.garvatec.shoppingguide.model.db.Goods_Search_Hot_New;

public interface DtkSearchPresenter {
    void loadData();
    void init();
    void loadSearchHistory();
    void setSearchData(Goods_Search_Hot_New word);
    void onSearchItemClick(Goods_Search_Hot_New word);
}
