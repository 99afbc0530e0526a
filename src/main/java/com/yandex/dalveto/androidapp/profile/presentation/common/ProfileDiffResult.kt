/*
 * Carries the set of profile fields whose values differ between two edit states.
 */
package com.yandex.dalveto.androidapp.profile.presentation.common

import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileField

data class ProfileDiffResult(
    val changedFields: Set<ProfileField>
)
