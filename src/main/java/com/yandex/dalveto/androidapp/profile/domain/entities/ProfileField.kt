/*
 * Enumerates profile fields for validation, pairing each with a key, string resources for the
 * empty and invalid error states, and its own extractValue that reads the field from a
 * ProfileEditContract. Several constants use one resource for both states. LANGUAGES,
 * ADULT_ALLOWED and AGREEMENTS_ACCEPTED return fixed values instead of reading the contract.
 */
package com.yandex.dalveto.androidapp.profile.domain.entities

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedTaskLanguage

/**
 * Both resource ids default to 0 when omitted, although every constant here passes both.
 */
enum class ProfileField(val key: String, val defaultEmptyResId: Int = 0, val defaultInvalidResId: Int = 0) {
    FIRST_NAME(
        key = "firstName",
        defaultEmptyResId = R.string.registration_personal_data_first_name_error_empty,
        defaultInvalidResId = R.string.registration_personal_data_first_name_error_invalid
    ) {
        override fun extractValue(profile: ProfileEditContract) = profile.firstName
    },
    LAST_NAME(
        key = "lastName",
        defaultEmptyResId = R.string.registration_personal_data_last_name_error_empty,
        defaultInvalidResId = R.string.registration_personal_data_last_name_error_invalid
    ) {
        override fun extractValue(profile: ProfileEditContract) = profile.lastName
    },
    GENDER(
        key = "gender",
        defaultEmptyResId = R.string.ve__gender_empty,
        defaultInvalidResId = R.string.ve__gender_empty
    ) {
        override fun extractValue(profile: ProfileEditContract) = profile.gender
    },
    DATE_OF_BIRTH(
        key = "birthDay",
        defaultEmptyResId = R.string.registration_personal_data_birth_date_error_empty,
        defaultInvalidResId = R.string.registration_personal_data_birth_date_error_invalid_too_young
    ) {
        override fun extractValue(profile: ProfileEditContract) = profile.dateOfBirth
    },
    LANGUAGES(
        key = "languages",
        defaultEmptyResId = R.string.registration_languages_limit_min,
        defaultInvalidResId = R.string.registration_languages_limit_min
    ) {
        // Returns an empty list for every profile, since the contract has no languages field.
        override fun extractValue(profile: ProfileEditContract): List<LocalizedTaskLanguage> = emptyList()
    },
    COUNTRY(
        key = "country",
        defaultEmptyResId = R.string.registration_country_required,
        defaultInvalidResId = R.string.registration_country_required
    ) {
        override fun extractValue(profile: ProfileEditContract) = profile.country
    },
    ADULT_ALLOWED(
        key = "adultAllowed",
        defaultEmptyResId = R.string.empty,
        defaultInvalidResId = R.string.empty
    ) {
        // Returns null for every profile, since the contract holds no such flag.
        override fun extractValue(profile: ProfileEditContract): Boolean? = null
    },
    AGREEMENTS_ACCEPTED(
        key = "",
        defaultEmptyResId = R.string.empty,
        defaultInvalidResId = R.string.empty
    ) {
        override fun extractValue(profile: ProfileEditContract): Boolean? = null
    };

    /**
     * Returns Any?, so callers must type-check the result; depending on the constant it is a
     * String, Gender, Date, Country, list or null.
     */
    abstract fun extractValue(profile: ProfileEditContract): Any?
}
