/*
 * Base for delegates that each claim the AvailableListItemData rows of one SubType, which
 * SubType.fromData picks per item.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list.recycler.tasklikeitems

import com.yandex.crowd.core.adapterdelegates.AdapterDelegate

abstract class ItemSnippetAdapterDelegate protected constructor(
    private val subType: SubType
) : AdapterDelegate() {

    /**
     * Final, so every subclass matches items only through fromData.
     */
    final override fun isForListItem(item: Any): Boolean = item is AvailableListItemData && SubType.fromData(item) == subType

    protected enum class SubType {
        LIST, MAP, HINT_OF_IGNORED_TASK;

        companion object {
            fun fromData(data: AvailableListItemData) =
                when {
                    // The hint is checked first, so an ignored-hint row for a map task is
                    // HINT_OF_IGNORED_TASK, not MAP.
                    data.isIgnoredHint -> HINT_OF_IGNORED_TASK
                    data.group.isMapTask -> MAP
                    else -> LIST
                }
        }
    }

}
