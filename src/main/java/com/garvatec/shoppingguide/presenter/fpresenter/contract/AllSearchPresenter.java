/*
 * Declares adding, removing and clearing search history entries, each passed as a
 * Goods_Search_Hot_New record.
 */
package com.garvatec.shoppingguide.presenter.fpresenter.contract;

import com.garvatec.shoppingguide.model.db.Goods_Search_Hot_New;

public interface AllSearchPresenter {
    void onHistoryAdd(Goods_Search_Hot_New keyword);
    void onHistoryRemove(Goods_Search_Hot_New keyword);
    void onHistoryClear();
}
