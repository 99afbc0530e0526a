/*
 * Callbacks the feedback screen sends to its presenter, from view attach with a source string,
 * through rating changes and clicks, to view destruction.
 */
package com.yandex.dalveto.androidapp.feedback.presentation;

public interface FeedbackPresenter {
    void onSendToPlayClicked();

    void onSendClicked();

    void onIndicatorClicked();

    void onRatingChanged(int rating);

    void onDialogCancelled();

    void onViewAttached(FeedbackView view, String source);

    void onViewDestroyed();
}
