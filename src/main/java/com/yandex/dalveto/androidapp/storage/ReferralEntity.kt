/*
 * Holds an id, a timestamp and a count as a plain value record.
 */
package com.yandex.dalveto.androidapp.storage

data class ReferralEntity(
    val id: Long,
    val timestamp: Long,
    val count: Int
)
