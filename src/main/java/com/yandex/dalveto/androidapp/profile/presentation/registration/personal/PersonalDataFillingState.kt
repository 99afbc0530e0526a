/*
 * Holds an immutable snapshot of the personal-data registration form: the raw field text, the
 * checkbox flags, one ValidationState per checked field, and the date pattern and mask. The
 * defaults give an empty form with every field VALID.
 */
package com.yandex.dalveto.androidapp.profile.presentation.registration.personal

data class PersonalDataFillingState(
    val firstName: String = "",
    val lastName: String = "",
    val birthDate: String = "",
    val referralCode: String = "",
    val isTestBuild: Boolean = false,
    val isAdultContentChecked: Boolean = false,
    val isAgreementsChecked: Boolean = false,
    val firstNameValidationState: ValidationState = ValidationState.VALID,
    val lastNameValidationState: ValidationState = ValidationState.VALID,
    val birthDateValidationState: ValidationState = ValidationState.VALID,
    val agreementsValidationState: ValidationState = ValidationState.VALID,
    val datePattern: String = "",
    val dateMask: String = ""
) {
    /**
     * This is true only on a test build with a non-empty referral code, so an empty code stays
     * hidden even on test builds.
     */
    val isShowReferralCode: Boolean
        get() = isTestBuild && referralCode.isNotEmpty()
}
