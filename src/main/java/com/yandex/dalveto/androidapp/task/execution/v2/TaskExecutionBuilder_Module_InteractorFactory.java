/*
 * Builds a TaskExecutionInteractor by passing four things to
 * TaskExecutionBuilder.Module.interactor(): a presenter, the current-task stream, the activity
 * indicator state stream and a map of step builders. The four Providers are stored when the
 * factory is constructed and are asked for values only inside get(). Each get() therefore pulls
 * fresh dependencies and calls the module method again. The static interactor() method makes the
 * same module call with values the caller already holds.
 */
package com.yandex.dalveto.androidapp.task.execution.v2;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskExecutionBuilder_Module_InteractorFactory implements Factory<TaskExecutionInteractor> {
    private final Provider<TaskExecutionPresenter> presenterProvider;

    private final Provider<CurrentTaskStream> currentTaskStreamProvider;

    private final Provider<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider;

    /**
     * Keys are StepBuilder subclasses and values are Providers, so getting the map need not build
     * any StepBuilder. Several StepBuilder factories here take a TaskExecutionRouter, and the
     * router factory here itself takes an interactor.
     */
    private final Provider<Map<Class<? extends StepBuilder>, Provider<StepBuilder>>> stepBuildersProvider;

    public TaskExecutionBuilder_Module_InteractorFactory(
            Provider<TaskExecutionPresenter> presenterProvider,
            Provider<CurrentTaskStream> currentTaskStreamProvider,
            Provider<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider,
            Provider<Map<Class<? extends StepBuilder>, Provider<StepBuilder>>> stepBuildersProvider) {
        this.presenterProvider = presenterProvider;
        this.currentTaskStreamProvider = currentTaskStreamProvider;
        this.activityIndicatorStateStreamProvider = activityIndicatorStateStreamProvider;
        this.stepBuildersProvider = stepBuildersProvider;
    }

    @Override
    public TaskExecutionInteractor get() {
        return interactor(presenterProvider.get(), currentTaskStreamProvider.get(), activityIndicatorStateStreamProvider.get(), stepBuildersProvider.get());
    }

    public static TaskExecutionBuilder_Module_InteractorFactory create(
            Provider<TaskExecutionPresenter> presenterProvider,
            Provider<CurrentTaskStream> currentTaskStreamProvider,
            Provider<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider,
            Provider<Map<Class<? extends StepBuilder>, Provider<StepBuilder>>> stepBuildersProvider) {
        return new TaskExecutionBuilder_Module_InteractorFactory(presenterProvider, currentTaskStreamProvider, activityIndicatorStateStreamProvider, stepBuildersProvider);
    }

    public static TaskExecutionInteractor interactor(TaskExecutionPresenter presenter, CurrentTaskStream currentTaskStream, ActivityIndicatorStateStream activityIndicatorStateStream, Map<Class<? extends StepBuilder>, Provider<StepBuilder>> stepBuilders) {
        // Throws NullPointerException if the module method returns null, so callers never receive
        // a null interactor.
        return Preconditions.checkNotNullFromProvides(TaskExecutionBuilder.Module.interactor(presenter, currentTaskStream, activityIndicatorStateStream, stepBuilders));
    }
}
