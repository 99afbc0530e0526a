/*
 * Immutable record with optional instruction and specs text plus a required grade flag.
 */
package com.yandex.dalveto.androidapp.storage.v2

internal data class ExtTecEntity(
    val instruction: String?,
    val specs: String?,
    val needGrade: Boolean,
)
