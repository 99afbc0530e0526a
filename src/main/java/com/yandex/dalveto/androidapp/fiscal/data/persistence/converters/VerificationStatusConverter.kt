/*
 * Converts VerificationStatus to a stored Int code and back. serialize is an exhaustive when, so a
 * new status must be given a code. deserialize must be given a matching branch, or reading that
 * code throws.
 */
package com.yandex.dalveto.androidapp.fiscal.data.persistence.converters

import com.yandex.dalveto.androidapp.fiscal.domain.entities.VerificationStatus

internal object VerificationStatusConverter {

    /**
     * Stored codes 0 to 4. Changing an existing number changes how previously written rows are
     * read.
     */
    private const val NOT_AVAILABLE = 0
    private const val AVAILABLE = 1
    private const val REQUIRED = 2
    /**
     * The code named WAITING corresponds to the enum constant WAITING_FOR_VERIFICATION.
     */
    private const val WAITING = 3
    private const val VERIFIED = 4

    @JvmStatic
    fun serialize(status: VerificationStatus): Int {
        return when (status) {
            VerificationStatus.NOT_AVAILABLE -> NOT_AVAILABLE
            VerificationStatus.AVAILABLE -> AVAILABLE
            VerificationStatus.REQUIRED -> REQUIRED
            VerificationStatus.WAITING_FOR_VERIFICATION -> WAITING
            VerificationStatus.VERIFIED -> VERIFIED
        }
    }

    @JvmStatic
    fun deserialize(status: Int): VerificationStatus {
        // Ints outside 0 to 4, such as 5, throw IllegalArgumentException.
        return when (status) {
            NOT_AVAILABLE -> VerificationStatus.NOT_AVAILABLE
            AVAILABLE -> VerificationStatus.AVAILABLE
            REQUIRED -> VerificationStatus.REQUIRED
            WAITING -> VerificationStatus.WAITING_FOR_VERIFICATION
            VERIFIED -> VerificationStatus.VERIFIED
            else -> throw IllegalArgumentException("Unsupported verification status int: $status")
        }
    }

}
