/*
 * Builds a ProjectRateRouter by passing a component and an interactor to
 * ProjectRateBuilder.Module.router. The component wraps it in DoubleCheck, so it runs once per
 * component, on the first router request.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.rate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ProjectRateBuilder_Module_RouterFactory implements Factory<ProjectRateRouter> {
    private final Provider<ProjectRateBuilder.Component> componentProvider;

    private final Provider<ProjectRateInteractor> interactorProvider;

    public ProjectRateBuilder_Module_RouterFactory(
            Provider<ProjectRateBuilder.Component> componentProvider,
            Provider<ProjectRateInteractor> interactorProvider) {
        this.componentProvider = componentProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public ProjectRateRouter get() {
        // Reading interactorProvider here is what first builds the interactor and presenter inside
        // the component.
        return router(componentProvider.get(), interactorProvider.get());
    }

    public static ProjectRateBuilder_Module_RouterFactory create(
            Provider<ProjectRateBuilder.Component> componentProvider,
            Provider<ProjectRateInteractor> interactorProvider) {
        // Receives the component's own InstanceFactory and its memoized interactor provider.
        return new ProjectRateBuilder_Module_RouterFactory(componentProvider, interactorProvider);
    }

    /**
     * Takes ready instances. The module's result passes through Preconditions.checkNotNullFromProvides.
     */
    public static ProjectRateRouter router(ProjectRateBuilder.Component component,
            ProjectRateInteractor interactor) {
        // Throws on a null module result, so getProjectRateRouter() never returns null.
        return Preconditions.checkNotNullFromProvides(ProjectRateBuilder.Module.router(component, interactor));
    }
}
