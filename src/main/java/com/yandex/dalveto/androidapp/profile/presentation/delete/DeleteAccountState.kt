/*
 * Holds the answers carried between delete-account steps, the user's comment and chosen reasons,
 * as a Parcelable so the router can save them in a Bundle.
 */
package com.yandex.dalveto.androidapp.profile.presentation.delete

import android.os.Parcelable
import com.yandex.dalveto.androidapp.profile.domain.entities.DeleteAccountReason
import com.yandex.dalveto.androidapp.profile.presentation.delete.survey.DeleteAccountSurveyState
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeleteAccountState(
    val userComment: String = "",
    val reasons: Set<DeleteAccountReason> = setOf(),
) : Parcelable {
    /**
     * Only a DeleteAccountSurveyState changes the state, by copying its comment and selected
     * reasons; any other result returns this unchanged.
     */
    fun updateWith(result: Any): DeleteAccountState {
        return when (result) {
            is DeleteAccountSurveyState -> {
                copy(
                    userComment = result.commentText,
                    reasons = result.selectedReasons,
                )
            }
            else -> this
        }
    }
}
