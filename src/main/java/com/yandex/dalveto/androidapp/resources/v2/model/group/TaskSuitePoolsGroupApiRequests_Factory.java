package com.yandex.dalveto.androidapp.resources.v2.model.group;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new TaskSuitePoolsGroupApiRequests from whatever the Context provider
 * returns at that moment.
 */
public final class TaskSuitePoolsGroupApiRequests_Factory implements Factory<TaskSuitePoolsGroupApiRequests> {
    private final Provider<Context> contextProvider;

    public TaskSuitePoolsGroupApiRequests_Factory(Provider<Context> contextProvider) {
        this.contextProvider =  contextProvider;
    }

    @Override
    public TaskSuitePoolsGroupApiRequests get() {
        return new TaskSuitePoolsGroupApiRequests(contextProvider.get());
    }

    public static Factory<TaskSuitePoolsGroupApiRequests> create(
            Provider<Context> contextProvider) {
        return new TaskSuitePoolsGroupApiRequests_Factory(contextProvider);
    }

    /**
     * Builds the instance from a given Context, without any provider.
     */
    public static TaskSuitePoolsGroupApiRequests newTaskSuitePoolsGroupApiRequests(Context context) {
        return new TaskSuitePoolsGroupApiRequests(context);
    }
}
