package com.yandex.dalveto.androidapp.resources.attachment

import com.yandex.dalveto.androidapp.storage.PendingAttachment
import fc.f_2
import wf.b_2
import wf.c0_2
import wf.t_2

interface AttachmentsInteractor {
    /**
     * A nullable result allows for no match on the id; lookup by assignment returns a list
     * instead, which may be empty.
     */
    fun loadByLocalId(localId: String): PendingAttachment?
    fun loadByRemoteId(remoteId: String): PendingAttachment?
    fun loadByAssignmentId(assignmentId: String): List<PendingAttachment>
    fun removeAttachment(attachment: PendingAttachment, deleteOnlyFile: Boolean)
    /**
     * Takes the local id rather than the attachment itself, unlike removeAttachment, but has the
     * same deleteOnlyFile flag.
     */
    fun removeAttachmentRx(attachmentLocalId: String, deleteOnlyFile: Boolean): b_2
    fun create(
        localId: String,
        assignmentId: String,
        fieldName: String,
        filename: String,
        tmpFilePath: String,
        mimeGroup: f_2
    ): c0_2<*>
    fun submit(attachment: PendingAttachment, ignoreWifiOnly: Boolean): c0_2<*>
    fun loadNotSubmittedByAssignmentId(assignmentId: String): c0_2<*>
    fun loadProcessedWithFiles(): c0_2<*>
    fun deleteAttachmentFile(attachment: PendingAttachment): b_2
    fun imageAssignmentAttachmentsCountUpdates(assignmentId: String): t_2<*>
}
