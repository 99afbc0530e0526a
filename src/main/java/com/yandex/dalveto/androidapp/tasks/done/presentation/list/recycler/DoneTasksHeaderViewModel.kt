/*
 * Holds one day header's values: the last time, total and blocked income, and task counts per
 * status. It is built either directly or from a DoneCursorData. Two headers count as the same list
 * item only when their lastTime values match, while data-class equality decides whether the
 * contents changed.
 */
package com.yandex.dalveto.androidapp.tasks.done.presentation.list.recycler

import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.tasks.done.entities.DoneCursorData

import java.math.BigDecimal

data class DoneTasksHeaderViewModel(
    val lastTime: Long,
    val totalIncome: BigDecimal,
    val blockedIncome: BigDecimal,
    val tasksCountByStatusMap: Map<AssignmentExecution.Status, Int>
) : AdapterItem {

    constructor(cursorData: DoneCursorData) : this(
        lastTime = cursorData.lastTime,
        totalIncome = cursorData.totalIncome,
        blockedIncome = cursorData.blockedIncome,
        tasksCountByStatusMap = cursorData.tasksCountByStatusMap
    )

    override fun areItemsTheSame(other: AdapterItem): Boolean {
        return other is DoneTasksHeaderViewModel && lastTime == other.lastTime
    }
}
