/*
 * Converts each SelfEmployedStatusChangeReason to a fixed Int code and back, so the reason can be
 * stored as an integer. serialize uses an exhaustive when, so a new enum constant will not compile
 * until it is given a code here, and deserialize is its exact inverse.
 */
package com.yandex.dalveto.androidapp.fiscal.data.persistence.converters

import com.yandex.dalveto.androidapp.fiscal.domain.entities.SelfEmployedStatusChangeReason

internal object SelfEmployedStatusChangeReasonConverter {

    /**
     * These numbers are what is stored. Renumbering one makes previously written values read back
     * as a different reason.
     */
    private const val NONE = 0
    private const val TAXPAYER_UNBOUND = 1
    private const val MANUAL_UNBOUND = 2
    private const val UNSUPPORTED = 3

    @JvmStatic
    fun serialize(reason: SelfEmployedStatusChangeReason): Int {
        return when (reason) {
            SelfEmployedStatusChangeReason.NONE -> NONE
            SelfEmployedStatusChangeReason.TAXPAYER_UNBOUND -> TAXPAYER_UNBOUND
            SelfEmployedStatusChangeReason.MANUAL_UNBOUND -> MANUAL_UNBOUND
            SelfEmployedStatusChangeReason.UNSUPPORTED -> UNSUPPORTED
        }
    }

    @JvmStatic
    fun deserialize(reason: Int): SelfEmployedStatusChangeReason {
        // Any int without a matching code, such as 4 or -1, reaches the else branch and throws
        // IllegalArgumentException instead of falling back to NONE.
        return when (reason) {
            NONE -> SelfEmployedStatusChangeReason.NONE
            TAXPAYER_UNBOUND -> SelfEmployedStatusChangeReason.TAXPAYER_UNBOUND
            MANUAL_UNBOUND -> SelfEmployedStatusChangeReason.MANUAL_UNBOUND
            UNSUPPORTED -> SelfEmployedStatusChangeReason.UNSUPPORTED
            else -> throw IllegalArgumentException("Unknown self employed status change reason int: $reason")
        }
    }

}
