/*
 * Builds a NextAssignmentRequestRouter by passing a component and an interactor to
 * NextAssignmentRequestBuilder.Module.router. The component supplies a provider that returns
 * itself and the cached interactor provider, then caches this factory's result with DoubleCheck.
 * Unwrapped, each get() builds a new router.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.next.assignment.request;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NextAssignmentRequestBuilder_Module_RouterFactory implements Factory<NextAssignmentRequestRouter> {
    private final Provider<NextAssignmentRequestBuilder.Component> componentProvider;

    private final Provider<NextAssignmentRequestInteractor> interactorProvider;

    public NextAssignmentRequestBuilder_Module_RouterFactory(
            Provider<NextAssignmentRequestBuilder.Component> componentProvider,
            Provider<NextAssignmentRequestInteractor> interactorProvider) {
        this.componentProvider = componentProvider;
        this.interactorProvider = interactorProvider;
    }

    public static NextAssignmentRequestBuilder_Module_RouterFactory create(
            Provider<NextAssignmentRequestBuilder.Component> componentProvider,
            Provider<NextAssignmentRequestInteractor> interactorProvider) {
        return new NextAssignmentRequestBuilder_Module_RouterFactory(componentProvider, interactorProvider);
    }

    /**
     * Reading the interactor provider here is what first creates the interactor and its presenter
     * when the router is requested.
     */
    @Override
    public NextAssignmentRequestRouter get() {
        return router(componentProvider.get(), interactorProvider.get());
    }

    /**
     * Throws a NullPointerException if the module method returns null.
     */
    public static NextAssignmentRequestRouter router(NextAssignmentRequestBuilder.Component component,
            NextAssignmentRequestInteractor interactor) {
        return Preconditions.checkNotNullFromProvides(NextAssignmentRequestBuilder.Module.router(component, interactor));
    }
}
