package com.yandex.dalveto.androidapp.storage.repository;

import b.a.b_2;

import com.yandex.dalveto.androidapp.storage.v2.TaskSuitePoolsTable;

import javax.a.a_2;

/**
 * The TaskSuitePoolsTable comes from the storage.v2 package. The provider is queried on every
 * get(), never at construction, and each call yields a new repository.
 */
public final class TaskSuitePoolRepository_Factory implements b_2<TaskSuitePoolRepository> {
    private final a_2<TaskSuitePoolsTable> taskSuitePoolsTableProvider;

    public TaskSuitePoolRepository_Factory(a_2<TaskSuitePoolsTable> taskSuitePoolsTableProvider) {
        this.taskSuitePoolsTableProvider = taskSuitePoolsTableProvider;
    }

    @Override // javax.a.a_2
    public TaskSuitePoolRepository get() {
        return new TaskSuitePoolRepository(this.taskSuitePoolsTableProvider.get());
    }

    public static b_2<TaskSuitePoolRepository> create(a_2<TaskSuitePoolsTable> taskSuitePoolsTableProvider) {
        return new TaskSuitePoolRepository_Factory(taskSuitePoolsTableProvider);
    }
}
