/*
 * Holds the application-wide DI component and lazily builds a worker-scoped component from it.
 * getWorkerComponent builds one only when none is cached and UserManager reports that the current
 * user is a worker. Otherwise it returns the cached value, which stays null for non-workers.
 * initWorkerComponent always creates a new DalvetoWorkerManager and replaces the cache.
 * resetWorkerComponent drops the cache, so the next getWorkerComponent call rebuilds it.
 */
package com.yandex.dalveto.androidapp;

import android.content.Context;

import com.yandex.dalveto.androidapp.resources.DalvetoWorkerManager;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.user.UserManager;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerModule;

public class DalvetoInjectManager implements InjectManager {
    private final DalvetoApplicationComponent mDalvetoApplicationComponent;
    private final Context mApplicationContext;
    /**
     * Null until initWorkerComponent runs, and null again after resetWorkerComponent.
     */
    private WorkerComponent mWorkerComponent;

    public DalvetoInjectManager(Context context, DalvetoApplicationComponent dalvetoApplicationComponent) {
        this.mApplicationContext = context;
        this.mDalvetoApplicationComponent = dalvetoApplicationComponent;
    }

    @Override
    public DalvetoApplicationComponent getMainComponent() {
        return mDalvetoApplicationComponent;
    }


    @Override
    public WorkerComponent getWorkerComponent() {
        UserManager userManager = mDalvetoApplicationComponent.userManager();
        if (mWorkerComponent == null && userManager.currentUserIsWorker()) {
            initWorkerComponent(userManager);
        }
        return mWorkerComponent;
    }

    @Override
    public WorkerManager initWorkerComponent(UserManager userManager) {
        DalvetoWorkerManager workerManager = new DalvetoWorkerManager(mApplicationContext, userManager);
        mWorkerComponent = mDalvetoApplicationComponent.plus(new WorkerModule(workerManager));
        return workerManager;
    }

    @Override
    public void resetWorkerComponent() {
        mWorkerComponent = null;
    }

}
