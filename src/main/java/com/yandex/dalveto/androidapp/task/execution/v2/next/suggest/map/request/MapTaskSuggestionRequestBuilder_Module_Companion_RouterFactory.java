/*
 * Creates the router through Module.Companion.router, passing it a component and an interactor
 * taken from two Providers. Each get() reads both providers again and builds a new result unless
 * the caller caches it. The static router method throws NullPointerException if the module returns
 * null.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.next.suggest.map.request;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MapTaskSuggestionRequestBuilder_Module_Companion_RouterFactory implements Factory {
    /**
     * The component provider comes first, matching the argument order of create and router.
     */
    private final Provider componentProvider;
    private final Provider interactorProvider;

    public MapTaskSuggestionRequestBuilder_Module_Companion_RouterFactory(Provider componentProvider, Provider interactorProvider) {
        this.componentProvider = componentProvider;
        this.interactorProvider = interactorProvider;
    }

    public static MapTaskSuggestionRequestBuilder_Module_Companion_RouterFactory create(Provider componentProvider, Provider interactorProvider) {
        return new MapTaskSuggestionRequestBuilder_Module_Companion_RouterFactory(componentProvider, interactorProvider);
    }

    public static MapTaskSuggestionRequestRouter router(MapTaskSuggestionRequestBuilder.Component component, MapTaskSuggestionRequestInteractor mapTaskSuggestionRequestInteractor) {
        return (MapTaskSuggestionRequestRouter) Preconditions.checkNotNullFromProvides(MapTaskSuggestionRequestBuilder.Module.Companion.router(component, mapTaskSuggestionRequestInteractor));
    }

    @Override
    public MapTaskSuggestionRequestRouter get() {
        // If the caller caches interactorProvider, every router built here shares one interactor.
        return router((MapTaskSuggestionRequestBuilder.Component) this.componentProvider.get(), (MapTaskSuggestionRequestInteractor) this.interactorProvider.get());
    }
}
