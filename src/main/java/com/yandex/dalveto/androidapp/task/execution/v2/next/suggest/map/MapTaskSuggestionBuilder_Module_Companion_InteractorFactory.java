/*
 * Supplies a MapTaskSuggestionInteractor by reading six providers and passing their values to
 * MapTaskSuggestionBuilder.Module.Companion.interactor. create and the constructor only store the
 * providers, and nothing is resolved until get(). get() pulls each value and delegates to the
 * static interactor method, so one method serves both provider-driven and direct calls. The
 * factory keeps no instance, so every get() calls the module method again.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.next.suggest.map;

import com.yandex.dalveto.androidapp.preferences.SourceTrackingPrefs;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MapTaskSuggestionBuilder_Module_Companion_InteractorFactory implements Factory<MapTaskSuggestionInteractor> {
    /**
     * Stored as given with no null check here, so a null provider only fails when get()
     * dereferences it.
     */
    private final Provider<MapTaskSuggestionInteractor.Input> inputProvider;
    private final Provider<MapTaskSuggestionInteractor.Listener> listenerProvider;
    private final Provider<MapTaskSuggestionPresenter> presenterProvider;
    private final Provider<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider;
    private final Provider<SourceTrackingPrefs> sourcePreferencesProvider;
    private final Provider<TaskSuitePoolsManager> taskSuitePoolsManagerProvider;

    public MapTaskSuggestionBuilder_Module_Companion_InteractorFactory(Provider<MapTaskSuggestionInteractor.Input> inputProvider,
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
     * Resolves the providers in parameter order, input first and task suite pools manager last, so
     * an exception from an earlier provider means the later ones are never read; every call asks
     * each provider again.
     */
    @Override
    public MapTaskSuggestionInteractor get() {
        return interactor(inputProvider.get(), listenerProvider.get(), presenterProvider.get(),
                activityIndicatorStateStreamProvider.get(), sourcePreferencesProvider.get(),
                taskSuitePoolsManagerProvider.get());
    }

    /**
     * Same effect as the constructor, offered as a static entry point; it adds no checks.
     */
    public static MapTaskSuggestionBuilder_Module_Companion_InteractorFactory create(Provider<MapTaskSuggestionInteractor.Input> inputProvider,
                                                                                     Provider<MapTaskSuggestionInteractor.Listener> listenerProvider,
                                                                                     Provider<MapTaskSuggestionPresenter> presenterProvider,
                                                                                     Provider<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider,
                                                                                     Provider<SourceTrackingPrefs> sourcePreferencesProvider,
                                                                                     Provider<TaskSuitePoolsManager> taskSuitePoolsManagerProvider) {
        return new MapTaskSuggestionBuilder_Module_Companion_InteractorFactory(inputProvider, listenerProvider,
                presenterProvider, activityIndicatorStateStreamProvider, sourcePreferencesProvider, taskSuitePoolsManagerProvider);
    }

    /**
     * Lets callers build the interactor straight from values, without providers. The module's
     * result goes through Preconditions.checkNotNullFromProvides, and that value is what is returned.
     */
    public static MapTaskSuggestionInteractor interactor(MapTaskSuggestionInteractor.Input input,
                                                         MapTaskSuggestionInteractor.Listener listener,
                                                         MapTaskSuggestionPresenter presenter,
                                                         ActivityIndicatorStateStream activityIndicatorStateStream,
                                                         SourceTrackingPrefs sourcePreferences,
                                                         TaskSuitePoolsManager taskSuitePoolsManager) {
        // If the module method returns null, checkNotNullFromProvides throws NullPointerException
        // instead of handing null to the caller.
        return Preconditions
                .checkNotNullFromProvides(MapTaskSuggestionBuilder.Module.Companion.interactor(input, listener, presenter,
                        activityIndicatorStateStream, sourcePreferences, taskSuitePoolsManager));
    }
}
