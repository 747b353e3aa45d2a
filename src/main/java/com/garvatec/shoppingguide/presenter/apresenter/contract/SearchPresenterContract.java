package com.garvatec.shoppingguide.presenter.apresenter.contract;

/**
 * What the coupon search results screen asks of its presenter, in the order
 * GoodsSearchDtkActivity calls it; searchGoods takes the code of what started the search.
 */
public interface SearchPresenterContract {
    void init();

    void loadLocalHotWords();

    void loadCategories();

    void loadSearchHistory();

    void searchGoods(int fromType);
}
