/*
 * Maps the server's verification status string onto VerificationStatus by exact match. WAITING is
 * the only constant whose value differs from its name.
 */
package com.yandex.dalveto.androidapp.fiscal.data.network.converters

import com.yandex.dalveto.androidapp.fiscal.domain.entities.VerificationStatus

internal object VerificationStatusConverter {

    private const val VERIFIED = "VERIFIED"
    private const val REQUIRED = "REQUIRED"
    private const val AVAILABLE = "AVAILABLE"
    private const val WAITING = "WAITING_FOR_VERIFICATION"
    private const val NOT_AVAILABLE = "NOT_AVAILABLE"

    fun deserialize(status: String): VerificationStatus =
        when (status) {
            VERIFIED -> VerificationStatus.VERIFIED
            REQUIRED -> VerificationStatus.REQUIRED
            AVAILABLE -> VerificationStatus.AVAILABLE
            WAITING -> VerificationStatus.WAITING_FOR_VERIFICATION
            NOT_AVAILABLE -> VerificationStatus.NOT_AVAILABLE
            else -> {
                // Unknown strings are reported and become NOT_AVAILABLE, the same value as the
                // explicit case, so the two are indistinguishable downstream.
                reportAboutIllegalArgument("Unknown verification status string: $status")
                VerificationStatus.NOT_AVAILABLE
            }
        }
}
