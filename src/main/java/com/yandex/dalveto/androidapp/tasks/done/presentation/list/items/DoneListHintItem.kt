/*
 * Carries one hints event so the list can show a tooltip row.
 */
package com.yandex.dalveto.androidapp.tasks.done.presentation.list.items

import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintsEvent

data class DoneListHintItem(val hintsEvent: HintsEvent) : DoneListItem {
    override val type: DataType
        get() = DataType.HINT

    override fun sameAs(other: DoneListItem): Boolean {
        if (type != other.type) return false
        // Identity is by reference, so an equal but separate HintsEvent counts as a new row.
        // Because exactlyMatches returns true, a matched row is never rebound.
        return hintsEvent === (other as DoneListHintItem).hintsEvent
    }

    override fun exactlyMatches(other: DoneListItem): Boolean {
        return true
    }
}
