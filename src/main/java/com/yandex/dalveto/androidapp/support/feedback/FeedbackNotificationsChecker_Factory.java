package com.yandex.dalveto.androidapp.support.feedback;

import android.content.Context;

import b.a.b_2;

import javax.a.a_2;

/**
 * Each get() builds a new checker from the provided Context. The checker keeps no state of its own
 * beyond its prefs object.
 */
public final class FeedbackNotificationsChecker_Factory implements b_2<FeedbackNotificationsChecker> {
    private final a_2<Context> contextProvider;

    public FeedbackNotificationsChecker_Factory(a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public FeedbackNotificationsChecker get() {
        return new FeedbackNotificationsChecker(contextProvider.get());
    }

    public static b_2<FeedbackNotificationsChecker> create(a_2<Context> contextProvider) {
        return new FeedbackNotificationsChecker_Factory(contextProvider);
    }
}
