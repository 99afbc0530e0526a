package com.yandex.dalveto.androidapp.storage;

import android.content.Context;

import b.a.b_2;

import com.yandex.dalveto.androidapp.resources.WorkerManager;

import javax.a.a_2;

/**
 * Each get() builds a new WorkerDBHelper, reading the context and WorkerManager from their
 * providers at that moment.
 */
public final class WorkerDBHelper_Factory  implements b_2<WorkerDBHelper> {
    private final a_2<Context> contextProvider;
    private final a_2<WorkerManager> workerProvider;

    public WorkerDBHelper_Factory(a_2<Context> contextProvider, a_2<WorkerManager> workerProvider) {
        this.contextProvider = contextProvider;
        this.workerProvider = workerProvider;
    }

    @Override
    public WorkerDBHelper get() {
        return new WorkerDBHelper(contextProvider.get(), workerProvider.get());
    }

    public static b_2<WorkerDBHelper> create(a_2<Context> contextProvider, a_2<WorkerManager> workerProvider) {
        return new WorkerDBHelper_Factory(contextProvider, workerProvider);
    }
}
