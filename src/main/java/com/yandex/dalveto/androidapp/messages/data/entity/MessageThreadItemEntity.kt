/*
 * Immutable record of one thread item, linked to its thread by threadLocalId.
 */
package com.yandex.dalveto.androidapp.messages.data.entity

data class MessageThreadItemEntity(
    val localId: Long,
    val threadLocalId: Long,
    val timestamp: Long,
    val text: String,
    val from: String,
    val isSynced: Boolean
)
