/*
 * Manages pending attachments for assignments: creating, looking up and removing records through
 * PendingAttachmentsRepository, deleting their temp files, and uploading them through
 * AttachmentsAPIRequests. Removal deletes the temp file first, then either clears the stored path
 * or drops the whole record. Upload reads the first connection status and the first app settings,
 * and refuses when offline or when on mobile with Wi-Fi-only set. Otherwise it sends the file,
 * saves the attachment patched with the server's id and filename, and returns the server result;
 * upload failures are wrapped, reported and re-emitted.
 */
package com.yandex.dalveto.androidapp.resources.attachment

import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.dalveto.androidapp.core.rx.DalvetoRxKey
import com.yandex.dalveto.androidapp.settings.interaction.interactors.GetAppSettingsUseCase
import com.yandex.dalveto.androidapp.storage.PendingAttachment
import com.yandex.dalveto.androidapp.storage.repository.PendingAttachmentsRepository
import rxkey.RxKeyPolicy
import rxkey.RxKeyMode
import rxkey.withRxKey
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.BusinessLayerError as SettingsOperation
import reporting.ErrorReporter
import mime.MimeGroup
import com.yandex.dalveto.androidapp.core.network.NetworkManager
import com.yandex.dalveto.androidapp.ConnectionStatus as ConnectionType
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File

internal class AttachmentsInteractorImpl(
    private val networkManager: NetworkManager,
    private val attachmentsAPIRequests: AttachmentsAPIRequests,
    private val pendingAttachmentsRepository: PendingAttachmentsRepository,
    private val getAppSettingsUseCase: GetAppSettingsUseCase
) : AttachmentsInteractor {

    override fun create(
        localId: String,
        assignmentId: String,
        fieldName: String,
        filename: String,
        tmpFilePath: String,
        mimeGroup: MimeGroup
    ): Single<PendingAttachment> {
        // A new attachment has no remoteId; it gets one only when submit patches it with the
        // server result.
        val attachment = PendingAttachment(
            localId,
            remoteId = null,
            assignmentId = assignmentId,
            field = fieldName,
            filename = filename,
            tmpFilePath = tmpFilePath,
            mimeGroup = mimeGroup
        )
        return pendingAttachmentsRepository.save(attachment)
    }

    override fun removeAttachmentRx(attachmentLocalId: String, deleteOnlyFile: Boolean): Completable {
        // If the lookup finds nothing, the stream completes empty, a LOCAL_ASSIGNMENT_NOT_FOUND
        // event is reported, and the Completable still completes without error.
        return pendingAttachmentsRepository.findByLocalIdRx(attachmentLocalId)
            .doOnSuccess { removeAttachment(it, deleteOnlyFile) }
            .doOnComplete {
                ErrorReporter.report(
                    ErrorEvent(
                        SettingsOperation.DELETE_ATTACHMENT,
                        ErrorCategory.LOCAL_ASSIGNMENT_NOT_FOUND,
                        IllegalStateException("Attachment with local id: \"$attachmentLocalId\" not found")
                    )
                )
            }
            .ignoreElement()
    }

    override fun deleteAttachmentFile(attachment: PendingAttachment): Completable {
        // The file is deleted as soon as this method runs, before the returned Completable is
        // subscribed; only clearing the stored path waits for subscription.
        deleteFile(attachment.tmpFilePath)
        return pendingAttachmentsRepository.removeFilePathRx(attachment.localId)
    }

    override fun imageAssignmentAttachmentsCountUpdates(assignmentId: String): Observable<Int> {
        return pendingAttachmentsRepository.attachmentsCountUpdates(assignmentId, MimeGroup.IMAGE)
    }

    override fun loadByAssignmentId(assignmentId: String): List<PendingAttachment> {
        return pendingAttachmentsRepository.findByAssignmentId(assignmentId)
    }

    override fun loadByLocalId(localId: String): PendingAttachment? {
        return pendingAttachmentsRepository.findByLocalId(localId)
    }

    override fun loadByRemoteId(remoteId: String): PendingAttachment? {
        return pendingAttachmentsRepository.findByRemoteId(remoteId)
    }

    override fun loadNotSubmittedByAssignmentId(assignmentId: String): Single<List<PendingAttachment>> {
        return pendingAttachmentsRepository.findNotSubmittedByAssignmentId(assignmentId)
    }

    override fun loadProcessedWithFiles(): Single<List<PendingAttachment>> {
        return pendingAttachmentsRepository.findProcessedWithFiles()
    }

    /**
     * Runs synchronously. With deleteOnlyFile true the record stays with its path cleared; with
     * false the record is removed.
     */
    override fun removeAttachment(attachment: PendingAttachment, deleteOnlyFile: Boolean) {
        deleteFile(attachment.tmpFilePath)

        if (deleteOnlyFile) {
            pendingAttachmentsRepository.removeFilePath(attachment.localId)
        } else {
            pendingAttachmentsRepository.deleteByLocalId(attachment.localId)
        }
    }

    override fun submit(attachment: PendingAttachment, ignoreWifiOnly: Boolean): Single<AttachmentUploadResult> {

        // Only the first value of each source is used; a connection stream that completes empty
        // counts as OFFLINE. The zip returns a Single, which flatMap unwraps so that OFFLINE can
        // become an error.
        val isWifiOnly: Single<Boolean> = Single.zip(
            networkManager.connectionStatus.firstElement().toSingle(ConnectionType.OFFLINE),
            getAppSettingsUseCase.get().firstOrError().map { it.isWifiOnly }
        ) { connectionType, isWifiOnly ->
            when (connectionType) {
                // Upload is blocked only when all three conditions hold: MOBILE with isWifiOnly
                // true and ignoreWifiOnly false gives true, while Wi-Fi, or ignoreWifiOnly true,
                // gives false.
                ConnectionType.OFFLINE -> Single.error(newNoConnectionError())
                else -> Single.just(!ignoreWifiOnly && connectionType == ConnectionType.MOBILE && isWifiOnly)
            }
        }.flatMap { it }

        val loadAttachment = isWifiOnly.flatMap { isWifiOnlyValue ->
            if (isWifiOnlyValue)
                // This error and the offline error arise outside the chain below, so they are not
                // wrapped or reported there.
                Single.error(newWifiOnlyError())
            else
                attachmentsAPIRequests
                    .submit(
                        attachment.assignmentId,
                        attachment.filename,
                        attachment.field,
                        attachment.tmpFilePath
                    )
                    .map { it as AttachmentUploadResult }.flatMap { result ->
                        val patchedAttachment = attachment.patch(
                            result.id,
                            result.filename
                        )
                        // The saved copy carries the server's id and filename, so loadByRemoteId
                        // can find it afterwards; the caller still receives the raw upload result.
                        pendingAttachmentsRepository.save(patchedAttachment)
                            .map { result }
                    }
                    .onErrorResumeNext { th ->
                        val errorEvent = SettingsOperation.ATTACHMENT_SUBMIT.wrap(th)
                        // Covers failures of both the upload and the save; subscribers get the
                        // wrapped event, not the original error.
                        ErrorReporter.report(errorEvent)
                        return@onErrorResumeNext Single.error(errorEvent)
                    }
        }

        return loadAttachment.withRxKey(
            DalvetoRxKey.SubmitAttachment.withId(attachment.localId),
            RxKeyPolicy.DEFAULT,
            RxKeyMode.SHARE
        )
    }

    private fun deleteFile(path: String?) {
        // A null path is skipped, and the Boolean result of delete is ignored, so a missing file
        // raises no error.
        path?.also {
            File(it).delete()
        }
    }

    private fun newNoConnectionError(): ErrorEvent {
        return ErrorEvent(
            SettingsOperation.ATTACHMENT_SUBMIT,
            ErrorCategory.NO_CONNECTION,
            null
        )
    }

    private fun newWifiOnlyError(): ErrorEvent {
        return ErrorEvent(
            SettingsOperation.WIFI_ONLY_ERROR,
            ErrorCategory.WIFI_ONLY_ERROR,
            null
        )
    }
}
