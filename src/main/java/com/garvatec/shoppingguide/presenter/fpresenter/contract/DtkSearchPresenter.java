/*
 * Declares load, empty, refresh and selection callbacks for hot search words, with each word
 * passed as a Goods_Search_Hot_New record.
 */
package com.garvatec.shoppingguide.presenter.fpresenter.contract;

import com.garvatec.shoppingguide.model.db.Goods_Search_Hot_New;

public interface DtkSearchPresenter {
    void onHotLoad();
    void onHotEmpty();
    void onHotRefresh();
    void onHotSelected(Goods_Search_Hot_New word);
}
