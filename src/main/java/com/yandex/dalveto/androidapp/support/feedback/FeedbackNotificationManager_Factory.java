package com.yandex.dalveto.androidapp.support.feedback;

import android.content.Context;

import b.a.b_2;

import javax.a.a_2;

/**
 * Each get() reads both providers again and builds a new manager.
 */
public final class FeedbackNotificationManager_Factory implements b_2<FeedbackNotificationManager> {
    private final a_2<Context> contextProvider;
    private final a_2<FeedbackNotificationsChecker> feedbackNotificationsCheckerProvider;

    public FeedbackNotificationManager_Factory(a_2<Context> contextProvider, a_2<FeedbackNotificationsChecker> feedbackNotificationsCheckerProvider) {
        this.contextProvider = contextProvider;
        this.feedbackNotificationsCheckerProvider = feedbackNotificationsCheckerProvider;
    }

    @Override
    public FeedbackNotificationManager get() {
        return new FeedbackNotificationManager(contextProvider.get(), feedbackNotificationsCheckerProvider.get());
    }

    public static b_2<FeedbackNotificationManager> create(a_2<Context> contextProvider, a_2<FeedbackNotificationsChecker> feedbackNotificationsCheckerProvider) {
        return new FeedbackNotificationManager_Factory(contextProvider, feedbackNotificationsCheckerProvider);
    }

    /**
     * The public entry point for building a manager directly, since the constructor itself is
     * package-private.
     */
    public static FeedbackNotificationManager newFeedbackNotificationManager(Context context1, FeedbackNotificationsChecker feedbackNotificationsChecker) {
        return new FeedbackNotificationManager(context1, feedbackNotificationsChecker);
    }
}
