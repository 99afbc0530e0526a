/*
 * Builds UrlNavigationLinkingMethod objects for Dagger from three providers: the main router, the
 * user manager and the deep-link events tracker. get resolves each provider and passes the values
 * to newInstance in router, user manager, tracker order, matching the constructor's parameter
 * order.
 */
package com.yandex.dalveto.androidapp.links;

import com.yandex.dalveto.androidapp.MainSmartRouter;
import com.yandex.dalveto.androidapp.deeplinks.DeepLinkEventsTrackerInteractor;
import com.yandex.dalveto.androidapp.resources.user.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UrlNavigationLinkingMethod_Factory implements Factory {
    /**
     * Fields are declared in a different order from the constructor parameters; the assignments in
     * the constructor, not declaration order, decide which provider feeds which argument.
     */
    private final Provider deepLinkEventsTrackerInteractorProvider;
    private final Provider routerProvider;
    private final Provider userManagerProvider;

    public UrlNavigationLinkingMethod_Factory(Provider routerProvider, Provider userManagerProvider, Provider deepLinkEventsTrackerInteractorProvider) {
        this.routerProvider = routerProvider;
        this.userManagerProvider = userManagerProvider;
        this.deepLinkEventsTrackerInteractorProvider = deepLinkEventsTrackerInteractorProvider;
    }

    public static UrlNavigationLinkingMethod_Factory create(Provider routerProvider, Provider userManagerProvider, Provider deepLinkEventsTrackerInteractorProvider) {
        return new UrlNavigationLinkingMethod_Factory(routerProvider, userManagerProvider, deepLinkEventsTrackerInteractorProvider);
    }

    public static UrlNavigationLinkingMethod newInstance(MainSmartRouter mainSmartRouter, UserManager userManager, DeepLinkEventsTrackerInteractor deepLinkEventsTrackerInteractor) {
        return new UrlNavigationLinkingMethod(mainSmartRouter, userManager, deepLinkEventsTrackerInteractor);
    }

    @Override
    public UrlNavigationLinkingMethod get() {
        // Because the providers are untyped, passing them to create in the wrong order compiles
        // but fails here with ClassCastException.
        return newInstance((MainSmartRouter)this.routerProvider.get(), (UserManager)this.userManagerProvider.get(), (DeepLinkEventsTrackerInteractor)this.deepLinkEventsTrackerInteractorProvider.get());
    }
}
