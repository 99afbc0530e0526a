/*
 * UI state for a verification document and an optional taxpayer field.
 */
package com.yandex.dalveto.androidapp.profile.presentation.edit

data class VerificationDocumentsState(
    val documentTitle: String = "",
    val documentInfo: String = "",
    val taxpayerTitle: String = "",
    val taxpayerInfo: String = "",
) {

    /**
     * True only when both taxpayer strings have non-blank text, so the empty defaults hide it.
     */
    val isTaxpayerFieldVisible: Boolean
        get() = taxpayerTitle.isNotBlank() && taxpayerInfo.isNotBlank()

}
