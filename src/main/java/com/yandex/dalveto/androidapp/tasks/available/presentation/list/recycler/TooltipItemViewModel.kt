/*
 * List item that carries a hint event and an id; the adapter treats two tooltips as the same item
 * only when their ids match. The secondary constructors take the id from a group's identifier or
 * from the event's enum name.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list.recycler

import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintsEvent
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModel

data class TooltipItemViewModel(
        val hintsEvent: HintsEvent,
        val id: String
) : AdapterItem {

    constructor(hintsEvent: HintsEvent, group: GroupCommonDataViewModel)
            : this(hintsEvent, group.almostUniqueIdentifier)

    constructor(hintsEvent: HintsEvent)
            : this(hintsEvent, hintsEvent.name)

    override fun areItemsTheSame(other: AdapterItem): Boolean {
        return (other is TooltipItemViewModel) && (id == other.id)
    }
}
