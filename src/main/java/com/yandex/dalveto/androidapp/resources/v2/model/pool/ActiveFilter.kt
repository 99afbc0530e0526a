/*
 * Defines the closed set of pool filter kinds, created through the static factories. Each subclass
 * fixes its FilterType in its constructor, so callers can branch exhaustively on the subclass or
 * read type.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.pool

import com.yandex.dalveto.androidapp.resources.v2.model.group.tags.ProjectClassTag
import com.yandex.dalveto.androidapp.tasks.common.FilterType

/**
 * Open so that FilterByType can supply a caller-chosen type instead of a fixed one.
 */
sealed class ActiveFilter(open val type: FilterType) {
    companion object {
        @JvmStatic
        fun byRequesters(requesterIds: Collection<String>): FilterByRquesters = FilterByRquesters(requesterIds)

        @JvmStatic
        fun byType(type: FilterType): FilterByType = FilterByType(type)

        @JvmStatic
        fun byProjectClasses(classes: Collection<ProjectClassTag.TagClass>): FilterByProjectClasses = FilterByProjectClasses(classes)

        @JvmStatic
        fun byMinimumPrice(minPriceValue: Double): FilterByPrice = FilterByPrice(minPriceValue)
    }
}
