/*
 * Builds a GroupCommonDataViewModel from a TaskSuitePoolsGroup and an optional
 * AssignmentExecution, and returns it wrapped in a Single. A single pool is first wrapped into a
 * group. For an existing TaskItemViewData, the model is rebuilt from the assignment the data
 * already carries and swapped into its groupData. Flags such as map, training, pool type and
 * issuing type come from commonTaskDerivedDataResolver. Availability text uses
 * stringsProviderFactory, and text direction comes from languagesInteractor.
 */
package com.yandex.dalveto.androidapp.task.preview

import com.yandex.dalveto.androidapp.core.utils.StringsProviderFactory
import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.toStatusAssignment
import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroup
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarkGroupInfoConverter
import com.yandex.dalveto.androidapp.tasks.common.PoolType
import com.yandex.dalveto.androidapp.tasks.common.views.RewardUtils
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.AssignmentActionData
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.PoolDataViewModel
import io.reactivex.Single

/**
 * Holds no mutable state of its own, so each conversion depends only on its arguments and the
 * injected collaborators.
 */
class GroupCommonDataViewModelConverterImpl(
    private val stringsProviderFactory: StringsProviderFactory,
    private val bookmarkGroupInfoConverter: BookmarkGroupInfoConverter,
    private val commonTaskDerivedDataResolver: CommonTaskDerivedDataResolver,
    private val rewardUtils: RewardUtils,
    private val languagesInteractor: LanguagesInteractor
) : GroupCommonDataViewModelConverter {

    /**
     * Wraps the pool with TaskSuitePoolsGroup.fromPool so both entry points share one mapping, and
     * passes the assignment through untouched.
     */
    override fun fromTaskSuitePool(pool: TaskSuitePool, assignment: AssignmentExecution?): Single<GroupCommonDataViewModel> =
        fromTaskSuitePoolsGroup(group = TaskSuitePoolsGroup.fromPool(pool), assignment = assignment)

    /**
     * Every field is computed before Single.just is called, so any exception from the resolver or
     * helpers is thrown from this call rather than emitted as a Single error. A null assignment
     * yields a null assignment view model, while the reward range still receives the raw
     * assignment. poolType becomes null when the resolver has no pool type, but nonNullPoolType
     * hands that nullable value straight to PoolType.from. showMapControls is true only for a map
     * task that is not a special map training task: map true and special true gives false.
     */
    override fun fromTaskSuitePoolsGroup(group: TaskSuitePoolsGroup, assignment: AssignmentExecution?): Single<GroupCommonDataViewModel> = Single.just(
        GroupCommonDataViewModel(
            actualGroup = group,
            assignment = assignment?.let { assignmentExecutionViewModelOf(it, group) },
            availabilityInfo = group.availability.computeAvailabilityInfo(
                stringsProviderFactory.get(),
                group.pools.size
            ),
            projectMetaInfo = group.projectMetaInfo(commonTaskDerivedDataResolver),
            visibleRewardRangeForUser = rewardUtils.getVisibleRewardRangeForUser(assignment, group),
            bookmarkGroupInfo = bookmarkGroupInfoConverter.fromTaskSuitePoolsGroup(group),
            isMapTask = group.isMapTask(commonTaskDerivedDataResolver),
            title = group.title,
            description = group.description,
            grade = group.grade,
            isRewardRangeForNextTaskAfterTraining = rewardUtils.isRewardRangeForNextTaskAfterTraining(group),
            hasActiveAssignments = group.hasActiveAssignments(),
            isMayContainAdultContent = group.isMayContainAdultContent,
            isTraining = group.trainingDetails(commonTaskDerivedDataResolver).isTraining,
            poolType = group.poolType(commonTaskDerivedDataResolver)?.let { PoolType.from(it) },
            nonNullPoolType = PoolType.from(group.poolType(commonTaskDerivedDataResolver)),
            maximumReward = group.maximumReward,
            averageReward = group.averageReward,
            isUHRS = group.isUHRS,
            hasInstructions = group.hasInstructions(),
            firstPool = group.firstPool?.let { PoolDataViewModel(it, it.partnerUrl, it.poolId) },
            isPartnerTask = group.isPartnerTask,
            projectId = group.projectId,
            availability = group.availability,
            poolIds = group.poolIds.toList(),
            projectAssignmentsQuotaLeft = group.projectAssignmentsQuotaLeft,
            requesterName = group.requesterName,
            rewardRange = group.rewardRange,
            maxDurationSecondsRange = group.maxDurationSecondsRange,
            averageAcceptanceTimeSec = group.averageAcceptanceTimeSec,
            averageAcceptancePeriodDaysRange = group.averageAcceptancePeriodDaysRange,
            acceptanceRate = group.acceptanceRate,
            issuingTypeForTracking = group.issuingType(commonTaskDerivedDataResolver),
            almostUniqueIdentifier = group.almostUniqueIdentifier,
            refUuid = group.refUuid,
            groupUuid = group.groupUuid,
            showMapControls = !group.isSpecialMapTrainingTask(commonTaskDerivedDataResolver) &&
                group.isMapTask(commonTaskDerivedDataResolver),
            isSpecialMapTrainingTask = group.isSpecialMapTrainingTask(commonTaskDerivedDataResolver),
            isRtl = languagesInteractor.isRtl(group.lang),
            personalDataPolicy = group.getPersonalDataPolicy(),
        )
    )

    /**
     * Reuses the assignment found at the same path as GroupData.assignmentExecution. If the
     * current data has none, the rebuilt model has no assignment either. Only groupData.group is
     * replaced; pricing, complaints and every other TaskItemViewData field are kept by copy.
     */
    override fun updateTaskItemViewDataWithPoolsGroup(
        data: TaskItemViewData,
        group: TaskSuitePoolsGroup
    ): Single<TaskItemViewData> = fromTaskSuitePoolsGroup(
        group, data.group.assignment?.assignmentActionData?.assignment
    ).map { groupCommonDataViewModel: GroupCommonDataViewModel ->
        data.copy(groupData = data.groupData.copy(group = groupCommonDataViewModel))
    }

    /**
     * Combines the raw assignment with limits taken from the matching pool of the group into the
     * view model stored as GroupCommonDataViewModel.assignment.
     */
    private fun assignmentExecutionViewModelOf(
        assignment: AssignmentExecution,
        group: TaskSuitePoolsGroup
    ): AssignmentExecutionViewModel {
        // Matches on poolId. If the group has no such pool, pool is null and toStatusAssignment
        // receives a null max duration instead of the pool's configured maxDurationSeconds.
        val pool = group.pools.find { assignment.poolId == it.poolId }

        return AssignmentExecutionViewModel(
            assignmentActionData = AssignmentActionData(assignment),
            statusAssignment = assignment.toStatusAssignment(pool?.lightweightTec?.assignmentConfig?.maxDurationSeconds),
            id = assignment.id,
            projectId = assignment.projectId,
            status = assignment.status,
            latitude = assignment.latitude,
            longitude = assignment.longitude,
            millisLeft = assignment.millisLeft,
            taskSuiteId = assignment.taskSuiteId,
            projectAssignmentsQuotaLeft = assignment.projectAssignmentsQuotaLeft,
            taskSuite = assignment.toTaskSuiteData()
        )
    }
}
