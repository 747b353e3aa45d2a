package com.garvatec.shoppingguide.presenter.apresenter.contract;

/**
 * What the single-screen goods search (GoodsSearchActivity) asks of its presenter.
 */
public interface GoodsSearchPresenterContract {
    void initView();

    void loadHotWords();

    void loadHotCategories();

    void loadHistory();

    void search(int fromType);

    void toggleSearchMode(boolean searchMode);

    void submitSearch();
}
