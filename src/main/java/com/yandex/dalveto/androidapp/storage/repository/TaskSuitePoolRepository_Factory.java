/*
 * Supplies TaskSuitePoolRepository objects to Dagger; create wraps a Provider of
 * TaskSuitePoolsTable, and each get resolves a table and hands it to a new repository, so no
 * instance is held between calls.
 */
package com.yandex.dalveto.androidapp.storage.repository;

import dagger.internal.Factory;

import com.yandex.dalveto.androidapp.storage.v2.TaskSuitePoolsTable;

import javax.inject.Provider;

public final class TaskSuitePoolRepository_Factory implements Factory<TaskSuitePoolRepository> {
    /**
     * The table is looked up lazily, only when get runs.
     */
    private final Provider<TaskSuitePoolsTable> taskSuitePoolsTableProvider;

    public TaskSuitePoolRepository_Factory(Provider<TaskSuitePoolsTable> taskSuitePoolsTableProvider) {
        this.taskSuitePoolsTableProvider = taskSuitePoolsTableProvider;
    }

    @Override // Provider
    public TaskSuitePoolRepository get() {
        return new TaskSuitePoolRepository(this.taskSuitePoolsTableProvider.get());
    }

    public static Factory<TaskSuitePoolRepository> create(Provider<TaskSuitePoolsTable> taskSuitePoolsTableProvider) {
        return new TaskSuitePoolRepository_Factory(taskSuitePoolsTableProvider);
    }
}
