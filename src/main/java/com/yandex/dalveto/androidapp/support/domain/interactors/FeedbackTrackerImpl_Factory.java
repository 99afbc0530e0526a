/*
 * Supplies FeedbackTrackerImpl to Dagger from a single FiscalInteractor provider: get resolves the
 * provider and forwards the value to newInstance, which calls the constructor, and create is the
 * static way to build this factory.
 */
package com.yandex.dalveto.androidapp.support.domain.interactors;

import com.yandex.dalveto.androidapp.fiscal.domain.interactors.FiscalInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackTrackerImpl_Factory implements Factory<FeedbackTrackerImpl> {
    private final Provider<FiscalInteractor> fiscalInteractorProvider;

    public FeedbackTrackerImpl_Factory(Provider<FiscalInteractor> fiscalInteractorProvider) {
        this.fiscalInteractorProvider = fiscalInteractorProvider;
    }

    public static FeedbackTrackerImpl_Factory create(Provider<FiscalInteractor> fiscalInteractorProvider) {
        return new FeedbackTrackerImpl_Factory(fiscalInteractorProvider);
    }

    public static FeedbackTrackerImpl newInstance(FiscalInteractor fiscalInteractor) {
        return new FeedbackTrackerImpl(fiscalInteractor);
    }

    @Override
    public FeedbackTrackerImpl get() {
        // newInstance always constructs, so every get() returns a new tracker even when the
        // provider hands back the same FiscalInteractor.
        return newInstance(fiscalInteractorProvider.get());
    }
}
