/*
 * Builds a ProjectRatePresenter from a TaskActivity provider and a StandardErrorHandlers provider
 * by calling ProjectRateBuilder.Module.Companion.presenter. get() reads both providers and calls
 * the module each time, with no caching of its own.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.rate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ProjectRateBuilder_Module_Companion_PresenterFactory implements Factory<ProjectRatePresenter> {
    private final Provider<com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity> activityProvider;

    private final Provider<com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers> errorHandlersProvider;

    public ProjectRateBuilder_Module_Companion_PresenterFactory(
            Provider<com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity> activityProvider,
            Provider<com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers> errorHandlersProvider) {
        this.activityProvider = activityProvider;
        this.errorHandlersProvider = errorHandlersProvider;
    }

    @Override
    public ProjectRatePresenter get() {
        // Reads activity first, then error handlers; if the first provider throws, the second is
        // never called.
        return presenter(activityProvider.get(), errorHandlersProvider.get());
    }

    public static ProjectRateBuilder_Module_Companion_PresenterFactory create(
            Provider<com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity> activityProvider,
            Provider<com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers> errorHandlersProvider) {
        // No validation of the providers; a null one fails later, inside get().
        return new ProjectRateBuilder_Module_Companion_PresenterFactory(activityProvider, errorHandlersProvider);
    }

    /**
     * Usable without providers. The module's return value passes through Preconditions.checkNotNullFromProvides.
     */
    public static ProjectRatePresenter presenter(
            com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity activity,
            com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers errorHandlers) {
        // Called by get() as well, so both paths share the same null check on the module's result.
        return Preconditions.checkNotNullFromProvides(ProjectRateBuilder.Module.Companion.presenter(activity, errorHandlers));
    }
}
