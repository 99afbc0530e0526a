/*
 * Background job that syncs all message threads and reports the outcome through local broadcasts.
 * The job's context and interactor fields are set by the worker component in setupWithInjections,
 * so the sync Single must be built only after that injection. On success it sends
 * ACTION_MESSAGES_UPDATED when data changed, then sends a finished intent. On failure it sends a
 * finished intent with the error code and still fails the work.
 */
package com.yandex.dalveto.androidapp.messages.os;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;
import androidx.work.ListenableWorker;

import com.yandex.dalveto.androidapp.messages.interaction.interactors.MessageThreadsInteractor;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.utils.work.WorkerScopeJob;

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.errors.exceptions.app.BackgroundWorkError;

import io.reactivex.Single;

public class MessagesSyncWork extends WorkerScopeJob {

    /**
     * Set by the members injector. The field is null until injection runs, and both broadcast
     * helpers depend on it.
     */
    protected Context context;

    protected MessageThreadsInteractor messageThreadsInteractor;

    public MessagesSyncWork(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    @NonNull
    @Override
    protected Single getWorkSingleForSettedDependencies() {
        // syncAll emits whether anything changed. When it did, the updated broadcast is sent
        // before the finished broadcast. The wasForced flag is always false from this job.
        return messageThreadsInteractor.syncAll()
                .map(wasUpdated -> {
                    if (wasUpdated) {
                        notifyAboutMessagesDataUpdated();
                    }
                    notifyAboutSyncFinished(MessagesSyncIntent.successResult(wasUpdated, false));
                    return ListenableWorker.Result.success();
                })
                .onErrorResumeNext(throwable -> {
                    DalvetoAppException errorEvent = BackgroundWorkError.MESSAGES_SYNC_WORK.wrap(throwable);
                    notifyAboutSyncFinished(MessagesSyncIntent.failResult(errorEvent.getCode().name(),
                            false));
                    return Single.error(errorEvent);
                });
    }

    @Override
    protected void setupWithInjections(@NonNull WorkerComponent workerComponent) {
        // Fills the context and interactor fields. This must run before
        // getWorkSingleForSettedDependencies.
        workerComponent.inject(this);
    }

    private void notifyAboutMessagesDataUpdated() {
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(MessagesSyncIntent.ACTION_MESSAGES_UPDATED));
    }

    private void notifyAboutSyncFinished(Intent intent) {
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
