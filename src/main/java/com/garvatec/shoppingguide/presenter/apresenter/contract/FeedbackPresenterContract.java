package com.garvatec.shoppingguide.presenter.apresenter.contract;

/**
 * What the feedback screen asks of FeedbackPresenter2.
 */
public interface FeedbackPresenterContract {
    void init();

    void submitFeedback();

    void updateDetailLength();
}
