/*
 * Contract for the feedback screen's user actions: changing the rating, sending, going to the
 * store, or declining the store.
 */
package com.yandex.dalveto.androidapp.support.feedback;

interface FeedbackPresenter {
    void onRatingChanged(float rating);

    void onRefusedSendToPlay();

    void onSendClicked();

    void onSendToPlayClicked();
}
