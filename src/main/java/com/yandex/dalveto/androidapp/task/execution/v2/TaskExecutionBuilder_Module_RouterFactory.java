/*
 * Assembles a TaskExecutionRouter by passing the builder's Component, the view, the interactor and
 * the TaskActivity to TaskExecutionBuilder.Module.router(). All four are kept as Providers and
 * resolved in parameter order only when get() runs. Each get() repeats the module call.
 */
package com.yandex.dalveto.androidapp.task.execution.v2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskExecutionBuilder_Module_RouterFactory implements Factory<TaskExecutionRouter> {
    private final Provider<TaskExecutionBuilder.Component> componentProvider;

    private final Provider<TaskExecutionView> viewProvider;

    private final Provider<TaskExecutionInteractor> interactorProvider;

    private final Provider<TaskActivity> activityProvider;

    public TaskExecutionBuilder_Module_RouterFactory(
            Provider<TaskExecutionBuilder.Component> componentProvider,
            Provider<TaskExecutionView> viewProvider,
            Provider<TaskExecutionInteractor> interactorProvider,
            Provider<TaskActivity> activityProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
        this.activityProvider = activityProvider;
    }

    @Override
    public TaskExecutionRouter get() {
        // Component, view, interactor and activity are fetched in that order on each call. If any
        // Provider throws, the build stops before the module method runs.
        return router(componentProvider.get(), viewProvider.get(), interactorProvider.get(), activityProvider.get());
    }

    public static TaskExecutionBuilder_Module_RouterFactory create(
            Provider<TaskExecutionBuilder.Component> componentProvider,
            Provider<TaskExecutionView> viewProvider,
            Provider<TaskExecutionInteractor> interactorProvider,
            Provider<TaskActivity> activityProvider) {
        return new TaskExecutionBuilder_Module_RouterFactory(componentProvider, viewProvider, interactorProvider, activityProvider);
    }

    public static TaskExecutionRouter router(TaskExecutionBuilder.Component component, TaskExecutionView view, TaskExecutionInteractor interactor, TaskActivity activity) {
        // A null router from the module triggers NullPointerException.
        return Preconditions.checkNotNullFromProvides(TaskExecutionBuilder.Module.router(component, view, interactor, activity));
    }
}
