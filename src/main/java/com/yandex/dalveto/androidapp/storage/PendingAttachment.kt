/*
 * Describes one attachment awaiting upload for an assignment field, stored in
 * pending_attachments_v2, with a local id and, once known, a remote id.
 */
package com.yandex.dalveto.androidapp.storage

import mime.MimeGroup

data class PendingAttachment(
    val localId: String,
    val remoteId: String?,
    val assignmentId: String,
    val field: String,
    val filename: String,
    val tmpFilePath: String?,
    val mimeGroup: MimeGroup
) {

    /**
     * Prefers the remote id, falling back to localId while remoteId is null.
     */
    val idOrLocalId get() = remoteId ?: localId

    companion object {
        const val TABLE_NAME = "pending_attachments_v2"
        const val COLUMN_ASSIGNMENT_ID = "assignment_id"
    }

    /**
     * Returns a copy where remoteId is set as given, even to null, but a null filename keeps the
     * current one.
     */
    fun patch(remoteId: String?, filename: String?): PendingAttachment {
        return PendingAttachment(
            localId,
            remoteId,
            assignmentId,
            field,
            filename ?: this.filename,
            tmpFilePath,
            mimeGroup
        )
    }
}
