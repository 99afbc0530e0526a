/*
 * Immutable record of a pending thread; only threadAssignmentId may be null.
 */
package com.yandex.dalveto.androidapp.messages.data.entity

data class PendingMessageThreadEntity(
    val localId: Long,
    val threadLocalId: Long,
    val headItemLocalId: Long,
    val recepients: String,
    val threadAssignmentId: String?
)
