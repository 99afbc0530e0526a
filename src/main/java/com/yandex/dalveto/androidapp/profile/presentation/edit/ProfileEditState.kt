/*
 * Immutable state of the profile edit screen, replaced through copy in the presenter's reduce. By
 * default the profile is empty and the screen is neither loading nor editable.
 * genderSelectionModel is non-null only while gender choice is open, errorCode lasts until
 * ErrorViewedAction, and scrollToInvalid lasts until ContentScrolledAction.
 */
package com.yandex.dalveto.androidapp.profile.presentation.edit

import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.dalveto.androidapp.profile.domain.entities.Gender
import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileEditContract
import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileValidationResult

data class ProfileEditState(
    val loading: Boolean = false,
    val saving: Boolean = false,
    val editable: Boolean = false,
    val isEditMode: Boolean = false,
    val verified: Boolean = false,
    val scrollToInvalid: Boolean = false,
    val profile: ProfileEditContract = ProfileEditContract(),
    val validationResult: ProfileValidationResult = ProfileValidationResult(),
    val documents: VerificationDocumentsState? = null,
    val genderSelectionModel: SelectionModel<Gender>? = null,
    val errorCode: ErrorCategory? = null
)
