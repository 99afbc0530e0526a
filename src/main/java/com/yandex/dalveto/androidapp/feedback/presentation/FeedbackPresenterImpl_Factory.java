/*
 * Builds FeedbackPresenterImpl objects for Dagger from a FeedbackModel and a Context, each taken
 * from a stored raw Provider. Every get() resolves both providers again, so each call produces a
 * new presenter.
 */
package com.yandex.dalveto.androidapp.feedback.presentation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackPresenterImpl_Factory implements Factory {
    private final Provider modelProvider;

    private final Provider contextProvider;

    public FeedbackPresenterImpl_Factory(Provider modelProvider,
                                         Provider contextProvider) {
        this.modelProvider = modelProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public FeedbackPresenterImpl get() {
        // The casts are needed for the raw providers; the model must come first and the context
        // second.
        return newInstance((FeedbackModel) modelProvider.get(), (Context) contextProvider.get());
    }

    public static FeedbackPresenterImpl_Factory create(Provider modelProvider,
                                                       Provider contextProvider) {
        return new FeedbackPresenterImpl_Factory(modelProvider, contextProvider);
    }

    public static FeedbackPresenterImpl newInstance(FeedbackModel model, Context context) {
        return new FeedbackPresenterImpl(model, context);
    }
}
