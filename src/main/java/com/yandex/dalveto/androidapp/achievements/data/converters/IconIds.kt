/*
 * Pairs per-language icon ids with an optional default id; the two defaults form the empty
 * fallback that AchievementIconsConverter returns on failure.
 */
package com.yandex.dalveto.androidapp.achievements.data.converters

import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedString

data class IconIds(
    val localizations: LocalizedString = LocalizedString.EMPTY,
    val default: String? = null
)
