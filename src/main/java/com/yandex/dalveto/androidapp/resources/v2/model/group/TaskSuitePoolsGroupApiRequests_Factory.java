package com.yandex.dalveto.androidapp.resources.v2.model.group;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new TaskSuitePoolsGroupApiRequestsImpl; the requests need no Context, so the
 * Context provider is not read.
 */
public final class TaskSuitePoolsGroupApiRequests_Factory implements Factory<TaskSuitePoolsGroupApiRequests> {
    private final Provider<Context> contextProvider;

    public TaskSuitePoolsGroupApiRequests_Factory(Provider<Context> contextProvider) {
        this.contextProvider =  contextProvider;
    }

    @Override
    public TaskSuitePoolsGroupApiRequests get() {
        return new TaskSuitePoolsGroupApiRequestsImpl();
    }

    public static Factory<TaskSuitePoolsGroupApiRequests> create(
            Provider<Context> contextProvider) {
        return new TaskSuitePoolsGroupApiRequests_Factory(contextProvider);
    }

    /**
     * Builds the instance without any provider; the given Context is not needed.
     */
    public static TaskSuitePoolsGroupApiRequests newTaskSuitePoolsGroupApiRequests(Context context) {
        return new TaskSuitePoolsGroupApiRequestsImpl();
    }
}
