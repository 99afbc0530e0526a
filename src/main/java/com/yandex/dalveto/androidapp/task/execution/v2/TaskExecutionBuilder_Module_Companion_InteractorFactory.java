/*
 * Assembles a TaskExecutionInteractor from four dependencies: the presenter, the current-task
 * stream, the activity-indicator state stream and a map from StepBuilder class keys to step
 * builder providers. get() resolves each provider and passes the values to the module companion's
 * interactor method, whose result must not be null. The static interactor method lets callers
 * supply already-built arguments directly.
 */
package com.yandex.dalveto.androidapp.task.execution.v2;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskExecutionBuilder_Module_Companion_InteractorFactory implements Factory<TaskExecutionInteractor> {
    private final Provider<CurrentTaskStream> currentTaskStreamProvider;
    private final Provider<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider;
    private final Provider<TaskExecutionPresenter> presenterProvider;
    /**
     * The map's values are providers rather than built step builders, so the interactor gets a way
     * to create each step builder instead of the builders themselves. This matters because several
     * step builders take a TaskExecutionRouter, and the router's factory in turn takes this
     * interactor.
     */
    private final Provider<Map<Class<? extends StepBuilder>, Provider<StepBuilder>>> stepBuildersProvider;

    public TaskExecutionBuilder_Module_Companion_InteractorFactory(Provider<TaskExecutionPresenter> presenterProvider, Provider<CurrentTaskStream> currentTaskStreamProvider, Provider<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider, Provider<Map<Class<? extends StepBuilder>, Provider<StepBuilder>>> stepBuildersProvider) {
        this.presenterProvider = presenterProvider;
        this.currentTaskStreamProvider = currentTaskStreamProvider;
        this.activityIndicatorStateStreamProvider = activityIndicatorStateStreamProvider;
        this.stepBuildersProvider = stepBuildersProvider;
    }

    public static TaskExecutionBuilder_Module_Companion_InteractorFactory create(Provider<TaskExecutionPresenter> presenterProvider, Provider<CurrentTaskStream> currentTaskStreamProvider, Provider<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider, Provider<Map<Class<? extends StepBuilder>, Provider<StepBuilder>>> stepBuildersProvider) {
        return new TaskExecutionBuilder_Module_Companion_InteractorFactory(presenterProvider, currentTaskStreamProvider, activityIndicatorStateStreamProvider, stepBuildersProvider);
    }

    public static TaskExecutionInteractor interactor(TaskExecutionPresenter presenter, CurrentTaskStream currentTaskStream, ActivityIndicatorStateStream activityIndicatorStateStream, Map<Class<? extends StepBuilder>, Provider<StepBuilder>> stepBuilders) {
        return Preconditions.checkNotNullFromProvides(TaskExecutionBuilder.Module.Companion.interactor(presenter, currentTaskStream, activityIndicatorStateStream, stepBuilders));
    }

    @Override // provider.Provider2
    public TaskExecutionInteractor get() {
        // Arguments follow the module method's order, presenter first, not the order in which the
        // fields are declared.
        return interactor(this.presenterProvider.get(), this.currentTaskStreamProvider.get(), this.activityIndicatorStateStreamProvider.get(), this.stepBuildersProvider.get());
    }
}
