/*
 * Creates a new FeedbackNotificationsChecker on each get, using the Context its provider yields.
 * create wraps that provider. Each checker opens its preferences through DalvetoSharedPreferences
 * in its constructor.
 */
package com.yandex.dalveto.androidapp.support.feedback;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackNotificationsChecker_Factory implements Factory<FeedbackNotificationsChecker> {
    private final Provider<Context> contextProvider;

    public FeedbackNotificationsChecker_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public FeedbackNotificationsChecker get() {
        return new FeedbackNotificationsChecker(contextProvider.get());
    }

    public static Factory<FeedbackNotificationsChecker> create(Provider<Context> contextProvider) {
        return new FeedbackNotificationsChecker_Factory(contextProvider);
    }
}
