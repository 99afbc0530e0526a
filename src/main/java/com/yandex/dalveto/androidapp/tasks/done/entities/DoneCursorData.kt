/*
 * Holds one done-assignment entry for display: the assignment, its project title, issuing type,
 * timing and day count, income totals, per-status task counts, pool type, flags, tags and
 * language.
 */
package com.yandex.dalveto.androidapp.tasks.done.entities

import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.LightweightDoneAssignment
import com.yandex.dalveto.androidapp.resources.v2.model.group.tags.ProjectTags
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightAssignmentIssuing
import com.yandex.dalveto.androidapp.tasks.common.PoolType
import java.math.BigDecimal

/**
 * Income amounts are BigDecimal, so sums avoid binary rounding. poolType and
 * averageAcceptanceTimeSec can be null. A status absent from tasksCountByStatusMap returns null on
 * lookup, so readers must handle both missing values and missing keys.
 */
data class DoneCursorData(
    val assignment: LightweightDoneAssignment,
    val projectTitle: String,
    val lastTime: Long,
    val issuingType: LightweightAssignmentIssuing.IssuingType,
    val averageAcceptanceTimeSec: Int?,
    val daysCount: Long,
    val totalIncome: BigDecimal,
    val blockedIncome: BigDecimal,
    val tasksCountByStatusMap: Map<AssignmentExecution.Status, Int>,
    val poolType: PoolType?,
    val isTraining: Boolean,
    val tags: ProjectTags,
    val isPartnerTask: Boolean,
    val lang: LanguageId

)
