/*
 * Immutable data-class record of one message thread; remoteId and remoteUid may be null, and every
 * other field is required.
 */
package com.yandex.dalveto.androidapp.messages.data.entity

data class MessageThreadEntity(
    val localId: Long,
    val remoteId: String?,
    val remoteUid: String?,
    val isRead: Boolean,
    val timestamp: Long,
    val topic: String,
    val type: Int,
    val interlocutors: String,
    val isAnswerable: Boolean,
    val flag: Boolean,
    val hasInbox: Boolean,
    val hasOutbox: Boolean
)
