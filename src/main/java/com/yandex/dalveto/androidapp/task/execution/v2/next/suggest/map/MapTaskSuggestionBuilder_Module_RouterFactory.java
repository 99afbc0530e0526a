/*
 * Builds the MapTaskSuggestionRouter from a component provider and an interactor provider by
 * calling MapTaskSuggestionBuilder.Module.router. In the component, the first provider returns the
 * component itself and the second is the DoubleCheck interactor. This factory is also wrapped in
 * DoubleCheck, so the router is made once and gets the shared interactor.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.next.suggest.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MapTaskSuggestionBuilder_Module_RouterFactory implements Factory<MapTaskSuggestionRouter> {
    private final Provider<MapTaskSuggestionBuilder.Component> componentProvider;
    private final Provider<MapTaskSuggestionInteractor> interactorProvider;

    public MapTaskSuggestionBuilder_Module_RouterFactory(Provider<MapTaskSuggestionBuilder.Component> componentProvider,
                                                         Provider<MapTaskSuggestionInteractor> interactorProvider) {
        this.componentProvider = componentProvider;
        this.interactorProvider = interactorProvider;
    }

    /**
     * Resolving the interactor provider here triggers interactor and presenter creation when the
     * router is the first thing requested from the component.
     */
    @Override
    public MapTaskSuggestionRouter get() {
        return router(componentProvider.get(), interactorProvider.get());
    }

    public static MapTaskSuggestionBuilder_Module_RouterFactory create(Provider<MapTaskSuggestionBuilder.Component> componentProvider,
                                                                       Provider<MapTaskSuggestionInteractor> interactorProvider) {
        return new MapTaskSuggestionBuilder_Module_RouterFactory(componentProvider, interactorProvider);
    }

    /**
     * Builds the router directly from values, returning the module result after Preconditions.checkNotNullFromProvides.
     */
    public static MapTaskSuggestionRouter router(MapTaskSuggestionBuilder.Component component,
                                                 MapTaskSuggestionInteractor interactor) {
        // A null module result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(MapTaskSuggestionBuilder.Module.router(component, interactor));
    }
}
