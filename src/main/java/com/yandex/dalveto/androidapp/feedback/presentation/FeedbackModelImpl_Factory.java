/*
 * Builds FeedbackModelImpl objects for Dagger from a FeedbackInteractor, an Android Context and an
 * AppInstallsInteractor, each obtained through a stored raw Provider. Every get() resolves all
 * three providers and passes them to newInstance, so each call builds a new model.
 */
package com.yandex.dalveto.androidapp.feedback.presentation;

import android.content.Context;

import com.yandex.dalveto.androidapp.feedback.domain.interactors.FeedbackInteractor;

import appinstalls.AppInstallsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackModelImpl_Factory implements Factory {
    private final Provider feedbackInteractorProvider;

    private final Provider contextProvider;

    /**
     * Despite its field name, this provider is cast to AppInstallsInteractor in get(); a provider
     * of any other type fails there.
     */
    private final Provider marketsInteractorProvider;

    public FeedbackModelImpl_Factory(Provider feedbackInteractorProvider,
                                     Provider contextProvider,
                                     Provider marketsInteractorProvider) {
        this.feedbackInteractorProvider = feedbackInteractorProvider;
        this.contextProvider = contextProvider;
        this.marketsInteractorProvider = marketsInteractorProvider;
    }

    @Override
    public FeedbackModelImpl get() {
        // Casts are required because the providers are raw; their order must match the
        // constructor: interactor, context, then app installs interactor.
        return newInstance((FeedbackInteractor) feedbackInteractorProvider.get(), (Context) contextProvider.get(), (AppInstallsInteractor) marketsInteractorProvider.get());
    }

    public static FeedbackModelImpl_Factory create(Provider feedbackInteractorProvider,
                                                   Provider contextProvider,
                                                   Provider marketsInteractorProvider) {
        return new FeedbackModelImpl_Factory(feedbackInteractorProvider, contextProvider, marketsInteractorProvider);
    }

    /**
     * Direct construction path with ready dependencies; get() goes through it as well.
     */
    public static FeedbackModelImpl newInstance(FeedbackInteractor feedbackInteractor, Context context,
                                                AppInstallsInteractor marketsInteractor) {
        return new FeedbackModelImpl(feedbackInteractor, context, marketsInteractor);
    }
}
