/*
 * Supplies PendingLoggedInWorkerDeeplinkProcessor instances to Dagger from three providers: a
 * context, a UserManager and a deep-link events tracker. The constructor, or create(), stores the
 * providers. get() asks each provider for a value on every call and passes the values to
 * newInstance, which calls the processor's constructor in that fixed order.
 */
package com.yandex.dalveto.androidapp.utils;

import android.content.Context;

import com.yandex.dalveto.androidapp.deeplinks.DeepLinkEventsTrackerInteractor;
import com.yandex.dalveto.androidapp.resources.user.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PendingLoggedInWorkerDeeplinkProcessor_Factory implements Factory<PendingLoggedInWorkerDeeplinkProcessor> {
    /**
     * Each provider field is read only in get(), so no provider is touched until an instance is
     * requested.
     */
    private final Provider<Context> applicationContextProvider;

    private final Provider<UserManager> userManagerProvider;

    private final Provider<DeepLinkEventsTrackerInteractor> deepLinkEventsTrackerInteractorProvider;

    public PendingLoggedInWorkerDeeplinkProcessor_Factory(
            Provider<Context> applicationContextProvider,
            Provider<UserManager> userManagerProvider,
            Provider<DeepLinkEventsTrackerInteractor> deepLinkEventsTrackerInteractorProvider) {
        this.applicationContextProvider = applicationContextProvider;
        this.userManagerProvider = userManagerProvider;
        this.deepLinkEventsTrackerInteractorProvider = deepLinkEventsTrackerInteractorProvider;
    }

    @Override
    public PendingLoggedInWorkerDeeplinkProcessor get() {
        // Nothing is cached: each get() builds a new processor, and each provider decides whether
        // its own value is shared or fresh.
        return newInstance(
                applicationContextProvider.get(),
                userManagerProvider.get(),
                deepLinkEventsTrackerInteractorProvider.get()
        );
    }

    /**
     * Equivalent to calling the constructor with the same providers.
     */
    public static PendingLoggedInWorkerDeeplinkProcessor_Factory create(
            Provider<Context> applicationContextProvider,
            Provider<UserManager> userManagerProvider,
            Provider<DeepLinkEventsTrackerInteractor> deepLinkEventsTrackerInteractorProvider) {
        return new PendingLoggedInWorkerDeeplinkProcessor_Factory(
                applicationContextProvider,
                userManagerProvider,
                deepLinkEventsTrackerInteractorProvider
        );
    }

    /**
     * Lets callers build a processor from ready values without any providers.
     */
    public static PendingLoggedInWorkerDeeplinkProcessor newInstance(
            Context context,
            UserManager userManager,
            DeepLinkEventsTrackerInteractor deepLinkEventsTrackerInteractor) {
        return new PendingLoggedInWorkerDeeplinkProcessor(
                context,
                userManager,
                deepLinkEventsTrackerInteractor
        );
    }
}
