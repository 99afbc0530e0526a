/*
 * Produces an InfoRouter through the module's router method from the component, the view and the
 * interactor. ComponentImpl passes itself as the component, the builder's view, and its memoized
 * interactor provider, then caches the router with DoubleCheck. Resolving the interactor inside
 * get is what starts building the rest of the graph.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InfoBuilder_Module_RouterFactory implements Factory<InfoRouter> {
    private final Provider<InfoBuilder.Component> componentProvider;

    private final Provider<InfoView> viewProvider;

    private final Provider<InfoInteractor> interactorProvider;

    public InfoBuilder_Module_RouterFactory(Provider<InfoBuilder.Component> componentProvider,
                                            Provider<InfoView> viewProvider,
                                            Provider<InfoInteractor> interactorProvider) {

        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public InfoRouter get() {
        // The component and the view are ready-made instances. The interactor call, which comes
        // last, may build the presenter and hint controller on first use.
        return router(componentProvider.get(), viewProvider.get(), interactorProvider.get());
    }

    public static InfoBuilder_Module_RouterFactory create(
            Provider<InfoBuilder.Component> componentProvider,
            Provider<InfoView> viewProvider,
            Provider<InfoInteractor> interactorProvider) {
        return new InfoBuilder_Module_RouterFactory(componentProvider, viewProvider, interactorProvider);
    }

    public static InfoRouter router(InfoBuilder.Component component, InfoView view,
                                    InfoInteractor interactor) {
        // A null router from the module method throws NullPointerException, so getInfoRouter never
        // returns null.
        return Preconditions.checkNotNullFromProvides(InfoBuilder.Module.router(component, view, interactor));
    }
}
