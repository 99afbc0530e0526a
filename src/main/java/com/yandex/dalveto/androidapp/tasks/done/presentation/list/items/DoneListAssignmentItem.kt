/*
 * Wraps one done assignment with the fields its row shows, and can be built directly or from a
 * DoneCursorData row. In the list it is identified by its assignment id alone.
 */
package com.yandex.dalveto.androidapp.tasks.done.presentation.list.items

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.LightweightDoneAssignment
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightAssignmentIssuing
import com.yandex.dalveto.androidapp.tasks.done.entities.DoneCursorData

data class DoneListAssignmentItem(
    val assignment: LightweightDoneAssignment,
    val projectTitle: String,
    private val issuingType: LightweightAssignmentIssuing.IssuingType,
    val averageAcceptanceTimeSec: Int?,
    val daysCount: Long
) : DoneListItem {

    constructor(cursorData: DoneCursorData) : this(cursorData.assignment, cursorData.projectTitle, cursorData.issuingType,
        cursorData.averageAcceptanceTimeSec, cursorData.daysCount)

    /**
     * True only for the MAP_SELECTOR issuing type, while the issuing type itself stays private.
     */
    val isMapTask: Boolean
        get() = issuingType == LightweightAssignmentIssuing.IssuingType.MAP_SELECTOR

    override val type: DataType
        get() = DataType.ITEM

    override fun exactlyMatches(other: DoneListItem): Boolean {
        return false
    }

    /**
     * The type check comes first so that a header or hint returns false before the cast. Two items
     * with equal assignment ids count as the same row even if their titles or day counts differ.
     */
    override fun sameAs(other: DoneListItem): Boolean {
        if (type != other.type) {
            return false
        }
        val itemAssignment = other as DoneListAssignmentItem
        return assignment.id == itemAssignment.assignment.id
    }
}
