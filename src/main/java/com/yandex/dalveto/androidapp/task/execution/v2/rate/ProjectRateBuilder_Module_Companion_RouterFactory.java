/*
 * Builds a ProjectRateRouter from a component provider and an interactor provider via
 * ProjectRateBuilder.Module.Companion.router. get() reads both providers and asks the module anew
 * on every call.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.rate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ProjectRateBuilder_Module_Companion_RouterFactory implements Factory<ProjectRateRouter> {
    private final Provider<ProjectRateBuilder.Component> componentProvider;

    private final Provider<ProjectRateInteractor> interactorProvider;

    public ProjectRateBuilder_Module_Companion_RouterFactory(
            Provider<ProjectRateBuilder.Component> componentProvider,
            Provider<ProjectRateInteractor> interactorProvider) {
        this.componentProvider = componentProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public ProjectRateRouter get() {
        // Reads the component before the interactor; reading the interactor may itself trigger
        // building the interactor and its presenter, depending on the provider given.
        return router(componentProvider.get(), interactorProvider.get());
    }

    public static ProjectRateBuilder_Module_Companion_RouterFactory create(
            Provider<ProjectRateBuilder.Component> componentProvider,
            Provider<ProjectRateInteractor> interactorProvider) {
        // Stores the providers without null checks.
        return new ProjectRateBuilder_Module_Companion_RouterFactory(componentProvider, interactorProvider);
    }

    /**
     * Static path taking ready instances. The result passes through Preconditions.checkNotNullFromProvides.
     */
    public static ProjectRateRouter router(ProjectRateBuilder.Component component,
            ProjectRateInteractor interactor) {
        // Shared by get(), so a null from the module fails the same way on both paths.
        return Preconditions.checkNotNullFromProvides(ProjectRateBuilder.Module.Companion.router(component, interactor));
    }
}
