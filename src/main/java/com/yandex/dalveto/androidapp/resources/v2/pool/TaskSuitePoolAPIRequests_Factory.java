/*
 * Lets Dagger build TaskSuitePoolAPIRequests objects. get() reads the stored Context provider and
 * passes its value to a new instance on each call, while newTaskSuitePoolAPIRequests() takes a
 * Context directly.
 */
package com.yandex.dalveto.androidapp.resources.v2.pool;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskSuitePoolAPIRequests_Factory implements Factory<TaskSuitePoolAPIRequests> {
    private final Provider<Context> contextProvider;

    public TaskSuitePoolAPIRequests_Factory(Provider<Context> contextProvider) {
        this.contextProvider =  contextProvider;
    }

    @Override
    public TaskSuitePoolAPIRequests get() {
        // Unlike the group requests factory, this one does read the Context, once per call.
        return new TaskSuitePoolAPIRequests(contextProvider.get());
    }

    public static Factory<TaskSuitePoolAPIRequests> create(
            Provider<Context> contextProvider) {
        return new TaskSuitePoolAPIRequests_Factory(contextProvider);
    }

    public static TaskSuitePoolAPIRequests newTaskSuitePoolAPIRequests(Context context) {
        return new TaskSuitePoolAPIRequests(context);
    }
}
