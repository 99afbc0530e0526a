/*
 * Defines every input of the profile edit screen as one sealed hierarchy. It covers view gestures
 * such as field edits and presses, and results the presenter's own streams feed back, such as the
 * loaded profile, verification data, edit authority and save outcomes. The presenter's reduce
 * handles each subtype in an exhaustive when, so a new subtype needs a branch there.
 */
package com.yandex.dalveto.androidapp.profile.presentation.edit

import com.yandex.crowd.core.mvi.ThrowableAction
import com.yandex.dalveto.androidapp.profile.domain.entities.Gender
import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileEditContract
import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileValidationResult
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import java.util.Date

sealed class ProfileEditAction {

    object ProfileLoadAction : ProfileEditAction()
    class ProfileChangedAction(val profile: ProfileEditContract) : ProfileEditAction()
    class ProfileSaveInvalidAction(val result: ProfileValidationResult) : ProfileEditAction()
    /**
     * Carries an app exception whose code the reducer stores as errorCode. As a ThrowableAction it
     * exposes the error under throwable.
     */
    class ProfileSaveFailedAction(override val throwable: ErrorEvent) : ProfileEditAction(), ThrowableAction
    object ProfileSaveSuccessAction : ProfileEditAction()

    class VerificationDocumentsChanged(val documents: VerificationDocumentsState?) : ProfileEditAction()
    class VerificationStatusChanged(val verified: Boolean) : ProfileEditAction()
    class WorkerEditAuthorityChanged(val editable: Boolean) : ProfileEditAction()

    class FirstNameChangedAction(val firstName: String) : ProfileEditAction()
    class LastNameChangedAction(val lastName: String) : ProfileEditAction()
    class DateOfBirthSelectedAction(val date: Date) : ProfileEditAction()
    object CountryPressedAction : ProfileEditAction()
    object GenderPressedAction : ProfileEditAction()
    object PhoneNumberPressed : ProfileEditAction()

    object GenderSelectionCancelledAction : ProfileEditAction()
    class GenderSelectedAction(val gender: Gender) : ProfileEditAction()

    object SavePressedAction : ProfileEditAction()
    object BackPressedAction : ProfileEditAction()
    object ErrorViewedAction : ProfileEditAction()

    object ContentScrolledAction : ProfileEditAction()
    object TooltipPressedAction: ProfileEditAction()

    object EnableEditMode : ProfileEditAction()
    object DisableEditMode : ProfileEditAction()
    /**
     * Holds any throwable, and reduce returns the state unchanged for it.
     */
    class UnknownErrorAction(override val throwable: Throwable) : ProfileEditAction(), ThrowableAction {
        companion object {
            /**
             * Wraps a raw error with the PROFILE_EDIT_UNKNOWN code. The presenter's retry
             * predicate uses it for errors raised in its side-effect streams.
             */
            fun wrap(error: Throwable) =
                UnknownErrorAction(
                    SandboxErrorCode.PROFILE_EDIT_UNKNOWN.wrap(error)
                )
        }
    }
}
