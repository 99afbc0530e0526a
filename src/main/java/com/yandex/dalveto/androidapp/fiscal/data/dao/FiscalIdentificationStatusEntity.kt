/*
 * Holds one stored fiscal identification record: its verification status, its self-employed status
 * with the reason for its change, the older status value, and the time the verification form was
 * last submitted, which is null when no time is held.
 */
package com.yandex.dalveto.androidapp.fiscal.data.dao

import com.yandex.dalveto.androidapp.fiscal.domain.entities.OldFiscalIdentificationStatus
import com.yandex.dalveto.androidapp.fiscal.domain.entities.SelfEmployedStatus
import com.yandex.dalveto.androidapp.fiscal.domain.entities.SelfEmployedStatusChangeReason
import com.yandex.dalveto.androidapp.fiscal.domain.entities.VerificationStatus

import java.util.Date

internal data class FiscalIdentificationStatusEntity(
    val id: Long,
    val verificationStatus: VerificationStatus,
    val selfEmployedStatus: SelfEmployedStatus,
    val selfEmployedStatusChangeReason: SelfEmployedStatusChangeReason,
    val oldFiscalIndentificationStatus: OldFiscalIdentificationStatus,
    val lastVerificationFormSubmitAt: Date?
) {
    companion object {
        const val TABLE_NAME = "fiscal_identification_status"
        /**
         * Fixed id of 1, kept as a constant beside the table name.
         */
        const val STABLE_ID = 1L
    }
}
