/*
 * Worker base that injects its dependencies from the application's worker component before running
 * the subclass's work, and chooses how errors are handled by whether that component still exists
 * when the error arrives. getWorkSingle first calls setupDependencies, which passes the component
 * to setupWithInjections, and only then asks the subclass for its Single. Errors raised while the
 * component is still present are passed on to BaseJob.createWork, which reports them and maps them
 * through getResultForError.
 */
package com.yandex.dalveto.androidapp.utils.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.utils.Consumer;

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;

import io.reactivex.Single;

import reporting.ErrorReporter;

/**
 * Work runs only while the application holds a worker component. Without one, the job finishes
 * with Result.failure() and does nothing.
 */
public abstract class WorkerScopeJob extends BaseJob {

    public WorkerScopeJob(Context context, WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    protected abstract Single<ListenableWorker.Result> getWorkSingleForSettedDependencies();

    @Override
    @NonNull
    protected final Single<ListenableWorker.Result> getWorkSingle() {
        if (setupDependencies()) {
            return getWorkSingleForSettedDependencies()
                    .onErrorResumeNext(error -> {
                        // Checked again at error time rather than reusing the component from
                        // setup, so the outcome depends on whether the component is present when
                        // the error arrives.
                        if (DalvetoApplication.getInjectManager().getWorkerComponent() == null) {
                            DalvetoAppException cast = DalvetoAppException.cast(error);
                            // the worker component is gone: report the error as a work manager one
                            // instead of passing it on
                            ErrorReporter.report(new DalvetoAppException(
                                    cast.getExceptionCode(),
                                    ErrorCategory.WORKMANAGER_ERROR,
                                    cast
                            ));
                            return Single.just(ListenableWorker.Result.failure());
                        }

                        return Single.error(error);
                    });
        }
        return Single.just(ListenableWorker.Result.failure());
    }

    protected boolean setupDependencies() {
        return setupDependencies(this::setupWithInjections);
    }

    /**
     * Static so other code can run any consumer against the worker component; returns false
     * without calling the consumer when none is held.
     */
    public static boolean setupDependencies(Consumer<WorkerComponent> consumer) {
        WorkerComponent workerComponent = DalvetoApplication.getInjectManager().getWorkerComponent();
        if (workerComponent == null) {
            return false;
        }
        consumer.consume(workerComponent);
        return true;
    }

    protected abstract void setupWithInjections(@NonNull WorkerComponent workerComponent);
}
