/*
 * Wraps a single hints event as a HINT entry of the available-tasks list. Unlike item rows, it can
 * report that another entry exactly matches it.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list.item

import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintsEvent

data class TooltipListItemData(val hintsEvent: HintsEvent): AvailableListData {

    override val type: AvailableListData.DataType
        get() = AvailableListData.DataType.HINT

    /**
     * Returns true for the same instance, or for another TooltipListItemData holding an equal
     * hintsEvent.
     */
    override fun exactlyMatches(other: AvailableListData): Boolean {
        if (this === other) return true
        // Runtime classes must be the same, so an AvailableListItemData never matches even though
        // it shares the interface.
        if (javaClass != other.javaClass) return false

        other as TooltipListItemData
        if (hintsEvent != other.hintsEvent) return false

        return true
    }
}
