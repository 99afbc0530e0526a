/*
 * Keeps the last rating and links the feedback screen's actions to the API and the tracker.
 * Construction injects the dependencies and marks the feedback screen as opened through the
 * checker. sendRatingToMetrica has to run before collectFeedback, because the request sends the
 * stored rating.
 */
package com.yandex.dalveto.androidapp.support.feedback;

import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;

import io.reactivex.Completable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class FeedbackModel {

    FeedbackApiRequests feedbackApiRequests;

    FeedbackNotificationsChecker feedbackNotificationsChecker;

    /**
     * Stays 0 until sendRatingToMetrica stores a value. It is rounded to whole stars when sent.
     */
    private float rating;

    public FeedbackModel(WorkerComponent workerComponent) {
        workerComponent.inject(this);
        feedbackNotificationsChecker.setOpened();
    }

    /**
     * doOnEvent runs on both completion and error, so the tracker events are reported even when
     * the request fails.
     */
    public Completable collectFeedback(final Feedback feedback) {
        return feedbackApiRequests.sendRx(feedback, Math.round(rating))
                .doOnEvent((Consumer<Throwable>) throwable -> FeedbackMetrica.reportFeedback(feedback.getDisappointments(), feedback.getUserFeedback()));
    }

    public Completable sendPlayOpenedToMetrica() {
        return Completable.fromAction(() -> {
                    FeedbackMetrica.reportFeedbackConversion("went_to_store");
                }
        ).doOnComplete(() -> {
            feedbackNotificationsChecker.setPlayOpened();
        }).subscribeOn(Schedulers.io());
    }

    /**
     * The rating is stored at call time, before any subscription. The star count is passed to the
     * checker only after the tracker action completes, on the io scheduler.
     */
    public Completable sendRatingToMetrica(float rate) {
        rating = rate;
        return Completable.fromAction(() ->
                FeedbackMetrica.reportFeedback(rate)
        ).doOnComplete(() -> {
            feedbackNotificationsChecker.setStarsChosen(Math.round(rate));
        }).subscribeOn(Schedulers.io());
    }
}
