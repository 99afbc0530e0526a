package com.yandex.dalveto.androidapp.support.feedback;

import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;

import io.b.b_2;
import io.b.d.g_2;
import io.b.i.a_2;

public class FeedbackModel {

    FeedbackApiRequests feedbackApiRequests;

    FeedbackNotificationsChecker feedbackNotificationsChecker;

    private float rating;

    /**
     * Injection must come first, because setOpened uses the injected checker. The opening is
     * recorded as soon as the model is built.
     */
    public FeedbackModel(WorkerComponent workerComponent) {
        workerComponent.inject(this);
        feedbackNotificationsChecker.setOpened();
    }

    /**
     * The stars sent are the last rating given to sendRatingToMetrica, rounded; 0 if none was
     * given yet.
     */
    public b_2 collectFeedback(final Feedback feedback) {
        return feedbackApiRequests.sendRx(feedback, Math.round(rating))
                .b((g_2<Throwable>) throwable -> FeedbackMetrica.reportFeedback(feedback.getDisappointments(), feedback.getUserFeedback()));
    }

    public b_2 sendPlayOpenedToMetrica() {
        return b_2.a(() -> {
                    FeedbackMetrica.reportFeedbackConversion("went_to_store");
                }
        ).b(() -> {
            feedbackNotificationsChecker.setPlayOpened();
        }).b(a_2.b());
    }

    public b_2 sendRatingToMetrica(float rate) {
        // Stored at call time, not on subscription, so collectFeedback sees it even if the
        // returned result is never subscribed.
        rating = rate;
        return b_2.a(() ->
                FeedbackMetrica.reportFeedback(rate)
        ).b(() -> {
            feedbackNotificationsChecker.setStarsChosen(Math.round(rate));
        }).b(a_2.b());
    }
}
