/*
 * Maps the backend's achievement type strings to AchievementType and back, using the same three
 * constants in both directions so the two calls round-trip.
 */
package com.yandex.dalveto.androidapp.achievements.data.converters

import com.yandex.dalveto.androidapp.achievements.domain.entities.AchievementType

object AchievementTypeConverter {

    private const val TYPE_SINGLE = "SINGLE"
    private const val TYPE_MULTIPLE = "MULTIPLE"
    private const val TYPE_MULTILEVEL = "MULTILEVEL"

    @JvmStatic
    fun convert(value: String): AchievementType {
        // Matching is exact and case-sensitive, so "single" or any new backend value throws
        // IllegalArgumentException.
        return when (value) {
            TYPE_SINGLE -> AchievementType.SINGLE
            TYPE_MULTIPLE -> AchievementType.MULTIPLE
            TYPE_MULTILEVEL -> AchievementType.MULTILEVEL
            else -> throw IllegalArgumentException("Unknown achievement type: $value")
        }
    }

    @JvmStatic
    fun convertToString(type: AchievementType): String {
        // Because this is an exhaustive when over the enum, it stops compiling if a type is added
        // without a string.
        return when (type) {
            AchievementType.SINGLE -> TYPE_SINGLE
            AchievementType.MULTIPLE -> TYPE_MULTIPLE
            AchievementType.MULTILEVEL -> TYPE_MULTILEVEL
        }
    }
}
