package com.yandex.dalveto.androidapp.storage.repository;

import com.yandex.dalveto.androidapp.storage.v2.TaskSuitePoolsTable;

import sf.Factory;

import zg.Provider2;

/**
 * Factory for TaskSuitePoolRepositoryImpl. No instance is cached: each get() constructs a new
 * repository around the provider's TaskSuitePoolsTable.
 */
public final class TaskSuitePoolRepositoryImpl_Factory implements Factory {
    private final Provider2 taskSuitePoolsTableProvider;

    public TaskSuitePoolRepositoryImpl_Factory(Provider2 taskSuitePoolsTableProvider) {
        this.taskSuitePoolsTableProvider = taskSuitePoolsTableProvider;
    }

    public static TaskSuitePoolRepositoryImpl_Factory create(Provider2 taskSuitePoolsTableProvider) {
        return new TaskSuitePoolRepositoryImpl_Factory(taskSuitePoolsTableProvider);
    }

    public static TaskSuitePoolRepositoryImpl newInstance(TaskSuitePoolsTable taskSuitePoolsTable) {
        return new TaskSuitePoolRepositoryImpl(taskSuitePoolsTable);
    }

    /**
     * The cast expects the provider to yield a TaskSuitePoolsTable, so a wrong binding fails here.
     */
    @Override
    public TaskSuitePoolRepositoryImpl get() {
        return newInstance((TaskSuitePoolsTable) this.taskSuitePoolsTableProvider.get());
    }
}
