/*
 * Supplies a MapTaskSuggestionPresenter from a task activity provider and an error handlers
 * provider by delegating to MapTaskSuggestionBuilder.Module.Companion.presenter. get() resolves
 * both providers and calls the static presenter method, which also serves callers that already
 * hold the values.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.next.suggest.map;

import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MapTaskSuggestionBuilder_Module_Companion_PresenterFactory implements Factory<MapTaskSuggestionPresenter> {
    private final Provider<TaskActivity> activityProvider;
    private final Provider<StandardErrorHandlers> errorHandlersProvider;

    public MapTaskSuggestionBuilder_Module_Companion_PresenterFactory(Provider<TaskActivity> activityProvider, Provider<StandardErrorHandlers> errorHandlersProvider) {
        this.activityProvider = activityProvider;
        this.errorHandlersProvider = errorHandlersProvider;
    }

    /**
     * Keeps no instance: each get() reads both providers again and builds through the module
     * method, so a single shared presenter depends on a wrapper such as DoubleCheck around this
     * factory.
     */
    @Override
    public MapTaskSuggestionPresenter get() {
        return presenter(activityProvider.get(), errorHandlersProvider.get());
    }

    public static MapTaskSuggestionBuilder_Module_Companion_PresenterFactory create(Provider<TaskActivity> activityProvider,
                                                                                    Provider<StandardErrorHandlers> errorHandlersProvider) {
        return new MapTaskSuggestionBuilder_Module_Companion_PresenterFactory(activityProvider, errorHandlersProvider);
    }

    /**
     * Builds the presenter directly from values, returning the module result after
     * Preconditions.checkNotNullFromProvides.
     */
    public static MapTaskSuggestionPresenter presenter(TaskActivity activity, StandardErrorHandlers errorHandlers) {
        // A null module result becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(MapTaskSuggestionBuilder.Module.Companion.presenter(activity, errorHandlers));

    }
}
