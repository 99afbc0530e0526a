/*
 * Builds FeedbackRepositoryImpl objects for Dagger from a FeedbackPreferences supplied by a stored
 * Provider. The provider is queried again on each get(), so every call produces a new repository.
 */
package com.yandex.dalveto.androidapp.feedback.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackRepositoryImpl_Factory implements Factory {
    private final Provider preferencesProvider;

    public FeedbackRepositoryImpl_Factory(Provider preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public FeedbackRepositoryImpl get() {
        // The raw Provider returns Object, hence the cast; a provider of any other type fails here
        // with ClassCastException.
        return newInstance((FeedbackPreferences) preferencesProvider.get());
    }

    public static FeedbackRepositoryImpl_Factory create(Provider preferencesProvider) {
        return new FeedbackRepositoryImpl_Factory(preferencesProvider);
    }

    public static FeedbackRepositoryImpl newInstance(FeedbackPreferences preferences) {
        return new FeedbackRepositoryImpl(preferences);
    }
}
