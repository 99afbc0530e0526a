/*
 * Supplies TaskSuitePoolProvider objects for Dagger, combining the pool repository,
 * TaskSuitePoolAPIRequests and ExtTecAPIRequests. get() reads all three providers and builds a new
 * TaskSuitePoolProvider on each call. create() returns the factory, and newTaskSuitePoolProvider()
 * builds one from objects the caller already holds.
 */
package com.yandex.dalveto.androidapp.resources.v2.pool;

import dagger.internal.Factory;

import com.yandex.dalveto.androidapp.resources.v2.pool.tec.ExtTecAPIRequests;
import com.yandex.dalveto.androidapp.storage.repository.TaskSuitePoolRepository;

import javax.inject.Provider;

public final class TaskSuitePoolProvider_Factory implements Factory<TaskSuitePoolProvider> {
    private final Provider<TaskSuitePoolRepository> taskSuitePoolRepositoryProvider;

    private final Provider<TaskSuitePoolAPIRequests> taskSuitePoolAPIRequestsProvider;

    private final Provider<ExtTecAPIRequests> extTecAPIRequestsProvider;

    public TaskSuitePoolProvider_Factory(
            Provider<TaskSuitePoolRepository> taskSuitePoolRepositoryProvider,
            Provider<TaskSuitePoolAPIRequests> taskSuitePoolAPIRequestsProvider,
            Provider<ExtTecAPIRequests> extTecAPIRequestsProvider) {
        this.taskSuitePoolRepositoryProvider =  taskSuitePoolRepositoryProvider;
        this.taskSuitePoolAPIRequestsProvider =  taskSuitePoolAPIRequestsProvider;
        this.extTecAPIRequestsProvider =  extTecAPIRequestsProvider;
    }

    @Override
    public TaskSuitePoolProvider get() {
        // The three dependencies are fetched left to right in constructor order. If a provider
        // throws, the later ones are not read and no TaskSuitePoolProvider is created.
        return new TaskSuitePoolProvider(taskSuitePoolRepositoryProvider.get(), taskSuitePoolAPIRequestsProvider.get(), extTecAPIRequestsProvider.get());
    }

    public static Factory<TaskSuitePoolProvider> create(
            Provider<TaskSuitePoolRepository> taskSuitePoolRepositoryProvider,
            Provider<TaskSuitePoolAPIRequests> taskSuitePoolAPIRequestsProvider,
            Provider<ExtTecAPIRequests> extTecAPIRequestsProvider) {
        return new TaskSuitePoolProvider_Factory(taskSuitePoolRepositoryProvider, taskSuitePoolAPIRequestsProvider, extTecAPIRequestsProvider);
    }

    /**
     * The argument order (repository, pool requests, ext requests) must match the constructor; no
     * provider is read here.
     */
    public static TaskSuitePoolProvider newTaskSuitePoolProvider(
            TaskSuitePoolRepository taskSuitePoolRepository,
            TaskSuitePoolAPIRequests taskSuitePoolAPIRequests,
            ExtTecAPIRequests extTecAPIRequests) {
        return new TaskSuitePoolProvider(taskSuitePoolRepository, taskSuitePoolAPIRequests, extTecAPIRequests);
    }
}
