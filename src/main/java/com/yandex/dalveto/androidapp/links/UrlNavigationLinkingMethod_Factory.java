package com.yandex.dalveto.androidapp.links;

import com.yandex.dalveto.androidapp.MainSmartRouter;
import com.yandex.dalveto.androidapp.deeplinks.DeepLinkEventsTrackerInteractor;
import com.yandex.dalveto.androidapp.resources.user.UserManager;

import sf.e_2;

import zg.a_2;

public final class UrlNavigationLinkingMethod_Factory implements e_2 {
    private final a_2 deepLinkEventsTrackerInteractorProvider;
    private final a_2 routerProvider;
    private final a_2 userManagerProvider;

    /**
     * The parameter order (router, user manager, tracker) differs from the field order. All three
     * share one type, so a mix-up compiles and only fails at the casts in get().
     */
    public UrlNavigationLinkingMethod_Factory(a_2 routerProvider, a_2 userManagerProvider, a_2 deepLinkEventsTrackerInteractorProvider) {
        this.routerProvider = routerProvider;
        this.userManagerProvider = userManagerProvider;
        this.deepLinkEventsTrackerInteractorProvider = deepLinkEventsTrackerInteractorProvider;
    }

    public static UrlNavigationLinkingMethod_Factory create(a_2 routerProvider, a_2 userManagerProvider, a_2 deepLinkEventsTrackerInteractorProvider) {
        return new UrlNavigationLinkingMethod_Factory(routerProvider, userManagerProvider, deepLinkEventsTrackerInteractorProvider);
    }

    public static UrlNavigationLinkingMethod newInstance(MainSmartRouter mainSmartRouter, UserManager userManager, DeepLinkEventsTrackerInteractor deepLinkEventsTrackerInteractor) {
        return new UrlNavigationLinkingMethod(mainSmartRouter, userManager, deepLinkEventsTrackerInteractor);
    }

    @Override
    public UrlNavigationLinkingMethod get() {
        // Builds a new UrlNavigationLinkingMethod on every call, fetching all three dependencies
        // each time.
        return newInstance((MainSmartRouter)this.routerProvider.get(), (UserManager)this.userManagerProvider.get(), (DeepLinkEventsTrackerInteractor)this.deepLinkEventsTrackerInteractorProvider.get());
    }
}
