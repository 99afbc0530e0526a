/*
 * Builds a NextAssignmentRequestRouter from a component and an interactor by calling the router
 * method of NextAssignmentRequestBuilder.Module.Companion. get() reads both providers and creates
 * a router on every call; the static router() accepts the two values directly.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.next.assignment.request;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NextAssignmentRequestBuilder_Module_Companion_RouterFactory implements Factory<NextAssignmentRequestRouter> {
    private final Provider<NextAssignmentRequestBuilder.Component> componentProvider;

    private final Provider<NextAssignmentRequestInteractor> interactorProvider;

    public NextAssignmentRequestBuilder_Module_Companion_RouterFactory(
            Provider<NextAssignmentRequestBuilder.Component> componentProvider,
            Provider<NextAssignmentRequestInteractor> interactorProvider) {
        this.componentProvider = componentProvider;
        this.interactorProvider = interactorProvider;
    }

    public static NextAssignmentRequestBuilder_Module_Companion_RouterFactory create(
            Provider<NextAssignmentRequestBuilder.Component> componentProvider,
            Provider<NextAssignmentRequestInteractor> interactorProvider) {
        return new NextAssignmentRequestBuilder_Module_Companion_RouterFactory(componentProvider, interactorProvider);
    }

    /**
     * The component provider is read before the interactor provider. Neither result is kept, so
     * repeated calls give separate routers unless the providers themselves cache.
     */
    @Override
    public NextAssignmentRequestRouter get() {
        return router(
                componentProvider.get(), interactorProvider.get());
    }

    /**
     * A null from the module method is turned into a NullPointerException here.
     */
    public static NextAssignmentRequestRouter router(NextAssignmentRequestBuilder.Component component,
            NextAssignmentRequestInteractor interactor) {
        return Preconditions.checkNotNullFromProvides(NextAssignmentRequestBuilder.Module.Companion.router(component, interactor));
    }
}
