/*
 * Builds an InfoRouter from a component, a view and an interactor through the module companion's
 * router method. get resolves the three providers in that order, so an interactor provider that
 * builds lazily is triggered here. A null router from the companion method causes a
 * NullPointerException.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InfoBuilder_Module_Companion_RouterFactory implements Factory<InfoRouter> {
    private final Provider<InfoBuilder.Component> componentProvider;

    private final Provider<InfoView> viewProvider;

    private final Provider<InfoInteractor> interactorProvider;

    public InfoBuilder_Module_Companion_RouterFactory(Provider<InfoBuilder.Component> componentProvider,
                                                      Provider<InfoView> viewProvider,
                                                      Provider<InfoInteractor> interactorProvider) {

        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public InfoRouter get() {
        // A new router is produced on every call. When the same interactor provider is reused, the
        // resulting routers share that interactor only if the provider itself caches.
        return router(componentProvider.get(), viewProvider.get(), interactorProvider.get());
    }

    public static InfoBuilder_Module_Companion_RouterFactory create(
            Provider<InfoBuilder.Component> componentProvider,
            Provider<InfoView> viewProvider,
            Provider<InfoInteractor> interactorProvider) {
        return new InfoBuilder_Module_Companion_RouterFactory(componentProvider, viewProvider, interactorProvider);
    }

    /**
     * This static method builds a router from ready values and applies the same non-null check as
     * get.
     */
    public static InfoRouter router(InfoBuilder.Component component, InfoView view, InfoInteractor interactor) {
        return Preconditions.checkNotNullFromProvides(InfoBuilder.Module.Companion.router(component, view, interactor));
    }
}
