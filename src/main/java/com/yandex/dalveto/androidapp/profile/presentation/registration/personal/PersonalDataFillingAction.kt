/*
 * Defines the actions a personal-data registration form handles: UiEvent subclasses carry user
 * input in, while SideEffect subclasses carry results of validation or initial loading back. Side
 * effects wrapping a PersonalDataFillingState expose only selected fields of it, so consumers see
 * names, birth date and validation states but not the whole state. A successful validation instead
 * yields a finished PersonalDataFillingContract.
 */
package com.yandex.dalveto.androidapp.profile.presentation.registration.personal

sealed class PersonalDataFillingAction {

    sealed class UiEvent : PersonalDataFillingAction() {
        class FirstNameTextChanged(val firstName: String) : UiEvent()
        class LastNameTextChanged(val lastName: String) : UiEvent()
        class BirthDateTextChanged(val birthDate: String) : UiEvent()
        class RegistrationCodeChanged(val referralCode: String) : UiEvent()
        class AgreementsCheckedChanged(val isChecked: Boolean) : UiEvent()
        class AdultContentCheckedChanged(val isChecked: Boolean) : UiEvent()
        /**
         * A singleton object, since the click carries no data.
         */
        object ContinueClicked : UiEvent()
    }

    sealed class SideEffect : PersonalDataFillingAction() {
        /**
         * Keeps the state private and reads each validation state from it on every access, so
         * nothing is copied at construction.
         */
        class ValidationFinishedWithError(private val state: PersonalDataFillingState) : SideEffect() {

            val firstNameValidationState: ValidationState get() = state.firstNameValidationState
            val lastNameValidationState: ValidationState get() = state.lastNameValidationState
            val birthDateValidationState: ValidationState get() = state.birthDateValidationState
            val agreementsValidationState: ValidationState get() = state.agreementsValidationState
        }

        class ValidationFinishedWithSuccess(val result: PersonalDataFillingContract) : SideEffect()

        class LoadInitialDataFinished(private val state: PersonalDataFillingState) : SideEffect() {
            val firstName: String get() = state.firstName
            val firstNameValidationState: ValidationState get() = state.firstNameValidationState
            val lastName: String get() = state.lastName
            val lastNameValidationState: ValidationState get() = state.lastNameValidationState
            val birthDate: String get() = state.birthDate
            val birthDateValidationState: ValidationState get() = state.birthDateValidationState
        }
    }
}
