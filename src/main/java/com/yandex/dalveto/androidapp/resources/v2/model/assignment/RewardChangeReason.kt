/*
 * Converts reward change reasons between enum constants and their string values, with conversions
 * in both directions that accept null.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.assignment

enum class RewardChangeReason(private val value: String) {
    PARTIAL_LAST_ASSIGNMENT("PARTIAL_LAST_ASSIGNMENT"),
    PARTIAL_ASSIGNMENT("PARTIAL_ASSIGNMENT"),
    UNKNOWN("UNKNOWN");

    companion object {
        @JvmStatic
        fun toStringSafe(reason: RewardChangeReason?): String? = reason?.value

        @JvmStatic
        fun valueOfSafe(value: String?): RewardChangeReason? {
            // Null, empty or whitespace-only input gives null rather than UNKNOWN.
            if (value.isNullOrBlank()) return null
            // Non-blank values that match no constant map to UNKNOWN
            return RewardChangeReason.values().find { it.value == value } ?: return UNKNOWN
        }
    }
}
