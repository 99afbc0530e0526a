/*
 * Builds AppsFlyerInteractor instances for Dagger from four providers. The constructor or create()
 * stores the providers, and get() resolves each one and passes the results to newInstance, which
 * calls the AppsFlyerInteractor constructor.
 */
package com.yandex.dalveto.androidapp.utils;

import android.content.Context;

import com.yandex.dalveto.androidapp.deeplinks.DeepLinkEventsTrackerInteractor;
import com.yandex.dalveto.androidapp.resources.user.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new interactor; whether its dependencies are shared depends on what each
 * provider returns.
 */
public final class AppsFlyerInteractor_Factory implements Factory<AppsFlyerInteractor> {
    private final Provider<Context> contextProvider;

    private final Provider<UserManager> userManagerProvider;

    private final Provider<PendingLoggedInWorkerDeeplinkProcessor> pendingLoggedInDeeplinkProcessorProvider;

    private final Provider<DeepLinkEventsTrackerInteractor> deepLinkEventsTrackerInteractorProvider;

    /**
     * Providers are stored as given, with no null checks, and are resolved only when get() runs.
     */
    public AppsFlyerInteractor_Factory(
            final Provider<Context> contextProvider,
            final Provider<UserManager> userManagerProvider,
            final Provider<PendingLoggedInWorkerDeeplinkProcessor> pendingLoggedInDeeplinkProcessorProvider,
            final Provider<DeepLinkEventsTrackerInteractor> deepLinkEventsTrackerInteractorProvider) {
        this.contextProvider = contextProvider;
        this.userManagerProvider = userManagerProvider;
        this.pendingLoggedInDeeplinkProcessorProvider = pendingLoggedInDeeplinkProcessorProvider;
        this.deepLinkEventsTrackerInteractorProvider = deepLinkEventsTrackerInteractorProvider;
    }

    /**
     * Static equivalent of the constructor, taking the providers in the same order.
     */
    public static AppsFlyerInteractor_Factory create(
            final Provider<Context> contextProvider,
            final Provider<UserManager> userManagerProvider,
            final Provider<PendingLoggedInWorkerDeeplinkProcessor> pendingLoggedInDeeplinkProcessorProvider,
            final Provider<DeepLinkEventsTrackerInteractor> deepLinkEventsTrackerInteractorProvider) {
        return new AppsFlyerInteractor_Factory(contextProvider, userManagerProvider, pendingLoggedInDeeplinkProcessorProvider, deepLinkEventsTrackerInteractorProvider);
    }

    /**
     * Creates an interactor directly from already-resolved dependencies, bypassing the providers.
     * The argument order matches the AppsFlyerInteractor constructor: context, user manager,
     * pending deep link processor, then events tracker.
     */
    public static AppsFlyerInteractor newInstance(final Context context,
                                                  final UserManager userManager,
                                                  final PendingLoggedInWorkerDeeplinkProcessor pendingLoggedInDeeplinkProcessor,
                                                  final DeepLinkEventsTrackerInteractor deepLinkEventsTrackerInteractor) {
        return new AppsFlyerInteractor(context, userManager, pendingLoggedInDeeplinkProcessor, deepLinkEventsTrackerInteractor);
    }

    /**
     * Java evaluates arguments left to right, so the providers are called in field order, each
     * once per invocation.
     */
    @Override
    public AppsFlyerInteractor get() {
        return newInstance(contextProvider.get(), userManagerProvider.get(), pendingLoggedInDeeplinkProcessorProvider.get(), deepLinkEventsTrackerInteractorProvider.get());
    }
}
