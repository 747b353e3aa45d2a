package com.garvatec.shoppingguide.presenter.apresenter.contract;

/**
 * What a category goods list screen asks of CategoryGoodsPresenter.
 */
public interface CategoryGoodsContract {
    void initOrderByRecord();

    void initOrderByView();

    void loadData(int flag);
}
