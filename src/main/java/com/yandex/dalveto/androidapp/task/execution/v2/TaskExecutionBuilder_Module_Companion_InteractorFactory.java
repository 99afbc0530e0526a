package com.yandex.dalveto.androidapp.task.execution.v2;

import java.util.Map;

import di.Factory;
import di.Preconditions;

import provider.Provider2;

public final class TaskExecutionBuilder_Module_Companion_InteractorFactory implements Factory<TaskExecutionInteractor> {
    private final Provider2<CurrentTaskStream> currentTaskStreamProvider;
    private final Provider2<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider;
    private final Provider2<TaskExecutionPresenter> presenterProvider;
    /**
     * Step builders arrive keyed by their class and wrapped in providers. Creating the interactor
     * therefore builds none of them, nor the router they need.
     */
    private final Provider2<Map<Class<? extends StepBuilder>, Provider2<StepBuilder>>> stepBuildersProvider;

    /**
     * Takes the presenter first, unlike the field order. create() and interactor() use this same
     * parameter order, so callers must match it.
     */
    public TaskExecutionBuilder_Module_Companion_InteractorFactory(Provider2<TaskExecutionPresenter> presenterProvider, Provider2<CurrentTaskStream> currentTaskStreamProvider, Provider2<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider, Provider2<Map<Class<? extends StepBuilder>, Provider2<StepBuilder>>> stepBuildersProvider) {
        this.presenterProvider = presenterProvider;
        this.currentTaskStreamProvider = currentTaskStreamProvider;
        this.activityIndicatorStateStreamProvider = activityIndicatorStateStreamProvider;
        this.stepBuildersProvider = stepBuildersProvider;
    }

    public static TaskExecutionBuilder_Module_Companion_InteractorFactory create(Provider2<TaskExecutionPresenter> presenterProvider, Provider2<CurrentTaskStream> currentTaskStreamProvider, Provider2<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider, Provider2<Map<Class<? extends StepBuilder>, Provider2<StepBuilder>>> stepBuildersProvider) {
        return new TaskExecutionBuilder_Module_Companion_InteractorFactory(presenterProvider, currentTaskStreamProvider, activityIndicatorStateStreamProvider, stepBuildersProvider);
    }

    public static TaskExecutionInteractor interactor(TaskExecutionPresenter presenter, CurrentTaskStream currentTaskStream, ActivityIndicatorStateStream activityIndicatorStateStream, Map<Class<? extends StepBuilder>, Provider2<StepBuilder>> stepBuilders) {
        return Preconditions.checkNotNullFromProvides(TaskExecutionBuilder.Module.Companion.interactor(presenter, currentTaskStream, activityIndicatorStateStream, stepBuilders));
    }

    @Override // provider.Provider2
    public TaskExecutionInteractor get() {
        // All four dependencies are fetched anew on each call, in parameter order.
        return interactor(this.presenterProvider.get(), this.currentTaskStreamProvider.get(), this.activityIndicatorStateStreamProvider.get(), this.stepBuildersProvider.get());
    }
}
