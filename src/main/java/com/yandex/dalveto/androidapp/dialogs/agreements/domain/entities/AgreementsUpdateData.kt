/*
 * Bundles three independent flags for showing the license, terms and self-employed agreements.
 */
package com.yandex.dalveto.androidapp.dialogs.agreements.domain.entities

data class AgreementsUpdateData(
    val isShowLicense: Boolean,
    val isShowTerms: Boolean,
    val isShowSelfEmployed: Boolean
)
