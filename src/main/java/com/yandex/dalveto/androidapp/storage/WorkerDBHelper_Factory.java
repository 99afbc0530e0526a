/*
 * Dagger factory that builds a WorkerDBHelper from providers for the Context and the
 * WorkerManager.
 */
package com.yandex.dalveto.androidapp.storage;

import android.content.Context;

import dagger.internal.Factory;

import com.yandex.dalveto.androidapp.resources.WorkerManager;

import javax.inject.Provider;

public final class WorkerDBHelper_Factory  implements Factory<WorkerDBHelper> {
    private final Provider<Context> contextProvider;
    private final Provider<WorkerManager> workerProvider;

    public WorkerDBHelper_Factory(Provider<Context> contextProvider, Provider<WorkerManager> workerProvider) {
        this.contextProvider = contextProvider;
        this.workerProvider = workerProvider;
    }

    @Override
    public WorkerDBHelper get() {
        // Each call builds a new helper and reads both providers again, so the database name
        // follows whichever worker the manager returns at that moment.
        return new WorkerDBHelper(contextProvider.get(), workerProvider.get());
    }

    public static Factory<WorkerDBHelper> create(Provider<Context> contextProvider, Provider<WorkerManager> workerProvider) {
        // Static entry point that wraps the two providers in a factory.
        return new WorkerDBHelper_Factory(contextProvider, workerProvider);
    }
}
