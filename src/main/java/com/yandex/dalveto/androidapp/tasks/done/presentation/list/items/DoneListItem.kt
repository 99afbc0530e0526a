/*
 * A done-list item with its data type and two comparisons.
 */
package com.yandex.dalveto.androidapp.tasks.done.presentation.list.items

interface DoneListItem {

    val type: DataType

    fun sameAs(other: DoneListItem): Boolean

    fun exactlyMatches(other: DoneListItem): Boolean
}
