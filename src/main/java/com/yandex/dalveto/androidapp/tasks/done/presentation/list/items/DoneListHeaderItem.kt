/*
 * Holds the summary shown at the top of the done list: the last time, total and blocked income,
 * and task counts per status. It can be built directly or from a DoneCursorData row.
 */
package com.yandex.dalveto.androidapp.tasks.done.presentation.list.items

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.tasks.done.entities.DoneCursorData
import java.math.BigDecimal

data class DoneListHeaderItem(
    val lastTime: Long,
    val totalIncome: BigDecimal,
    val blockedIncome: BigDecimal,
    val tasksCountByStatusMap: Map<AssignmentExecution.Status, Int>
) : DoneListItem {

    constructor(cursorData: DoneCursorData) : this(cursorData.lastTime, cursorData.totalIncome, cursorData.blockedIncome, cursorData.tasksCountByStatusMap)

    override val type: DataType
        get() = DataType.HEADER

    /**
     * The unchecked cast relies on DiffUtil calling this only after sameAs matched, which already
     * required a header. BigDecimal equality also compares scale, so totals of 1.0 and 1.00 count
     * as changed.
     */
    override fun exactlyMatches(other: DoneListItem): Boolean {
        val itemHeader = other as DoneListHeaderItem
        if (lastTime != itemHeader.lastTime) return false
        if (totalIncome != itemHeader.totalIncome) return false
        if (blockedIncome != itemHeader.blockedIncome) return false
        if (tasksCountByStatusMap != itemHeader.tasksCountByStatusMap) return false
        return true
    }

    /**
     * A header keeps its identity while lastTime is unchanged, even if incomes or counts differ.
     */
    override fun sameAs(other: DoneListItem): Boolean {
        return if (type == other.type) {
            val itemHeader = other as DoneListHeaderItem
            lastTime == itemHeader.lastTime
        } else false
    }
}
