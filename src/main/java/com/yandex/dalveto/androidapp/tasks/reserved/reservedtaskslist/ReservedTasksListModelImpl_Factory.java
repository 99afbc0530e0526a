/*
 * Builds ReservedTasksListModelImpl objects for Dagger's object graph from fourteen dependency
 * providers. The graph obtains a factory through create, which only stores the providers. Each
 * later call to get pulls one value from each provider in a fixed order and hands them to
 * newInstance, which calls the model's constructor. The factory caches nothing, so each get yields
 * a new model. Whether the dependencies themselves are shared between models depends on the
 * providers passed in. newInstance is static and needs no providers, so code that already holds
 * concrete dependencies can build a model the same way.
 */
package com.yandex.dalveto.androidapp.tasks.reserved.reservedtaskslist;

import android.content.Context;

import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractor;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentUpdatesRepository;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository;
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModelConverter;
import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.TaskSelectionContextRepository;
import com.yandex.dalveto.androidapp.tasks.complaints.domain.interactors.ProjectComplaintsInteractor;
import com.yandex.dalveto.androidapp.tasks.emptystate.gateway.EmptyStateInteractor;

import appinstalls.AppInstallsInteractor;

import com.yandex.dalveto.androidapp.core.network.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements dagger.internal.Factory, which is a javax.inject.Provider, so the model can be handed
 * anywhere a Provider<ReservedTasksListModelImpl> is expected. Being final, no subclass can change
 * how the model is assembled.
 */
public final class ReservedTasksListModelImpl_Factory implements Factory<ReservedTasksListModelImpl> {
    /**
     * Providers are held rather than their values, so resolving each dependency is put off until
     * get runs. All fourteen fields are final and are set once, in the constructor.
     */
    private final Provider<AssignmentManager> assignmentManagerProvider;
    private final Provider<AssignmentExecutionRepository> assignmentExecutionRepositoryProvider;
    private final Provider<AssignmentUpdatesRepository> assignmentUpdatesRepositoryProvider;
    private final Provider<TaskSelectionContextRepository> taskSelectionContextRepositoryProvider;
    /**
     * Its name carries the Provider suffix only once, yet like its neighbours it holds a
     * javax.inject.Provider wrapping a TaskSuitePoolProvider, not the dependency itself.
     */
    private final Provider<TaskSuitePoolProvider> taskSuitePoolProvider;
    private final Provider<TaskSuitePoolsManager> taskSuitePoolsManagerProvider;
    private final Provider<WorkerManager> workerManagerProvider;
    private final Provider<NetworkManager> networkManagerProvider;
    private final Provider<SyncExperimentsInteractor> syncExperimentsInteractorProvider;
    private final Provider<AppInstallsInteractor> appInstallsInteractorProvider;
    /**
     * The Android Context comes from the graph like any other dependency. Which Context arrives is
     * decided by the provider supplied, not by this factory.
     */
    private final Provider<Context> contextProvider;
    private final Provider<ProjectComplaintsInteractor> projectComplaintsInteractorProvider;
    private final Provider<GroupCommonDataViewModelConverter> groupCommonDataViewModelConverterProvider;
    private final Provider<EmptyStateInteractor> emptyStateInteractorProvider;

    /**
     * Stores the providers without calling any of them, so creating the factory builds no
     * dependency and cannot fail. A null provider is only noticed later, as a NullPointerException
     * when get dereferences it.
     */
    public ReservedTasksListModelImpl_Factory(Provider<AssignmentManager> assignmentManagerProvider,
                                              Provider<AssignmentExecutionRepository> assignmentExecutionRepositoryProvider,
                                              Provider<AssignmentUpdatesRepository> assignmentUpdatesRepositoryProvider,
                                              Provider<TaskSelectionContextRepository> taskSelectionContextRepositoryProvider,
                                              Provider<TaskSuitePoolProvider> taskSuitePoolProvider,
                                              Provider<TaskSuitePoolsManager> taskSuitePoolsManagerProvider,
                                              Provider<WorkerManager> workerManagerProvider,
                                              Provider<NetworkManager> networkManagerProvider,
                                              Provider<SyncExperimentsInteractor> syncExperimentsInteractorProvider,
                                              Provider<AppInstallsInteractor> appInstallsInteractorProvider,
                                              Provider<Context> contextProvider,
                                              Provider<ProjectComplaintsInteractor> projectComplaintsInteractorProvider,
                                              Provider<GroupCommonDataViewModelConverter> groupCommonDataViewModelConverterProvider,
                                              Provider<EmptyStateInteractor> emptyStateInteractorProvider) {
        this.assignmentManagerProvider = assignmentManagerProvider;
        this.assignmentExecutionRepositoryProvider = assignmentExecutionRepositoryProvider;
        this.assignmentUpdatesRepositoryProvider = assignmentUpdatesRepositoryProvider;
        this.taskSelectionContextRepositoryProvider = taskSelectionContextRepositoryProvider;
        this.taskSuitePoolProvider = taskSuitePoolProvider;
        this.taskSuitePoolsManagerProvider = taskSuitePoolsManagerProvider;
        this.workerManagerProvider = workerManagerProvider;
        this.networkManagerProvider = networkManagerProvider;
        this.syncExperimentsInteractorProvider = syncExperimentsInteractorProvider;
        this.appInstallsInteractorProvider = appInstallsInteractorProvider;
        this.contextProvider = contextProvider;
        this.projectComplaintsInteractorProvider = projectComplaintsInteractorProvider;
        this.groupCommonDataViewModelConverterProvider = groupCommonDataViewModelConverterProvider;
        this.emptyStateInteractorProvider = emptyStateInteractorProvider;
    }

    @Override
    public ReservedTasksListModelImpl get() {
        // Calls each provider's get exactly once per invocation and passes the results
        // positionally. Java evaluates arguments left to right, so providers run in field order,
        // from assignmentManagerProvider down to emptyStateInteractorProvider. If any provider
        // throws, the exception propagates out of get and no model is built; providers already
        // called have still run.
        return newInstance(assignmentManagerProvider.get(),
                            assignmentExecutionRepositoryProvider.get(),
                            assignmentUpdatesRepositoryProvider.get(),
                            taskSelectionContextRepositoryProvider.get(),
                            taskSuitePoolProvider.get(),
                            taskSuitePoolsManagerProvider.get(),
                            workerManagerProvider.get(),
                            networkManagerProvider.get(),
                            syncExperimentsInteractorProvider.get(),
                            appInstallsInteractorProvider.get(),
                            contextProvider.get(),
                            projectComplaintsInteractorProvider.get(),
                            groupCommonDataViewModelConverterProvider.get(),
                            emptyStateInteractorProvider.get());
    }

    /**
     * Static entry point equivalent to the public constructor, with no checks or caching added.
     * Two calls with the same providers therefore give two independent factories that share those
     * providers.
     */
    public static ReservedTasksListModelImpl_Factory create(Provider<AssignmentManager> assignmentManagerProvider,
                                                            Provider<AssignmentExecutionRepository> assignmentExecutionRepositoryProvider,
                                                            Provider<AssignmentUpdatesRepository> assignmentUpdatesRepositoryProvider,
                                                            Provider<TaskSelectionContextRepository> taskSelectionContextRepositoryProvider,
                                                            Provider<TaskSuitePoolProvider> taskSuitePoolProvider,
                                                            Provider<TaskSuitePoolsManager> taskSuitePoolsManagerProvider,
                                                            Provider<WorkerManager> workerManagerProvider,
                                                            Provider<NetworkManager> networkManagerProvider,
                                                            Provider<SyncExperimentsInteractor> syncExperimentsInteractorProvider,
                                                            Provider<AppInstallsInteractor> appInstallsInteractorProvider,
                                                            Provider<Context> contextProvider,
                                                            Provider<ProjectComplaintsInteractor> projectComplaintsInteractorProvider,
                                                            Provider<GroupCommonDataViewModelConverter> groupCommonDataViewModelConverterProvider,
                                                            Provider<EmptyStateInteractor> emptyStateInteractorProvider) {
        return new ReservedTasksListModelImpl_Factory(assignmentManagerProvider,
                                                    assignmentExecutionRepositoryProvider,
                                                    assignmentUpdatesRepositoryProvider,
                                                    taskSelectionContextRepositoryProvider,
                                                    taskSuitePoolProvider,
                                                    taskSuitePoolsManagerProvider,
                                                    workerManagerProvider,
                                                    networkManagerProvider,
                                                    syncExperimentsInteractorProvider,
                                                    appInstallsInteractorProvider,
                                                    contextProvider,
                                                    projectComplaintsInteractorProvider,
                                                    groupCommonDataViewModelConverterProvider, emptyStateInteractorProvider);
    }

    /**
     * Keeps construction separate from provider lookup, so the single constructor call here serves
     * get as well as callers that already hold concrete values. Parameter order mirrors the fields
     * and must match the model constructor's parameter list, because the arguments are passed by
     * position.
     */
    public static ReservedTasksListModelImpl newInstance(AssignmentManager assignmentManager,
                                                         AssignmentExecutionRepository assignmentExecutionRepository,
                                                         AssignmentUpdatesRepository assignmentUpdatesRepository,
                                                         TaskSelectionContextRepository taskSelectionContextRepository,
                                                         TaskSuitePoolProvider taskSuitePoolProvider,
                                                         TaskSuitePoolsManager taskSuitePoolsManager,
                                                         WorkerManager workerManager,
                                                         NetworkManager networkManager,
                                                         SyncExperimentsInteractor syncExperimentsInteractor,
                                                         AppInstallsInteractor appInstallsInteractor,
                                                         Context context,
                                                         ProjectComplaintsInteractor projectComplaintsInteractor,
                                                         GroupCommonDataViewModelConverter groupCommonDataViewModelConverter,
                                                         EmptyStateInteractor emptyStateInteractor) {
        // Values pass straight through with no null checks, so a null dependency reaches the model
        // constructor unchanged.
        return new ReservedTasksListModelImpl(assignmentManager,
                                            assignmentExecutionRepository,
                                            assignmentUpdatesRepository,
                                            taskSelectionContextRepository,
                                            taskSuitePoolProvider,
                                            taskSuitePoolsManager,
                                            workerManager,
                                            networkManager,
                                            syncExperimentsInteractor,
                                            appInstallsInteractor,
                                            context,
                                            projectComplaintsInteractor,
                                            groupCommonDataViewModelConverter,
                                                emptyStateInteractor);
    }
}
