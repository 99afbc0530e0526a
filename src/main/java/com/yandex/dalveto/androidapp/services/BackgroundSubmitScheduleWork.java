/*
 * Background job that, once its ServiceManager has been injected from the worker component, runs
 * one step: it asks that manager to schedule assignment sync and reports success when the call
 * returns.
 */
package com.yandex.dalveto.androidapp.services;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.utils.work.WorkerScopeJob;

import io.reactivex.Single;

public class BackgroundSubmitScheduleWork extends WorkerScopeJob {

    public static final String TAG = "BackgroundSubmitScheduleWork";

    ServiceManager serviceManager;

    public BackgroundSubmitScheduleWork(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    protected void setupWithInjections(WorkerComponent workerComponent) {
        // The serviceManager field is set only by this injection, so it must run before the Single
        // below is subscribed, or the call inside it has no manager.
        workerComponent.inject(this);
    }

    @Override
    protected Single<ListenableWorker.Result> getWorkSingleForSettedDependencies() {
        // fromCallable runs the call only on subscription; an exception thrown by
        // scheduleAssignmentsSync becomes the Single's error instead of a success result.
        return Single.fromCallable(() -> {
           serviceManager.scheduleAssignmentsSync();
           return ListenableWorker.Result.success();
        });
    }
}
