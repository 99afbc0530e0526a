/*
 * Room entity for one row of fiscal status, with derived flags for EULA acceptance and required
 * verification.
 */
package com.yandex.dalveto.androidapp.fiscal.domain.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = FiscalIdentificationStatus.TABLE_NAME)
data class FiscalIdentificationStatus(
    @PrimaryKey
    val id: Long = STABLE_ID,
    val verificationStatus: VerificationStatus,
    val selfEmployedStatus: SelfEmployedStatus,
    val selfEmployedStatusChangeReason: SelfEmployedStatusChangeReason,
    val lastVerificationFormSubmitAt: Date?,
) {

    /**
     * True only when the user is verified and the status is MUST_ACCEPT_EULA; CAN_ACCEPT_EULA or
     * an unverified user gives false.
     */
    val isMustAcceptEula: Boolean
        get() = verificationStatus == VerificationStatus.VERIFIED && selfEmployedStatus == SelfEmployedStatus.MUST_ACCEPT_EULA

    val isVerificationRequired: Boolean
        get() = verificationStatus == VerificationStatus.REQUIRED

    companion object {
        const val STABLE_ID = 1L
        const val TABLE_NAME = "fiscal_identification_status"
        /**
         * Default value with both statuses NOT_AVAILABLE and no submit time, so both flags are
         * false.
         */
        val EMPTY = FiscalIdentificationStatus(
            verificationStatus = VerificationStatus.NOT_AVAILABLE,
            selfEmployedStatus = SelfEmployedStatus.NOT_AVAILABLE,
            selfEmployedStatusChangeReason = SelfEmployedStatusChangeReason.NONE,
            lastVerificationFormSubmitAt = null
        )
    }
}
