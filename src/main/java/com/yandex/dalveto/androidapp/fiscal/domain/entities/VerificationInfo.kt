/*
 * Country-specific identity data for verification; because the interface is sealed, a when over it
 * can be exhaustive across Ru, Us and Other.
 */
package com.yandex.dalveto.androidapp.fiscal.domain.entities

import java.util.Date

sealed interface VerificationInfo {
    data class Ru(
        val passportSeries: String,
        val passportNumber: String,
        val passportDateOfIssue: Date,
        val innNumber: String,
    ) : VerificationInfo

    data class Other(
        val documentInfo: String,
    ) : VerificationInfo

    data class Us(
        val documentInfo: String,
        val itinNumber: String,
    ) : VerificationInfo
}
