/*
 * List item for the tasks-count arrow row. Any two such items count as the same row, but their
 * contents never compare equal, so a diff always treats the row as changed.
 */
package com.yandex.dalveto.androidapp.tasks.map.recyclerview

import com.yandex.crowd.core.adapterdelegates.AdapterItem

data class MapTaskArrowViewModel(val arrowState: ArrowState, val tasksCount: Int) : AdapterItem {
    override fun areItemsTheSame(other: AdapterItem): Boolean = other is MapTaskArrowViewModel
    override fun areContentsTheSame(other: AdapterItem): Boolean = false

    enum class ArrowState {
        COLLAPSED,
        EXPANDED
    }
}
