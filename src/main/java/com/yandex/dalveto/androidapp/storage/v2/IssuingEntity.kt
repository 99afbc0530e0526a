/*
 * Immutable record of a required type string with optional title and description template strings.
 */
package com.yandex.dalveto.androidapp.storage.v2

internal data class IssuingEntity(
    val type: String,
    val titleTemplate: String?,
    val descriptionTemplate: String?
)
