/*
 * Collects the results of the registration steps in one immutable, parcelable state. updateWith
 * folds each step's result in by returning a copy with the matching slot filled. The require
 * accessors read the slots back and throw IllegalStateException while a slot is still null.
 * requireCompletionInput merges the personal data, country and language results with authType, so
 * it can only be called once those three steps have reported.
 */
package com.yandex.dalveto.androidapp.profile.presentation.registration

import android.os.Parcel
import android.os.Parcelable

import com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection.LanguagesSelectionContract
import com.yandex.dalveto.androidapp.profile.presentation.registration.completion.CompletionInput
import com.yandex.dalveto.androidapp.profile.presentation.registration.completion.CompletionOutput
import com.yandex.dalveto.androidapp.profile.presentation.registration.country.CountrySelectionContract
import com.yandex.dalveto.androidapp.profile.presentation.registration.personal.PersonalDataFillingContract

import auth.AuthServices

import kotlinx.parcelize.Parcelize

@Parcelize
data class RegistrationFlowState(
    val authType: AuthServices.Method,
    val personalDataFillingContract: PersonalDataFillingContract? = null,
    val countrySelectionContract: CountrySelectionContract? = null,
    val languagesSelectionContract: LanguagesSelectionContract? = null,
    val completionOutput: CompletionOutput? = null
) : Parcelable {

    /**
     * Chooses the slot by the runtime type of result; any other type returns this same instance
     * unchanged rather than failing. A later result of the same type replaces the earlier one.
     */
    fun updateWith(result: Any): RegistrationFlowState = when (result) {
        is PersonalDataFillingContract -> copy(personalDataFillingContract = result)
        is CountrySelectionContract -> copy(countrySelectionContract = result)
        is LanguagesSelectionContract -> copy(languagesSelectionContract = result)
        is CompletionOutput -> copy(completionOutput = result)
        else -> this
    }

    /**
     * Throws at the first missing step, checked in the order personal data, country, languages;
     * completionOutput is not needed to build the input.
     */
    fun requireCompletionInput(): CompletionInput {
        val personalData = requirePersonalDataFillingContract()
        val country = requireCountrySelectionContract()
        val languages = requireLanguagesSelectionContract()
        return CompletionInput(
            isAdultContentAllowed = personalData.isAdultContentAllowed,
            firstName = personalData.firstName,
            lastName = personalData.lastName,
            birthDate = personalData.birthDate,
            country = country.code,
            languages = languages.languageIds,
            authType = authType
        )
    }

    fun requireCompletionOutput(): CompletionOutput {
        // checkNotNull throws IllegalStateException on null and smart-casts the val, so it can be
        // returned as non-null; the other require methods follow the same pattern.
        checkNotNull(completionOutput)
        return completionOutput
    }

    fun requireCountrySelectionContract(): CountrySelectionContract {
        checkNotNull(countrySelectionContract)
        return countrySelectionContract
    }

    fun requireLanguagesSelectionContract(): LanguagesSelectionContract {
        checkNotNull(languagesSelectionContract)
        return languagesSelectionContract
    }

    fun requirePersonalDataFillingContract(): PersonalDataFillingContract {
        checkNotNull(personalDataFillingContract)
        return personalDataFillingContract
    }
}
