/*
 * Immutable acceptance details where rate and average period may be null, but the flag may not.
 */
package com.yandex.dalveto.androidapp.storage.v2

internal data class AcceptanceDetailsEntity(
        val acceptanceRate: Int?,
        val isPostAccept: Boolean,
        val averageAcceptancePeriodInDays: Double?
)
