/*
 * Declares the coupon search page's setup, its tag loading, the history reload and the keyword
 * handed over from the other tab, passed as a Goods_Search_Hot_New record.
 */
package com.garvatec.shoppingguide.presenter.fpresenter.contract;

import com.garvatec.shoppingguide.model.db.Goods_Search_Hot_New;

public interface DtkSearchPresenter {
    void loadData();
    void init();
    void loadSearchHistory();
    void setSearchData(Goods_Search_Hot_New word);
}
