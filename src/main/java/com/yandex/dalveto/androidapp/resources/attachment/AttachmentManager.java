/*
 * Manages pending attachment records and their temp files, all through
 * PendingAttachmentsRepository. It saves new records, looks them up by assignment, local or remote
 * id, and removes temp files together with either the whole row or only its path. submit checks
 * the Wi-Fi-only setting against the current connection, hands the file to AttachmentAPIRequests,
 * then saves the returned id and filename onto the record. AppEnv and Settings are fetched once
 * from the context in the constructor.
 */
package com.yandex.dalveto.androidapp.resources.attachment;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.yandex.dalveto.androidapp.AppEnv;
import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.errors.exceptions.app.BusinessLayerError;
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.settings.Settings;
import com.yandex.dalveto.androidapp.storage.repository.PendingAttachmentsRepository;
import com.yandex.dalveto.androidapp.utils.AnalyticUtils;

import io.reactivex.Single;
import io.reactivex.Completable;

import java.io.File;
import java.util.List;

@WorkerScope
public class AttachmentManager {

    private final AttachmentAPIRequests attachmentAPIRequests;
    private final PendingAttachmentsRepository pendingAttachmentsRepository;
    private final AppEnv appEnv;
    private final Settings settings;

    public AttachmentManager(Context context,
                             AttachmentAPIRequests attachmentAPIRequests,
                             PendingAttachmentsRepository pendingAttachmentsRepository) {
        this.attachmentAPIRequests = attachmentAPIRequests;
        this.pendingAttachmentsRepository = pendingAttachmentsRepository;

        this.appEnv = AppEnv.getInstance(context);
        this.settings = Settings.getInstance(context);
    }

    /**
     * A null path is allowed; the boolean from File.delete is ignored, so a file that is already
     * gone raises no error.
     */
    private static void deleteFile(String tmpFilePath) {
        if (tmpFilePath != null) {
            new File(tmpFilePath).delete();
        }
    }

    private DalvetoAppException newWifiOnlyError() {
        return new DalvetoAppException(BusinessLayerError.WIFI_ONLY_ERROR, ErrorCategory.WIFI_ONLY_ERROR, null, null, null);
    }

    /**
     * The file is deleted right away, before the returned Completable is subscribed. With
     * preserveRemoteId the repository runs removeFilePath; otherwise the row is deleted by local
     * id.
     */
    private Completable removeAttachment(Attachment attachment, boolean preserveRemoteId) {
        deleteFile(attachment.getTmpFilePath());

        if (preserveRemoteId) {
            return pendingAttachmentsRepository.removeFilePath(attachment.getLocalId());
        }

        return pendingAttachmentsRepository.deleteByLocalId(attachment.getLocalId());
    }

    /**
     * This only records an already written temp file; nothing is uploaded until submit is called.
     */
    public Single<Attachment> create(String assignmentId, String type, String field, String tmpFilePath, String origFilename) {
        Attachment attachment = new Attachment(null, assignmentId, type, field, tmpFilePath, origFilename);
        return pendingAttachmentsRepository.save(attachment);
    }

    /**
     * Same steps as the private removeAttachment with preserveRemoteId set to true.
     */
    public Completable deleteAttachmentFile(Attachment attachment) {
        deleteFile(attachment.getTmpFilePath());
        return pendingAttachmentsRepository.removeFilePath(attachment.getLocalId());
    }

    public List<Attachment> loadByAssignmentId(String assignmentId) {
        return pendingAttachmentsRepository.findByAssignmentId(assignmentId);
    }

    public Attachment loadByLocalId(String attachmentId) {
        return pendingAttachmentsRepository.findByLocalId(attachmentId);
    }

    public Attachment loadByRemoteId(String remoteAttachmentId) {
        return pendingAttachmentsRepository.findByRemoteId(remoteAttachmentId);
    }

    public Single<List<Attachment>> loadNotSubmittedByAssignmentId(String assignmentId) {
        return pendingAttachmentsRepository.findNotSubmittedByAssignmentId(assignmentId);
    }

    public Single<List<Attachment>> loadProcessedWithFiles() {
        return pendingAttachmentsRepository.findProcessedWithFiles();
    }

    // Обрабатывает как уже загруженные аттачменты (у них заполнен remoteId), так и ещё не загруженные
    public Completable removeAttachment(String localId, boolean preserveRemoteId) {
        // The record found by local id is passed to the private overload above.
        return pendingAttachmentsRepository.findByLocalIdRx(localId).d(found -> removeAttachment(found, preserveRemoteId));
    }

    /**
     * Synchronous form of the same choice, running both repository calls on the caller's database
     * handle.
     */
    public void removeAttachment(SQLiteDatabase db, Attachment attachment, boolean preserveRemoteId) {
        deleteFile(attachment.getTmpFilePath());

        if (preserveRemoteId) {
            pendingAttachmentsRepository.removeFilePath(db, attachment.getLocalId());
        } else {
            pendingAttachmentsRepository.deleteByLocalId(db, attachment.getLocalId());
        }
    }

    public Single<AttachmentUploadResult> submit(final Attachment attachment, final boolean allowRunViaMobileInternet) {

        // connection type 1 is Wi-Fi
        if (!allowRunViaMobileInternet && (appEnv.getConnection() != 1) && settings.isWiFiOnly()) {
            return Single.error(newWifiOnlyError());
        }

        // submitRx queues the upload as soon as submit is called, whether or not anyone subscribes
        // to the result.
        return attachmentAPIRequests.submitRx(attachment.getAssignmentId(), attachment.getFilename(), attachment.getField(), attachment.getTmpFilePath())
                .a(r -> {
                    // Stores the server's id and filename on the record, then emits the upload
                    // result r, not the saved record.
                    Attachment updated = attachment.patch(r.getId(), r.getFilename());
                    return pendingAttachmentsRepository.save(updated).e(saved -> r);
                })
                .f(e -> {
                    // Failures that reach this handler are wrapped as ATTACHMENT_SUBMIT and passed
                    // to AnalyticUtils.reportApiError before being re-emitted.
                    DalvetoAppException wrapped = BusinessLayerError.ATTACHMENT_SUBMIT.wrap(e);
                    AnalyticUtils.reportApiError(wrapped);
                    return Single.error(wrapped);
                });
    }

}
