package com.garvatec.shoppingguide.presenter.apresenter.contract;

/**
 * What the snap-up list screen asks of its presenter: load the first page (load, refresh or retry).
 */
public interface SnapUpGoodsListPresenter {
    void loadGoods(int requestSrc);
}
