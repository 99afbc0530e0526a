/*
 * Defines the sort choices for skills. Each carries a tracking string, a label resource, a display
 * position and its own comparison of two skills. Callers pass a LocalizationService because
 * alphabetical order compares the localized display names.
 */
package com.yandex.dalveto.androidapp.resources.skill.domain.entities

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService
import java.util.Locale

enum class SkillsSortOrder(
    val trackingValue: String,
    val textResId: Int,
    val displayOrder: Int,
) {
    BY_MODIFIED_DATE(
        trackingValue = "by_modified_date",
        textResId = R.string.skills_sort_type_by_modification_date,
        displayOrder = 0
    ) {
        // Newest first: the arguments are swapped, so a later lastModifiedTs sorts earlier, and
        // skills without a date (0) come after any positive timestamp.
        override fun compareValues(
            a: Skill,
            b: Skill,
            localizationService: LocalizationService
        ): Int = compareValues(b.lastModifiedTs, a.lastModifiedTs)
    },
    BY_ALPHABET(
        trackingValue = "by_alphabet",
        textResId = R.string.skills_sort_type_by_alphabet,
        displayOrder = 1
    ) {
        // Comparison ignores case by lowercasing both localized names with the device's default
        // locale.
        override fun compareValues(
            a: Skill,
            b: Skill,
            localizationService: LocalizationService
        ): Int = compareValues(
            localizationService.localize(a.skillPublicName).lowercase(Locale.getDefault()),
            localizationService.localize(b.skillPublicName).lowercase(Locale.getDefault())
        )
    },
    BY_VALUE(
        trackingValue = "by_value",
        textResId = R.string.skills_sort_type_by_value,
        displayOrder = 2
    ) {
        // Highest value first; skills parsed without a value hold -1 and so come after any
        // non-negative value.
        override fun compareValues(
            a: Skill,
            b: Skill,
            localizationService: LocalizationService
        ): Int = compareValues(b.value, a.value)
    };

    abstract fun compareValues(
        a: Skill,
        b: Skill,
        localizationService: LocalizationService
    ): Int
}
