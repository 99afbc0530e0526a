/*
 * Keeps a validation outcome for each field, and any field missing from the map reads as VALID;
 * the reset methods return copies with entries removed instead of changing this one.
 */
package com.yandex.dalveto.androidapp.profile.domain.entities

data class ProfileValidationResult(
    private val results: Map<ProfileField, ProfileFieldValidationResult> = emptyMap()
) {

    operator fun get(field: ProfileField): ProfileFieldValidationResult =
        results[field] ?: ProfileFieldValidationResult.VALID

    /**
     * An empty map counts as valid, so a result with no recorded outcomes passes.
     */
    val isValid: Boolean
        get() = results.isEmpty() || results.all { (_, result) -> result == ProfileFieldValidationResult.VALID }

    fun resetResults(fields: Set<ProfileField>): ProfileValidationResult =
        copy(results = results.filterKeys { fields.contains(it).not() })

    fun resetResults(result: ProfileFieldValidationResult): ProfileValidationResult =
        copy(results = results.filterValues { it != result })
}
