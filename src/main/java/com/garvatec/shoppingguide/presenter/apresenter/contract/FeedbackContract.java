package com.garvatec.shoppingguide.presenter.apresenter.contract;

/**
 * What an email-and-text feedback screen asks of FeedbackPresenter.
 */
public interface FeedbackContract {
    void submitFeedback();

    void updateDetailLength();
}
