/*
 * Base worker that turns getWorkSingle into the RxWorker result, reporting any error it emits and
 * mapping it through getResultForError, which by default gives failure. Subclasses either override
 * doWork for synchronous work, which runs when the Single is subscribed, or replace getWorkSingle
 * entirely.
 */
package com.yandex.dalveto.androidapp.utils.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import io.reactivex.Single;

import reporting.ErrorReporter;

public abstract class BaseJob extends RxWorker {

    public BaseJob(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Single<ListenableWorker.Result> createWork() {
        return getWorkSingle()
                .onErrorReturn((e) -> {
                    ErrorReporter.report(e);
                    return getResultForError(e);
                });
    }

    @NonNull
    protected ListenableWorker.Result doWork() {
        // The default does nothing and succeeds, so a subclass overriding neither doWork nor
        // getWorkSingle always reports success.
        return ListenableWorker.Result.success();
    }

    @NonNull
    protected ListenableWorker.Result getResultForError(Throwable e) {
        return ListenableWorker.Result.failure();
    }

    @NonNull
    protected Single<ListenableWorker.Result> getWorkSingle() {
        return Single.fromCallable(this::doWork);
    }
}
