/*
 * Supplies FeedbackNotificationManager instances for dagger. Each get call pulls a Context and a
 * FeedbackNotificationsChecker from the providers and constructs a new manager, so nothing is
 * cached here. create wraps two providers into a factory, and newFeedbackNotificationManager
 * builds a manager directly from ready values.
 */
package com.yandex.dalveto.androidapp.support.feedback;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackNotificationManager_Factory implements Factory<FeedbackNotificationManager> {
    private final Provider<Context> contextProvider;
    private final Provider<FeedbackNotificationsChecker> feedbackNotificationsCheckerProvider;

    public FeedbackNotificationManager_Factory(Provider<Context> contextProvider, Provider<FeedbackNotificationsChecker> feedbackNotificationsCheckerProvider) {
        this.contextProvider = contextProvider;
        this.feedbackNotificationsCheckerProvider = feedbackNotificationsCheckerProvider;
    }

    @Override
    public FeedbackNotificationManager get() {
        // The providers are read on every get, not when the factory is built, so the providers'
        // own scoping decides whether the checker instance is shared.
        return new FeedbackNotificationManager(contextProvider.get(), feedbackNotificationsCheckerProvider.get());
    }

    public static Factory<FeedbackNotificationManager> create(Provider<Context> contextProvider, Provider<FeedbackNotificationsChecker> feedbackNotificationsCheckerProvider) {
        return new FeedbackNotificationManager_Factory(contextProvider, feedbackNotificationsCheckerProvider);
    }

    public static FeedbackNotificationManager newFeedbackNotificationManager(Context context1, FeedbackNotificationsChecker feedbackNotificationsChecker) {
        return new FeedbackNotificationManager(context1, feedbackNotificationsChecker);
    }
}
