/*
 * Holds one attachment row that is stored locally before upload; remoteId and path may be null.
 */
package com.yandex.dalveto.androidapp.storage

data class PendingAttachmentEntity(
    val localId: String,
    val remoteId: String?,
    val assignmentId: String,
    val field: String,
    val filename: String,
    val path: String?
)
