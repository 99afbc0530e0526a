/*
 * Clears validation results for fields that changed in a profile diff.
 */
package com.yandex.dalveto.androidapp.profile.presentation.common

import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileValidationResult

class ValidationResultReducer {

    fun reduce(
        state: ProfileValidationResult,
        action: ProfileDiffResult
    ): ProfileValidationResult {
        val (changedFields) = action

        // No changed fields means the same state instance comes back untouched.
        if (changedFields.isEmpty()) {
            return state
        }

        return state.resetResults(changedFields)
    }
}
