/*
 * Builds a NextAssignmentRequestInteractor by passing the values of six providers to
 * NextAssignmentRequestBuilder.Module.interactor. The component's initialize() creates this
 * factory through create() and wraps it in DoubleCheck, which is how the interactor becomes one
 * per component. On its own, the factory builds a new interactor on every get(). The static
 * interactor() is the shared path: get() resolves the providers and calls it, and it rejects a
 * null result.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.next.assignment.request;

import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NextAssignmentRequestBuilder_Module_InteractorFactory implements Factory<NextAssignmentRequestInteractor> {
    /**
     * Supplies a boxed Long that is unboxed when passed to the long parameter of interactor(). A
     * null from this provider would cause a NullPointerException at that point.
     */
    private final Provider<Long> poolIdProvider;

    private final Provider<NextAssignmentRequestInteractor.Listener> listenerProvider;

    /**
     * In the component this is the cached presenter provider, so the interactor gets the same
     * presenter that inject() later sets on it.
     */
    private final Provider<NextAssignmentRequestPresenter> presenterProvider;

    private final Provider<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider;

    private final Provider<TaskSuitePoolsManager> taskSuitePoolsManagerProvider;

    private final Provider<CommonTaskDerivedDataResolver> taskDerivedDataResolverProvider;

    public NextAssignmentRequestBuilder_Module_InteractorFactory(
            Provider<Long> poolIdProvider,
            Provider<NextAssignmentRequestInteractor.Listener> listenerProvider,
            Provider<NextAssignmentRequestPresenter> presenterProvider,
            Provider<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider,
            Provider<TaskSuitePoolsManager> taskSuitePoolsManagerProvider,
            Provider<CommonTaskDerivedDataResolver> taskDerivedDataResolverProvider) {
        this.poolIdProvider = poolIdProvider;
        this.listenerProvider = listenerProvider;
        this.presenterProvider = presenterProvider;
        this.activityIndicatorStateStreamProvider = activityIndicatorStateStreamProvider;
        this.taskSuitePoolsManagerProvider = taskSuitePoolsManagerProvider;
        this.taskDerivedDataResolverProvider = taskDerivedDataResolverProvider;
    }

    public static NextAssignmentRequestBuilder_Module_InteractorFactory create(
            Provider<Long> poolIdProvider,
            Provider<NextAssignmentRequestInteractor.Listener> listenerProvider,
            Provider<NextAssignmentRequestPresenter> presenterProvider,
            Provider<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider,
            Provider<TaskSuitePoolsManager> taskSuitePoolsManagerProvider,
            Provider<CommonTaskDerivedDataResolver> taskDerivedDataResolverProvider) {
        return new NextAssignmentRequestBuilder_Module_InteractorFactory(poolIdProvider, listenerProvider,
                presenterProvider, activityIndicatorStateStreamProvider, taskSuitePoolsManagerProvider, taskDerivedDataResolverProvider);
    }

    /**
     * Reads all six providers on each call, in parameter order. Under the component's DoubleCheck
     * this happens only until one interactor is built successfully.
     */
    @Override
    public NextAssignmentRequestInteractor get() {
        return interactor(
                poolIdProvider.get(), listenerProvider.get(), presenterProvider.get(), activityIndicatorStateStreamProvider.get(), taskSuitePoolsManagerProvider.get(), taskDerivedDataResolverProvider.get());
    }

    /**
     * Checks the module method's result and throws a NullPointerException instead of returning
     * null.
     */
    public static NextAssignmentRequestInteractor interactor(long poolId,
            NextAssignmentRequestInteractor.Listener listener,
            NextAssignmentRequestPresenter presenter,
            ActivityIndicatorStateStream activityIndicatorStateStream,
            TaskSuitePoolsManager taskSuitePoolsManager, CommonTaskDerivedDataResolver diffNTaskDerivedDataResolver) {
        return Preconditions.checkNotNullFromProvides(NextAssignmentRequestBuilder.Module.interactor(poolId, listener, presenter, activityIndicatorStateStream, taskSuitePoolsManager, diffNTaskDerivedDataResolver));
    }
}
