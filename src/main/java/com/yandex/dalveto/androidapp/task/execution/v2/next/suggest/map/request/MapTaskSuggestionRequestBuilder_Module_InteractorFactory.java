/*
 * Produces the interactor that the component caches: get() reads the pool id, the listener, the
 * activity indicator stream, the map task suggest interactor and the task suite pool provider from
 * their Providers and passes them to Module.interactor. The factory stores only providers and
 * keeps no result, so each get() yields whatever Module.interactor returns for that call; the
 * component wraps it in DoubleCheck to make it a single instance. The static interactor method
 * does the same step with plain values and throws NullPointerException if the module returns null.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.next.suggest.map.request;

import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.resources.v2.suggest.MapTaskSuggestInteractor;
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MapTaskSuggestionRequestBuilder_Module_InteractorFactory implements Factory {
    private final Provider poolIdProvider;
    private final Provider listenerProvider;
    private final Provider activityIndicatorStateStreamProvider;
    private final Provider mapTaskSuggestInteractorProvider;
    private final Provider taskSuitePoolProvider;

    /**
     * Arguments keep this order because create, get and the static method all use it.
     */
    public MapTaskSuggestionRequestBuilder_Module_InteractorFactory(Provider poolIdProvider, Provider listenerProvider, Provider activityIndicatorStateStreamProvider, Provider mapTaskSuggestInteractorProvider, Provider taskSuitePoolProvider) {
        this.poolIdProvider = poolIdProvider;
        this.listenerProvider = listenerProvider;
        this.activityIndicatorStateStreamProvider = activityIndicatorStateStreamProvider;
        this.mapTaskSuggestInteractorProvider = mapTaskSuggestInteractorProvider;
        this.taskSuitePoolProvider = taskSuitePoolProvider;
    }

    public static MapTaskSuggestionRequestBuilder_Module_InteractorFactory create(Provider poolIdProvider, Provider listenerProvider, Provider activityIndicatorStateStreamProvider, Provider mapTaskSuggestInteractorProvider, Provider taskSuitePoolProvider) {
        return new MapTaskSuggestionRequestBuilder_Module_InteractorFactory(poolIdProvider, listenerProvider, activityIndicatorStateStreamProvider, mapTaskSuggestInteractorProvider, taskSuitePoolProvider);
    }

    /**
     * poolId is unboxed by the caller, so a null Long fails before this method runs.
     */
    public static MapTaskSuggestionRequestInteractor interactor(long poolId, MapTaskSuggestionRequestInteractor.Listener listener, ActivityIndicatorStateStream activityIndicatorStateStream, MapTaskSuggestInteractor mapTaskSuggestInteractor, TaskSuitePoolProvider taskSuitePoolProvider) {
        return (MapTaskSuggestionRequestInteractor) Preconditions.checkNotNullFromProvides(MapTaskSuggestionRequestBuilder.Module.interactor(poolId, listener, activityIndicatorStateStream, mapTaskSuggestInteractor, taskSuitePoolProvider));
    }

    @Override
    public MapTaskSuggestionRequestInteractor get() {
        // Each dependency provider is asked once per call, so with parent-backed providers each
        // parent getter runs once.
        return interactor((Long) this.poolIdProvider.get(), (MapTaskSuggestionRequestInteractor.Listener) this.listenerProvider.get(), (ActivityIndicatorStateStream) this.activityIndicatorStateStreamProvider.get(), (MapTaskSuggestInteractor) this.mapTaskSuggestInteractorProvider.get(), (TaskSuitePoolProvider) this.taskSuitePoolProvider.get());
    }
}
