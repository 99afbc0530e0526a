package com.yandex.dalveto.androidapp.profile.presentation.edit

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.StringsProvider
import com.yandex.dalveto.androidapp.fiscal.domain.entities.VerificationInfo
import com.yandex.dalveto.androidapp.utils.DateFormatFactory

/**
 * Only Ru and Us fill the taxes name and value. Other shows just the document name and info.
 */
private fun VerificationInfo.toDocumentsState(strings: StringsProvider): VerificationDocumentsState {
    return when (this) {
        is VerificationInfo.Ru -> {
            VerificationDocumentsState(
                documentName = strings.getString(R.string.profile_edit_verification_info_document_passport),
                documentInfo = run {
                    // Builds a line like "<series> <number>, <label> <date>", with the issue date
                    // in day, month and year form.
                    val dateOfIssueLabel = strings.getString(R.string.profile_edit_verification_info_document_passport_date_of_issue)
                    val passportDate = DateFormatFactory.createFormat(DateFormatFactory.Skeleton.DAY_MONTH_YEAR)

                    "$passportSeries $passportNumber, $dateOfIssueLabel ${passportDate.format(passportDateOfIssue)}"
                },
                taxesName = strings.getString(R.string.profile_edit_verification_info_taxpayer_inn),
                taxesInfo = innNumber
            )
        }
        is VerificationInfo.Us -> {
            // The document info is shown as given, and the ITIN fills the tax row.
            VerificationDocumentsState(
                documentName = strings.getString(R.string.profile_edit_verification_info_document_passport),
                documentInfo = documentInfo,
                taxesName = strings.getString(R.string.profile_edit_verification_info_taxpayer_itin),
                taxesInfo = itinNumber
            )
        }
        is VerificationInfo.Other -> {
            VerificationDocumentsState(
                documentName = strings.getString(R.string.profile_edit_verification_info_document_other),
                documentInfo = documentInfo
            )
        }
    }
}
