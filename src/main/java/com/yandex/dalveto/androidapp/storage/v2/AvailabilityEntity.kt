/*
 * Immutable value pairing an availability flag with hint text held as one plain string.
 */
package com.yandex.dalveto.androidapp.storage.v2

internal data class AvailabilityEntity(
    val isAvailable: Boolean,
    val hints: String
)
