/*
 * Immutable snapshot of the registration screen: loading and navigation flags, the profile being
 * edited, its validation result, the registration code and an optional error.
 */
package com.yandex.dalveto.androidapp.profile.presentation.registration

import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileEditContract
import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileValidationResult
import com.yandex.dalveto.androidapp.profile.domain.entities.RegistrationCode

/**
 * Every field has a default, so RegistrationState() gives a starting state with all flags false,
 * an empty profile and a null error, and copy can change only the fields named.
 */
data class RegistrationState(
        val isLoading: Boolean = false,
        val isRegister: Boolean = false,
        val isGoingBack: Boolean = false,
        val isScrollToInvalid: Boolean = false,
        val isRegistrationButtonActivated: Boolean = false,
        val profile: ProfileEditContract = ProfileEditContract.empty(),
        val validationResult: ProfileValidationResult = ProfileValidationResult(),
        val registrationCode: RegistrationCode = RegistrationCode(),
        val error: Throwable? = null)
