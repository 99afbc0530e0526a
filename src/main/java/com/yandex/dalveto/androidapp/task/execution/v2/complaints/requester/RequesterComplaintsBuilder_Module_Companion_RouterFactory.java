/*
 * Produces a RequesterComplaintsRouter from a component, an interactor and a TaskActivity by
 * calling RequesterComplaintsBuilder.Module.Companion.router. A null result becomes a
 * NullPointerException. Nothing is cached, so every get() builds a new router from whatever the
 * three providers return at that moment.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.complaints.requester;

import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RequesterComplaintsBuilder_Module_Companion_RouterFactory implements Factory<RequesterComplaintsRouter> {
    private final Provider<RequesterComplaintsBuilder.Component> componentProvider;

    private final Provider<RequesterComplaintsInteractor> interactorProvider;

    private final Provider<TaskActivity> activityProvider;

    public RequesterComplaintsBuilder_Module_Companion_RouterFactory(
            Provider<RequesterComplaintsBuilder.Component> componentProvider,
            Provider<RequesterComplaintsInteractor> interactorProvider,
            Provider<TaskActivity> activityProvider) {
        this.componentProvider = componentProvider;
        this.interactorProvider = interactorProvider;
        this.activityProvider = activityProvider;
    }

    @Override
    public RequesterComplaintsRouter get() {
        // Reads component, interactor and activity in that order; if the interactor provider does
        // not cache, each router gets its own new interactor.
        return router(componentProvider.get(), interactorProvider.get(), activityProvider.get());
    }

    public static RequesterComplaintsBuilder_Module_Companion_RouterFactory create(
            Provider<RequesterComplaintsBuilder.Component> componentProvider,
            Provider<RequesterComplaintsInteractor> interactorProvider,
            Provider<TaskActivity> activityProvider) {
        return new RequesterComplaintsBuilder_Module_Companion_RouterFactory(componentProvider, interactorProvider, activityProvider);
    }

    /**
     * Builds a router straight from values, with the same null check as get().
     */
    public static RequesterComplaintsRouter router(RequesterComplaintsBuilder.Component component,
            RequesterComplaintsInteractor interactor, TaskActivity activity) {
        return Preconditions.checkNotNullFromProvides(RequesterComplaintsBuilder.Module.Companion.router(component, interactor, activity));
    }
}
