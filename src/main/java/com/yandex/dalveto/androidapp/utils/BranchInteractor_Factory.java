/*
 * Builds BranchInteractor instances for Dagger from five providers. The constructor or create()
 * stores the providers, and get() resolves all five and hands them to newInstance, which calls the
 * BranchInteractor constructor.
 */
package com.yandex.dalveto.androidapp.utils;

import com.yandex.dalveto.androidapp.deeplinks.DeepLinkEventsTrackerInteractor;
import com.yandex.dalveto.androidapp.preferences.ReferralPreferences;
import com.yandex.dalveto.androidapp.resources.user.UserManager;

import dagger.internal.Factory;

import com.yandex.dalveto.androidapp.retention.RetentionTracker;

import javax.inject.Provider;

/**
 * Holds no state beyond its providers. Every get() yields a fresh interactor, and the providers
 * themselves decide whether dependencies are shared.
 */
public final class BranchInteractor_Factory implements Factory<BranchInteractor> {
    /**
     * Each field is a provider rather than an instance, so resolution is deferred to every get()
     * call.
     */
    private final Provider<ReferralPreferences> referralPreferencesProvider;

    private final Provider<RetentionTracker> retentionTrackerProvider;

    private final Provider<PendingLoggedInWorkerDeeplinkProcessor> pendingLoggedInDeeplinkProcessorProvider;

    private final Provider<UserManager> userManagerProvider;

    private final Provider<DeepLinkEventsTrackerInteractor> deepLinkEventsTrackerInteractorProvider;

    /**
     * Providers are stored as given, with no null checks, and none is called until get().
     */
    public BranchInteractor_Factory(
            final Provider<ReferralPreferences> referralPreferencesProvider,
            final Provider<RetentionTracker> retentionTrackerProvider,
            final Provider<PendingLoggedInWorkerDeeplinkProcessor> pendingLoggedInDeeplinkProcessorProvider,
            final Provider<UserManager> userManagerProvider,
            final Provider<DeepLinkEventsTrackerInteractor> deepLinkEventsTrackerInteractorProvider) {
        this.referralPreferencesProvider = referralPreferencesProvider;
        this.retentionTrackerProvider = retentionTrackerProvider;
        this.pendingLoggedInDeeplinkProcessorProvider = pendingLoggedInDeeplinkProcessorProvider;
        this.userManagerProvider = userManagerProvider;
        this.deepLinkEventsTrackerInteractorProvider = deepLinkEventsTrackerInteractorProvider;
    }

    /**
     * Static equivalent of the constructor, with the same parameter order.
     */
    public static BranchInteractor_Factory create(
            final Provider<ReferralPreferences> referralPreferencesProvider,
            final Provider<RetentionTracker> retentionTrackerProvider,
            final Provider<PendingLoggedInWorkerDeeplinkProcessor> pendingLoggedInDeeplinkProcessorProvider,
            final Provider<UserManager> userManagerProvider,
            final Provider<DeepLinkEventsTrackerInteractor> deepLinkEventsTrackerInteractorProvider) {
        return new BranchInteractor_Factory(referralPreferencesProvider, retentionTrackerProvider, pendingLoggedInDeeplinkProcessorProvider, userManagerProvider, deepLinkEventsTrackerInteractorProvider);
    }

    /**
     * Constructs an interactor directly from resolved dependencies. The order is referral
     * preferences, retention tracker, pending deep link processor, user manager, then events
     * tracker, which is the order the BranchInteractor constructor receives them.
     */
    public static BranchInteractor newInstance(final ReferralPreferences referralPreferences,
                                               final RetentionTracker retentionTracker,
                                               final PendingLoggedInWorkerDeeplinkProcessor pendingLoggedInDeeplinkProcessor,
                                               final UserManager userManager,
                                               final DeepLinkEventsTrackerInteractor deepLinkEventsTrackerInteractor) {
        return new BranchInteractor(referralPreferences, retentionTracker, pendingLoggedInDeeplinkProcessor, userManager, deepLinkEventsTrackerInteractor);
    }

    /**
     * Arguments are evaluated left to right, so the providers are called in field order, each once
     * per call. A provider that throws aborts construction before the BranchInteractor constructor
     * runs.
     */
    @Override
    public BranchInteractor get() {
        return newInstance(referralPreferencesProvider.get(), retentionTrackerProvider.get(), pendingLoggedInDeeplinkProcessorProvider.get(), userManagerProvider.get(), deepLinkEventsTrackerInteractorProvider.get());
    }
}
