package com.garvatec.shoppingguide.presenter.apresenter.contract;

/**
 * What the whole-web search results screen asks of its presenter; searchAll takes the code of what
 * started the search.
 */
public interface GoodsSearchPresenter {
    void init();

    void searchAll(int fromType);
}
