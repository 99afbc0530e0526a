/*
 * Builds a SubmitTaskRouter by passing the submit-task component and interactor to the module
 * companion's router method. Both providers are resolved on every get(), and this class caches
 * nothing itself.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.submit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SubmitTaskBuilder_Module_Companion_RouterFactory implements Factory<SubmitTaskRouter> {
    private final Provider<SubmitTaskBuilder.Component> componentProvider;

    private final Provider<SubmitTaskInteractor> interactorProvider;

    public SubmitTaskBuilder_Module_Companion_RouterFactory(
            Provider<SubmitTaskBuilder.Component> componentProvider,
            Provider<SubmitTaskInteractor> interactorProvider) {
        this.componentProvider = componentProvider;
        this.interactorProvider = interactorProvider;
    }

    public static SubmitTaskBuilder_Module_Companion_RouterFactory create(
            Provider<SubmitTaskBuilder.Component> componentProvider,
            Provider<SubmitTaskInteractor> interactorProvider) {
        return new SubmitTaskBuilder_Module_Companion_RouterFactory(componentProvider, interactorProvider);
    }

    public static SubmitTaskRouter router(SubmitTaskBuilder.Component component,
            SubmitTaskInteractor interactor) {
        // A null router from the companion method is rejected with NullPointerException.
        return Preconditions.checkNotNullFromProvides(SubmitTaskBuilder.Module.Companion.router(component, interactor));
    }

    @Override
    public SubmitTaskRouter get() {
        // The component is resolved before the interactor. If the interactor provider builds its
        // own dependencies, that work happens here on the router's first request.
        return router(componentProvider.get(), interactorProvider.get());
    }
}
