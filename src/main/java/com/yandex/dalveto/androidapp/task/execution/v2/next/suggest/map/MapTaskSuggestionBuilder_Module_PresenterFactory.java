/*
 * Builds the MapTaskSuggestionPresenter from a task activity provider and an error handlers
 * provider by calling MapTaskSuggestionBuilder.Module.presenter. The component passes providers
 * that read the parent component and wraps this factory in DoubleCheck, so the presenter is made
 * once per component.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.next.suggest.map;

import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MapTaskSuggestionBuilder_Module_PresenterFactory implements Factory<MapTaskSuggestionPresenter> {
    private final Provider<TaskActivity> activityProvider;
    private final Provider<StandardErrorHandlers> errorHandlersProvider;

    public MapTaskSuggestionBuilder_Module_PresenterFactory(Provider<TaskActivity> activityProvider,
                                                            Provider<StandardErrorHandlers> errorHandlersProvider) {
        this.activityProvider = activityProvider;
        this.errorHandlersProvider = errorHandlersProvider;
    }

    /**
     * Reads the activity, then the error handlers, and calls the static presenter method; nothing
     * is cached here.
     */
    @Override
    public MapTaskSuggestionPresenter get() {
        return presenter(activityProvider.get(), errorHandlersProvider.get());
    }

    public static MapTaskSuggestionBuilder_Module_PresenterFactory create(Provider<TaskActivity> activityProvider,
                                                                          Provider<StandardErrorHandlers> errorHandlersProvider) {
        return new MapTaskSuggestionBuilder_Module_PresenterFactory(activityProvider, errorHandlersProvider);
    }

    /**
     * Builds the presenter directly from values, returning the module result after
     * Preconditions.checkNotNullFromProvides.
     */
    public static MapTaskSuggestionPresenter presenter(TaskActivity activity, StandardErrorHandlers errorHandlers) {
        // Throws NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(MapTaskSuggestionBuilder.Module.presenter(activity, errorHandlers));
    }
}
