/*
 * Gives each worker a separate SQLite file name, built from the puid of the worker that
 * WorkerManager currently holds.
 */
package com.yandex.dalveto.androidapp.resources.user.worker;

import com.yandex.dalveto.androidapp.core.persistence.sqlite.DatabaseNameResolver;
import com.yandex.dalveto.androidapp.resources.User;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;

@WorkerScope
public class WorkerDatabaseNameResolver implements DatabaseNameResolver {

    /**
     * Locale.ENGLISH keeps the %d digits ASCII on any device locale, so a puid of 42 gives
     * worker_42.db.
     */
    private final static String NAME_TEMPLATE = "worker_%d.db";

    private final WorkerManager workerManager;

    public WorkerDatabaseNameResolver(WorkerManager workerManager) {
        this.workerManager = workerManager;
    }

    @NotNull
    @Override
    public String databaseName() {
        // The name reflects whichever worker is current at call time. A null worker here would
        // throw on getPuid.
        User worker = workerManager.getWorker();
        return String.format(Locale.ENGLISH, NAME_TEMPLATE, worker.getPuid());
    }
}
