/*
 * Declares the whole-web search page's setup, the keyword handed over from the other tab and the
 * search of a chosen keyword, each keyword passed as a Goods_Search_Hot_New record.
 */
package com.garvatec.shoppingguide.presenter.fpresenter.contract;

import com.garvatec.shoppingguide.model.db.Goods_Search_Hot_New;

public interface AllSearchPresenter {
    void setHotSearch(Goods_Search_Hot_New keyword);
    void onHistoryClick(Goods_Search_Hot_New keyword);
    void init();
}
