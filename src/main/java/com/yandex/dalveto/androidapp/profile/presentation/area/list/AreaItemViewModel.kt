/*
 * Wraps a domain Area as a list row whose identity is the area's id.
 */
package com.yandex.dalveto.androidapp.profile.presentation.area.list

import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.dalveto.androidapp.profile.domain.entities.Area

data class AreaItemViewModel(
    val area: Area
) : AdapterItem {
    /**
     * Computed once, when the row is built, from the wrapped area.
     */
    override val itemId: Long = area.id

    /**
     * Rows match by id alone, so a renamed area with the same id counts as the same row.
     */
    override fun areItemsTheSame(other: AdapterItem): Boolean {
        return other is AreaItemViewModel && itemId == other.itemId
    }
}
