/*
 * Bundles what a task-group preview needs into one immutable value: the group, its optional
 * assignment and first pool, reward and timing ranges, and display flags. The computed properties
 * at the end read through to nested objects such as the data policy, project meta info, group and
 * availability. Callers can test hasAssignment or firstPoolId first, or use the assert and require
 * members, which throw when the value is null.
 */
package com.yandex.dalveto.androidapp.task.preview

import com.yandex.dalveto.androidapp.common.Range
import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedString
import com.yandex.dalveto.androidapp.resources.v2.model.data_policy.CurrentWorkerAgreementStatus
import com.yandex.dalveto.androidapp.resources.v2.model.data_policy.PersonalDataPolicy
import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroup
import com.yandex.dalveto.androidapp.resources.v2.model.group.tags.ProjectTags
import com.yandex.dalveto.androidapp.resources.v2.model.pool.availability.Availability
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightAssignmentIssuing
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.ProjectMetaInfo
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarkGroupInfo
import com.yandex.dalveto.androidapp.tasks.common.PoolType
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.PoolDataViewModel
import java.math.BigDecimal
import ve.MapSupplier

/**
 * Both poolType and nonNullPoolType are passed in separately, and nothing here derives one from
 * the other or checks that they agree.
 */
data class GroupCommonDataViewModel(
    val actualGroup: TaskSuitePoolsGroup,
    val assignment: AssignmentExecutionViewModel?,
    val availabilityInfo: Availability.ResolvedInfo,
    val projectMetaInfo: ProjectMetaInfo,
    val visibleRewardRangeForUser: Range<BigDecimal>?,
    val bookmarkGroupInfo: BookmarkGroupInfo,
    val isMapTask: Boolean,
    val title: String,
    val description: String?,
    val grade: Double?,
    val isRewardRangeForNextTaskAfterTraining: Boolean,
    @get:JvmName("hasActiveAssignments")
    val hasActiveAssignments: Boolean,
    val isMayContainAdultContent: Boolean,
    val isTraining: Boolean,
    val poolType: PoolType?,
    val nonNullPoolType: PoolType,
    val maximumReward: BigDecimal?,
    val averageReward: BigDecimal?,
    val isUHRS: Boolean,
    @get:JvmName("hasInstructions")
    val hasInstructions: Boolean,
    val firstPool: PoolDataViewModel?,
    val isPartnerTask: Boolean,
    val projectId: Long,
    val availability: Availability,
    val poolIds: List<Long>,
    val projectAssignmentsQuotaLeft: Int?,
    val requesterName: LocalizedString,
    val rewardRange: Range<BigDecimal>?,
    val maxDurationSecondsRange: Range<Long>?,
    val averageAcceptanceTimeSec: Long?,
    val averageAcceptancePeriodDaysRange: Range<Double>?,
    val acceptanceRate: Int?,
    val issuingTypeForTracking: LightweightAssignmentIssuing.IssuingType,
    val almostUniqueIdentifier: String,
    val refUuid: String?,
    val groupUuid: String?,
    @get:JvmName("showMapControls")
    val showMapControls: Boolean,
    val isSpecialMapTrainingTask: Boolean,
    val isRtl: Boolean,
    val personalDataPolicy: PersonalDataPolicy,
) {
    // Throws IllegalArgumentException through require when assignment is null. It returns nothing,
    // so callers still read assignment or requireAssignment afterwards.
    fun assertHasAssignment() {
        require(assignment != null) { "assignment is required" }
    }

    // Same contract as assertHasAssignment, applied to firstPool.
    fun assertHasPool() {
        require(firstPool != null) { "pool is required" }
    }

    val currentWorkerAgreementStatus: CurrentWorkerAgreementStatus
        get() = personalDataPolicy.currentWorkerAgreementStatus

    // Null whenever firstPool is null, so a null result does not tell whether the pool or its id
    // is missing.
    val firstPoolId: Long? get() = firstPool?.poolId

    val projectTags: ProjectTags
        get() = projectMetaInfo.projectTags

    // checkNotNull throws IllegalStateException here, not the IllegalArgumentException that
    // assertHasAssignment throws.
    val requireAssignment: AssignmentExecutionViewModel
        get() = checkNotNull(assignment)

    val requireFirstPool: PoolDataViewModel
        get() = checkNotNull(firstPool)

    val isAvailable: Boolean
        get() = availability.isAvailable

    val mapSupplier: MapSupplier?
        get() = actualGroup.mapSupplier

    // Without JvmName, Java would see getHasAssignment(). When this is true, requireAssignment
    // returns without throwing.
    @get:JvmName("hasAssignment")
    val hasAssignment: Boolean
        get() = assignment != null
}
