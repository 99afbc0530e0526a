/*
 * Builds a ProjectRatePresenter by passing a TaskActivity and StandardErrorHandlers to
 * ProjectRateBuilder.Module.presenter. The component wraps it in DoubleCheck, so one presenter is
 * shared by the interactor and by inject().
 */
package com.yandex.dalveto.androidapp.task.execution.v2.rate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ProjectRateBuilder_Module_PresenterFactory implements Factory<ProjectRatePresenter> {
    private final Provider<com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity> activityProvider;

    private final Provider<com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers> errorHandlersProvider;

    public ProjectRateBuilder_Module_PresenterFactory(
            Provider<com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity> activityProvider,
            Provider<com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers> errorHandlersProvider) {
        this.activityProvider = activityProvider;
        this.errorHandlersProvider = errorHandlersProvider;
    }

    @Override
    public ProjectRatePresenter get() {
        // Reads activity, then error handlers; in the component both come from the parent and fail
        // if it returns null.
        return presenter(activityProvider.get(), errorHandlersProvider.get());
    }

    public static ProjectRateBuilder_Module_PresenterFactory create(
            Provider<com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity> activityProvider,
            Provider<com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers> errorHandlersProvider) {
        // Used by the component's initialize() with the two parent-backed providers.
        return new ProjectRateBuilder_Module_PresenterFactory(activityProvider, errorHandlersProvider);
    }

    /**
     * Takes ready instances. The module's result passes through Preconditions.checkNotNullFromProvides.
     */
    public static ProjectRatePresenter presenter(
            com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity activity,
            com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers errorHandlers) {
        // A null from the module fails here, before anything can cache it.
        return Preconditions.checkNotNullFromProvides(ProjectRateBuilder.Module.presenter(activity, errorHandlers));
    }
}
