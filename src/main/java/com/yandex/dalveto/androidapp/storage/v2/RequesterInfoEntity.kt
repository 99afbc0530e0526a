/*
 * Holds a requester's id, name and trusted flag, all required and non-null.
 */
package com.yandex.dalveto.androidapp.storage.v2

internal data class RequesterInfoEntity(
    val id: String,
    val name: String,
    val isTrusted: Boolean
)
