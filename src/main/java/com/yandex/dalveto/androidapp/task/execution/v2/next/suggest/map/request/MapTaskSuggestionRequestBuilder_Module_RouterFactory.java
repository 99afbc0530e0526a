/*
 * Builds the router that the component caches by passing Module.router the component and the
 * interactor read from two Providers. In the component, one provider wraps the component itself
 * and the other returns the cached interactor, so the router is tied to that interactor. The
 * static router method rejects a null result with NullPointerException.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.next.suggest.map.request;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MapTaskSuggestionRequestBuilder_Module_RouterFactory implements Factory {
    private final Provider componentProvider;
    private final Provider interactorProvider;

    /**
     * Providers are stored without a check and are read only when get() runs.
     */
    public MapTaskSuggestionRequestBuilder_Module_RouterFactory(Provider componentProvider, Provider interactorProvider) {
        this.componentProvider = componentProvider;
        this.interactorProvider = interactorProvider;
    }

    public static MapTaskSuggestionRequestBuilder_Module_RouterFactory create(Provider componentProvider, Provider interactorProvider) {
        return new MapTaskSuggestionRequestBuilder_Module_RouterFactory(componentProvider, interactorProvider);
    }

    public static MapTaskSuggestionRequestRouter router(MapTaskSuggestionRequestBuilder.Component component, MapTaskSuggestionRequestInteractor mapTaskSuggestionRequestInteractor) {
        return (MapTaskSuggestionRequestRouter) Preconditions.checkNotNullFromProvides(MapTaskSuggestionRequestBuilder.Module.router(component, mapTaskSuggestionRequestInteractor));
    }

    @Override
    public MapTaskSuggestionRequestRouter get() {
        // Reads the component first and the interactor second; asking the interactor provider here
        // creates the interactor if it has not been built yet.
        return router((MapTaskSuggestionRequestBuilder.Component) this.componentProvider.get(), (MapTaskSuggestionRequestInteractor) this.interactorProvider.get());
    }
}
