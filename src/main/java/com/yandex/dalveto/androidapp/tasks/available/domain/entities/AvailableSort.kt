/*
 * Defines the sort options for available tasks, each pairing a serialized key with a direction;
 * all six use DESC. bySerializedName resolves a key through a map built from values() and throws
 * IllegalArgumentException for unknown keys.
 */
package com.yandex.dalveto.androidapp.tasks.available.domain.entities

import com.yandex.dalveto.androidapp.utils.SortDirection

import java.util.Locale

enum class AvailableSort(val serializedName: String, val direction: SortDirection) {
    UNORDERED("none", SortDirection.DESC),
    BY_PRICE("price", SortDirection.DESC),
    BY_RATING("grade", SortDirection.DESC),
    BY_START_TIME("startDate", SortDirection.DESC),
    BOOKMARKED_FIRST("bookmarked", SortDirection.DESC),
    ACTIVE_FIRST("active", SortDirection.DESC);

    /**
     * Locale.ENGLISH makes lowercasing independent of the device locale, e.g. BY_PRICE becomes
     * "by_price".
     */
    val lowerCaseName: String = this.name.lowercase(Locale.ENGLISH)

    companion object {
        @JvmStatic
        fun bySerializedName(serializedName: String): AvailableSort {
            return mappingBySerializedName[serializedName] ?:
                    throw IllegalArgumentException("Incorrect SortType.serializedName: $serializedName")
        }

        // All six keys are distinct, so each maps to exactly one constant, e.g. "grade" to
        // BY_RATING.
        private val mappingBySerializedName: Map<String, AvailableSort> = values().associateBy { it.serializedName }
    }
}
