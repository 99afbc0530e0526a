/*
 * Lists the sort orders. Each order carries the name used when it is serialized and a direction,
 * and every constant declares DESC. The companion maps a serialized name back to its constant.
 */
package com.yandex.dalveto.androidapp.tasks.common

import com.yandex.dalveto.androidapp.utils.SortDirection
import java.util.Locale

enum class SortType(
        val serializedName: String,
        val direction: SortDirection
) {

    UNORDERED ("none", SortDirection.DESC),
    BY_PRICE("price", SortDirection.DESC),
    BY_RATING("grade", SortDirection.DESC),
    BY_START_TIME("startDate", SortDirection.DESC),
    BOOKMARKED_FIRST("bookmarked", SortDirection.DESC)
    ;

    /**
     * The English locale keeps the result the same on any device locale, so BY_START_TIME gives
     * "by_start_time".
     */
    val lowerCaseName = name.lowercase(Locale.ENGLISH)

    companion object {

        // Built once from all constants. If two constants shared a serialized name, the later one
        // would replace the earlier in the map.
        private val mapping = values().associateBy(SortType::serializedName)

        // Matching is exact and case-sensitive. "price" gives BY_PRICE, while "Price" or an
        // unknown name throws IllegalArgumentException rather than returning null.
        @JvmStatic
        fun bySerializedName(serializedName: String): SortType =
                mapping[serializedName]
                        ?: throw IllegalArgumentException("Incorrect SortType.serializedName: $serializedName")
    }
}
