/*
 * Background job that deletes the files of processed attachments. It loads the processed
 * attachments that still have files, emits them one by one, and deletes each file in turn. An
 * empty list completes at once with success. The attachmentsInteractor field is set through the
 * WorkerComponent in setupWithInjections and must be present before the chain is built.
 */
package com.yandex.dalveto.androidapp.services;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsInteractor;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.utils.work.BackgroundWorkRequest;
import com.yandex.dalveto.androidapp.utils.work.WorkerScopeJob;

import timber.log.Timber;

import io.reactivex.Observable;
import io.reactivex.Single;

public class ProcessedAttachmentsWork extends WorkerScopeJob {
    public static final String TAG = "AttachmentsRemoveService";

    AttachmentsInteractor attachmentsInteractor;

    public ProcessedAttachmentsWork(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    /**
     * concatMapCompletable deletes one file at a time, in list order. The first failed deletion
     * stops the remaining ones and makes the Single fail instead of returning success.
     */
    @NonNull
    @Override
    protected Single getWorkSingleForSettedDependencies() {
        return attachmentsInteractor.loadProcessedWithFiles()
                .flatMapObservable(Observable::fromIterable)
                .concatMapCompletable(pendingAttachment -> attachmentsInteractor.deleteAttachmentFile(pendingAttachment))
                .toSingleDefault(ListenableWorker.Result.success());
    }

    @Override
    protected void setupWithInjections(@NonNull WorkerComponent workerComponent) {
        workerComponent.inject(this);
    }

    /**
     * Unique by TAG and with no network requirement. The receiver enqueues it on every local
     * assignment broadcast.
     */
    public static void enqueue() {
        Timber.d("%s.enqueue", TAG);
        BackgroundWorkRequest
                .workRequest(ProcessedAttachmentsWork.class)
                .enqueueUnique(TAG);
    }
}
