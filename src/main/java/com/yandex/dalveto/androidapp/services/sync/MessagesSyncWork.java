/*
 * Runs a background job that syncs all message threads and reports the outcome through local
 * broadcasts. Callers enqueue it under the TAG name with a network requirement, either forcing a
 * new run or keeping one already queued. doWork needs the injected context and
 * messageThreadsManager. On success it broadcasts ACTION_MESSAGES_UPDATED when data changed and
 * then the finished result; on error it broadcasts a failure result and reports a non-fatal.
 */
package com.yandex.dalveto.androidapp.services.sync;

import android.content.Context;
import android.content.Intent;
import android.support.v4.a.LocalBroadcastManager;

import androidx.work.ListenableWorker;

import com.yandex.dalveto.androidapp.errors.exceptions.app.BackgroundWorkError;
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.resources.messages.MessageThreadsManager;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.utils.AnalyticUtils;
import com.yandex.dalveto.androidapp.utils.work.BackgroundWorkRequest;
import com.yandex.dalveto.androidapp.utils.work.WorkerScopeJob;

import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class MessagesSyncWork extends WorkerScopeJob {

    private static final String TAG = "MessagesSyncWork";

    protected MessageThreadsManager messageThreadsManager;

    protected Context context;

    public static void enqueueForced() {
        Timber.d("%s.enqueueForced", TAG);
        BackgroundWorkRequest.workRequest(MessagesSyncWork.class)
                .withNetwork()
                .forceEnqueueUnique(TAG);
    }

    public static void enqueueIfNotPending() {
        Timber.d("%s.enqueueUnique", TAG);
        BackgroundWorkRequest.workRequest(MessagesSyncWork.class)
                .withNetwork()
                .enqueueUnique(TAG);
    }

    @Override
    protected void setupWithInjections(WorkerComponent injectComponent) {
        injectComponent.inject(this);
    }

    @Override
    public ListenableWorker.Result doWork() {
        // Stops with FAILURE before syncAll is reached, since context and messageThreadsManager
        // are only set by injection.
        if (!setupDependencies()) {
            return ListenableWorker.Result.FAILURE;
        }

        Timber.d("%s.doWork", TAG);

        // Results are observed on the main thread, so the broadcasts below are sent from it.
        return doWork(
                messageThreadsManager.syncAll()
                        .observeOn(AndroidSchedulers.mainThread())
                        .b((Consumer<Boolean>) updated -> {
                            // The data-changed broadcast goes out before the finished one, so
                            // listeners receive the change notice ahead of the finish result.
                            if (updated) {
                                notifyAboutMessagesDataUpdated();
                            }
                            // wasForced is passed as false here, even for runs queued by
                            // enqueueForced.
                            notifyAboutSyncFinished(MessagesSyncIntent.successResult(updated, false));
                        })
                        .c(exc -> {
                            // Wrapping gives the failure an error code, whose name becomes the
                            // broadcast's errorCode.
                            final DalvetoAppException appException = BackgroundWorkError.MESSAGES_SYNC_WORK.wrap(exc);
                            notifyAboutSyncFinished(MessagesSyncIntent.failResult(appException.getCode().name(), false));
                            AnalyticUtils.reportFilteredNonFatal(appException);
                        })
                        .c()
                        .b(() -> Timber.d("%s.workDone", TAG))
        );
    }

    private void notifyAboutMessagesDataUpdated() {
        LocalBroadcastManager
                .getInstance(context)
                .sendBroadcast(new Intent(MessagesSyncIntent.ACTION_MESSAGES_UPDATED));
    }

    private void notifyAboutSyncFinished(final Intent intent) {
        LocalBroadcastManager
                .getInstance(context)
                .sendBroadcast(intent);
    }

}
