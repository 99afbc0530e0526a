/*
 * Builds the TaskExecutionRouter from the component, the TaskExecutionView, the
 * TaskExecutionInteractor and the TaskActivity. get() resolves all four providers in the module
 * method's parameter order and lets the module companion's router method create the router,
 * rejecting null. The interactor argument links this factory to the interactor factory, whose step
 * builder map holds providers for step builders that themselves need a router.
 */
package com.yandex.dalveto.androidapp.task.execution.v2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskExecutionBuilder_Module_Companion_RouterFactory implements Factory<TaskExecutionRouter> {
    private final Provider<TaskActivity> activityProvider;
    private final Provider<TaskExecutionBuilder.Component> componentProvider;
    private final Provider<TaskExecutionInteractor> interactorProvider;
    private final Provider<TaskExecutionView> viewProvider;

    public TaskExecutionBuilder_Module_Companion_RouterFactory(Provider<TaskExecutionBuilder.Component> componentProvider, Provider<TaskExecutionView> viewProvider, Provider<TaskExecutionInteractor> interactorProvider, Provider<TaskActivity> activityProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
        this.activityProvider = activityProvider;
    }

    public static TaskExecutionBuilder_Module_Companion_RouterFactory create(Provider<TaskExecutionBuilder.Component> componentProvider, Provider<TaskExecutionView> viewProvider, Provider<TaskExecutionInteractor> interactorProvider, Provider<TaskActivity> activityProvider) {
        return new TaskExecutionBuilder_Module_Companion_RouterFactory(componentProvider, viewProvider, interactorProvider, activityProvider);
    }

    public static TaskExecutionRouter router(TaskExecutionBuilder.Component component, TaskExecutionView view, TaskExecutionInteractor interactor, TaskActivity activity) {
        return Preconditions.checkNotNullFromProvides(TaskExecutionBuilder.Module.Companion.router(component, view, interactor, activity));
    }

    @Override // provider.Provider2
    public TaskExecutionRouter get() {
        // Fields are declared in a different order from the constructor. The call order here is
        // component, view, interactor, activity, which matches router(...).
        return router(this.componentProvider.get(), this.viewProvider.get(), this.interactorProvider.get(), this.activityProvider.get());
    }
}
