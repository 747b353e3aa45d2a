package com.garvatec.shoppingguide.presenter.apresenter.contract;

/**
 * What the rush-buy screen asks of its presenter: load the rounds and show them as tabs.
 */
public interface RushBuyPresenterContract {
    void loadRounds();
}
