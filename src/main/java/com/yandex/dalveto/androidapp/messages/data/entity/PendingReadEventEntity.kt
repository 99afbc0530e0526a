/*
 * Immutable record pairing a thread's local id with a read timestamp.
 */
package com.yandex.dalveto.androidapp.messages.data.entity

data class PendingReadEventEntity(
    val localId: Long,
    val threadLocalId: Long,
    val readTimestamp: Long
)
