/*
 * Immutable survey state: distinct selected reasons plus a comment, both empty by default.
 */
package com.yandex.dalveto.androidapp.profile.presentation.delete.survey

import com.yandex.dalveto.androidapp.profile.domain.entities.DeleteAccountReason

data class DeleteAccountSurveyState(
    val selectedReasons: Set<DeleteAccountReason> = setOf(),
    val commentText: String = ""
)
