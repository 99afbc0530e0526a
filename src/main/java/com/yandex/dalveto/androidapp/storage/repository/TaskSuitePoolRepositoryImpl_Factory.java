/*
 * Dagger factory for TaskSuitePoolRepositoryImpl. It holds a provider of TaskSuitePoolsTable and,
 * on get(), fetches the table and passes it to newInstance, which callers can also use directly.
 */
package com.yandex.dalveto.androidapp.storage.repository;

import com.yandex.dalveto.androidapp.storage.v2.TaskSuitePoolsTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskSuitePoolRepositoryImpl_Factory implements Factory {
    private final Provider taskSuitePoolsTableProvider;

    public TaskSuitePoolRepositoryImpl_Factory(Provider taskSuitePoolsTableProvider) {
        this.taskSuitePoolsTableProvider = taskSuitePoolsTableProvider;
    }

    public static TaskSuitePoolRepositoryImpl_Factory create(Provider taskSuitePoolsTableProvider) {
        return new TaskSuitePoolRepositoryImpl_Factory(taskSuitePoolsTableProvider);
    }

    public static TaskSuitePoolRepositoryImpl newInstance(TaskSuitePoolsTable taskSuitePoolsTable) {
        return new TaskSuitePoolRepositoryImpl(taskSuitePoolsTable);
    }

    @Override
    public TaskSuitePoolRepositoryImpl get() {
        // Each call yields a fresh repository. Because the Provider is raw, the cast is not
        // checked at compile time, so a mismatched provider surfaces as ClassCastException here.
        return newInstance((TaskSuitePoolsTable) this.taskSuitePoolsTableProvider.get());
    }
}
