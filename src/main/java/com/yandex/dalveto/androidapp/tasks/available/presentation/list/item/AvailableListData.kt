/*
 * Rows of the available-tasks list, each typed as item, footer or hint.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list.item

interface AvailableListData {

    val type: DataType

    fun exactlyMatches(other: AvailableListData): Boolean

    enum class DataType {
        ITEM,
        FOOTER,
        HINT
    }
}
