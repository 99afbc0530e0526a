/*
 * Builds a MapTaskSuggestionInteractor from six providers by passing their values to
 * MapTaskSuggestionBuilder.Module.interactor. The component creates it in initialize with its
 * input, listener, cached presenter and three parent-backed providers, then wraps it in
 * DoubleCheck, so its get() runs once per component. On its own the factory caches nothing and
 * builds anew on each get().
 */
package com.yandex.dalveto.androidapp.task.execution.v2.next.suggest.map;

import com.yandex.dalveto.androidapp.preferences.SourceTrackingPrefs;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MapTaskSuggestionBuilder_Module_InteractorFactory implements Factory<MapTaskSuggestionInteractor> {
    private final Provider<MapTaskSuggestionInteractor.Input> inputProvider;
    private final Provider<MapTaskSuggestionInteractor.Listener> listenerProvider;
    /**
     * Within the component this is the DoubleCheck presenter, so the interactor receives the same
     * presenter that inject later sets on it.
     */
    private final Provider<MapTaskSuggestionPresenter> presenterProvider;
    /**
     * Within the component these three providers call the parent component each time and throw
     * NullPointerException if the parent returns null.
     */
    private final Provider<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider;
    private final Provider<SourceTrackingPrefs> sourcePreferencesProvider;
    private final Provider<TaskSuitePoolsManager> taskSuitePoolsManagerProvider;

    public MapTaskSuggestionBuilder_Module_InteractorFactory(Provider<MapTaskSuggestionInteractor.Input> inputProvider,
                                                             Provider<MapTaskSuggestionInteractor.Listener> listenerProvider,
                                                             Provider<MapTaskSuggestionPresenter> presenterProvider,
                                                             Provider<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider,
                                                             Provider<SourceTrackingPrefs> sourcePreferencesProvider,
                                                             Provider<TaskSuitePoolsManager> taskSuitePoolsManagerProvider) {
        this.inputProvider = inputProvider;
        this.listenerProvider = listenerProvider;
        this.presenterProvider = presenterProvider;
        this.activityIndicatorStateStreamProvider = activityIndicatorStateStreamProvider;
        this.sourcePreferencesProvider = sourcePreferencesProvider;
        this.taskSuitePoolsManagerProvider = taskSuitePoolsManagerProvider;
    }

    /**
     * Resolves the six providers in parameter order and hands the values to the static interactor
     * method, so both construction paths share one null check.
     */
    @Override
    public MapTaskSuggestionInteractor get() {
        return interactor(inputProvider.get(), listenerProvider.get(), presenterProvider.get(),
                activityIndicatorStateStreamProvider.get(), sourcePreferencesProvider.get(),
                taskSuitePoolsManagerProvider.get());
    }

    /**
     * Called from the component's initialize; it only stores the providers, so none of them is
     * read until get().
     */
    public static MapTaskSuggestionBuilder_Module_InteractorFactory create(Provider<MapTaskSuggestionInteractor.Input> inputProvider,
                                                                           Provider<MapTaskSuggestionInteractor.Listener> listenerProvider,
                                                                           Provider<MapTaskSuggestionPresenter> presenterProvider,
                                                                           Provider<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider,
                                                                           Provider<SourceTrackingPrefs> sourcePreferencesProvider,
                                                                           Provider<TaskSuitePoolsManager> taskSuitePoolsManagerProvider) {
        return new MapTaskSuggestionBuilder_Module_InteractorFactory(inputProvider, listenerProvider,
                presenterProvider, activityIndicatorStateStreamProvider, sourcePreferencesProvider, taskSuitePoolsManagerProvider);
    }

    /**
     * Builds the interactor directly from values. The module result passes through Preconditions.checkNotNullFromProvides
     * before being returned.
     */
    public static MapTaskSuggestionInteractor interactor(MapTaskSuggestionInteractor.Input input,
                                                         MapTaskSuggestionInteractor.Listener listener,
                                                         MapTaskSuggestionPresenter presenter,
                                                         ActivityIndicatorStateStream activityIndicatorStateStream,
                                                         SourceTrackingPrefs sourcePreferences,
                                                         TaskSuitePoolsManager taskSuitePoolsManager) {
        // A null from the module method becomes a NullPointerException instead of being returned.
        return Preconditions
                .checkNotNullFromProvides(MapTaskSuggestionBuilder.Module.interactor(input, listener, presenter,
                        activityIndicatorStateStream, sourcePreferences, taskSuitePoolsManager));
    }
}
