/*
 * Wraps one done assignment together with the display data needed to render it as a list row. The
 * secondary constructor copies every field from DoneCursorData and adds the layout direction.
 * Diffing matches rows by assignment id, and because contents never compare equal, any matched row
 * is rebound on each update. The issuing type stays private and is only reachable through
 * isMapTask.
 */
package com.yandex.dalveto.androidapp.tasks.done.presentation.list.recycler

import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.LightweightDoneAssignment
import com.yandex.dalveto.androidapp.resources.v2.model.group.tags.ProjectTags
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightAssignmentIssuing
import com.yandex.dalveto.androidapp.tasks.common.PoolType
import com.yandex.dalveto.androidapp.tasks.done.entities.DoneCursorData

data class DoneAsignmentViewModel(
    val assignment: LightweightDoneAssignment,
    val projectTitle: String,
    private val issuingType: LightweightAssignmentIssuing.IssuingType,
    val averageAcceptanceTimeSec: Int?,
    val daysCount: Long,
    val poolType: PoolType?,
    val isTraining: Boolean,
    val tags: ProjectTags,
    val isPartnerTask: Boolean,
    val isRtl: Boolean
) : AdapterItem {

    /**
     * Takes isRtl separately because DoneCursorData carries no layout direction. The same cursor
     * data can therefore yield items for either direction.
     */
    constructor(cursorData: DoneCursorData, isRtl: Boolean) : this(
        assignment = cursorData.assignment,
        projectTitle = cursorData.projectTitle,
        issuingType = cursorData.issuingType,
        averageAcceptanceTimeSec = cursorData.averageAcceptanceTimeSec,
        daysCount = cursorData.daysCount,
        poolType = cursorData.poolType,
        isTraining = cursorData.isTraining,
        tags = cursorData.tags,
        isPartnerTask = cursorData.isPartnerTask,
        isRtl = isRtl
    )

    /**
     * Lets the adapter choose the title layout without reading issuingType directly.
     */
    fun isMapTask(): Boolean {
        return LightweightAssignmentIssuing.IssuingType.isMapTask(issuingType)
    }

    /**
     * Matches only another DoneAsignmentViewModel with the same assignment id. Two rows with a
     * duplicate id are treated as the same item.
     */
    override fun areItemsTheSame(other: AdapterItem): Boolean {
        return other is DoneAsignmentViewModel && assignment.id == other.assignment.id
    }

    // Contents are never treated as equal, so items are always rebound
    override fun areContentsTheSame(other: AdapterItem): Boolean {
        return false
    }
}
