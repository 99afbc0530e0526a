/*
 * Declares storage operations for pending attachments: lookups by local id, remote id or
 * assignment, counts per assignment and MimeGroup, inserts, deletes and clearing the stored file
 * path.
 */
package com.yandex.dalveto.androidapp.storage

import mime.MimeGroup

interface PendingAttachmentsDao {

    /**
     * The caller supplies the status values that count as processed.
     */
    fun selectAllAttachmentsForProcessedAssignments(assignmentProcessedStatuses: List<String>): List<PendingAttachment>

    fun selectByLocalId(localId: String): PendingAttachment?

    fun selectByRemoteId(remoteId: String): PendingAttachment?

    fun insert(attachment: PendingAttachment)

    fun selectAllByAssignmentId(assignmentId: String): List<PendingAttachment>

    fun deleteByLocalId(localId: String)

    /**
     * Counts one assignment's attachments that have the given MimeGroup.
     */
    fun selectCountByAssignemntIdAndMimeGroup(assignmentId: String, mimeGroup: MimeGroup): Int

    fun selectAllNotSubmittedByAssignmentId(assignmentId: String): List<PendingAttachment>

    fun updateRemoveFilePathByLocalId(localId: String)

}
