/*
 * Compares two edit states field by field and reports which profile fields changed; the result is
 * what ValidationResultReducer consumes to clear stale validation results.
 */
package com.yandex.dalveto.androidapp.profile.presentation.common

import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileEditContract
import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileField

internal class ProfileDiffer : Differ<ProfileEditContract, ProfileDiffResult> {

    override fun calculateDiff(
        oldItem: ProfileEditContract,
        newItem: ProfileEditContract
    ): ProfileDiffResult {

        val changedFields = ProfileField.values()
            .filter { field ->
                val oldValue = field.extractValue(oldItem)
                val newValue = field.extractValue(newItem)
                // Each field pulls its own value from both states and they are compared with
                // equals, so e.g. an old and a new value of "a" count as unchanged.
                oldValue != newValue
            }
            .toSet()

        return ProfileDiffResult(changedFields)
    }
}
