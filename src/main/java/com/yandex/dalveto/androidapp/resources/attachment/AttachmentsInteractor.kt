/*
 * Contract for pending attachments: lookup by local, remote or assignment id, creation from a
 * temporary file, upload submission and file cleanup. Lookups and removal return directly; the
 * other methods return RxJava Single, Completable or Observable values.
 */
package com.yandex.dalveto.androidapp.resources.attachment

import com.yandex.dalveto.androidapp.storage.PendingAttachment
import mime.MimeGroup
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.Observable

interface AttachmentsInteractor {
    /**
     * Returns null when nothing matches; the remote-id lookup is nullable the same way.
     */
    fun loadByLocalId(localId: String): PendingAttachment?
    fun loadByRemoteId(remoteId: String): PendingAttachment?
    fun loadByAssignmentId(assignmentId: String): List<PendingAttachment>
    fun removeAttachment(attachment: PendingAttachment, deleteOnlyFile: Boolean)
    fun removeAttachmentRx(attachmentLocalId: String, deleteOnlyFile: Boolean): Completable
    fun create(
        localId: String,
        assignmentId: String,
        fieldName: String,
        filename: String,
        tmpFilePath: String,
        mimeGroup: MimeGroup
    ): Single<PendingAttachment>
    fun submit(attachment: PendingAttachment, ignoreWifiOnly: Boolean): Single<AttachmentUploadResult>
    fun loadNotSubmittedByAssignmentId(assignmentId: String): Single<List<PendingAttachment>>
    fun loadProcessedWithFiles(): Single<List<PendingAttachment>>
    fun deleteAttachmentFile(attachment: PendingAttachment): Completable
    /**
     * Emits the count repeatedly as it changes, unlike the single-shot methods above.
     */
    fun imageAssignmentAttachmentsCountUpdates(assignmentId: String): Observable<Int>
}
