/*
 * Background job that brings assignments up to date in three steps run in order: actualize
 * post-accept assignments, clear old ones, then actualize old ones if needed. It turns the outcome
 * into a WorkManager Result. Its two manager fields are filled through the WorkerComponent in
 * setupWithInjections. Both are dereferenced when the work chain is built, so injection has to
 * happen first. enqueue schedules it as unique work named by TAG with a network requirement.
 */
package com.yandex.dalveto.androidapp.services;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.yandex.dalveto.androidapp.resources.Worker;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager;
import com.yandex.dalveto.androidapp.utils.work.BackgroundWorkRequest;
import com.yandex.dalveto.androidapp.utils.work.WorkerScopeJob;

import com.yandex.dalveto.androidapp.errors.exceptions.app.BackgroundWorkError;

import timber.log.Timber;

import io.reactivex.Completable;
import io.reactivex.Single;

public class ActualizeAssignmentsWork extends WorkerScopeJob {
    private static final String TAG = "ActualizeAssignmentsWork";

    protected AssignmentManager assignmentManager;

    protected WorkerManager workerManager;

    public ActualizeAssignmentsWork(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    @Override
    protected Single getWorkSingleForSettedDependencies() {
        // The response of the first step is ignored. It only gates the next step, so clearing runs
        // only after actualizing succeeds, and the old-assignment pass runs only after clearing.
        // An error at any step skips the remaining steps and goes to onErrorResumeNext.
        // toSingleDefault emits success both on normal completion and when a blocked or banned
        // worker's error is swallowed.
        return assignmentManager.actualizePostAcceptAssignments()
                .flatMapCompletable(responseInfo -> assignmentManager.clearOldAssignments())
                .andThen(assignmentManager.actualizeOldAssignmentsIfNeed())
                .onErrorResumeNext(throwable -> {
                    // Any failure in the chain reaches here. For a blocked or system-banned
                    // worker, Completable.complete() is returned instead of the error. Otherwise the
                    // error is wrapped as ACTUALIZE_ASSIGNMENTS_WORK.
                    Worker worker = workerManager.getWorker();
                    if (worker.isBlocked() || worker.hasSystemBan()) {
                        return Completable.complete();
                    }
                    return Completable.error(BackgroundWorkError.ACTUALIZE_ASSIGNMENTS_WORK.wrap(throwable));
                })
                .toSingleDefault(ListenableWorker.Result.success());
    }

    /**
     * Populates assignmentManager and workerManager from the component. The work chain above reads
     * both fields.
     */
    @Override
    protected void setupWithInjections(@NonNull WorkerComponent workerComponent) {
        workerComponent.inject(this);
    }

    /**
     * The unique name is TAG, so all enqueue calls target one work name instead of one per call.
     */
    public static void enqueue() {
        Timber.d("%s.enqueue", TAG);
        BackgroundWorkRequest
                .workRequest(ActualizeAssignmentsWork.class)
                .withNetwork()
                .enqueueUnique(TAG);
    }
}
