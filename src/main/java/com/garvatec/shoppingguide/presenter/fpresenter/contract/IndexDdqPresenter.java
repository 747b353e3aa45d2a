/*
 * Declares loading the rush-buy rounds and selecting a round by its tab position and value.
 */
package com.garvatec.shoppingguide.presenter.fpresenter.contract;

public interface IndexDdqPresenter {
    void selectRound(int position,String round);
    void loadRounds();
}
