/*
 * Builds the data for a task preview by finding a pool group, either from explicit pool ids or
 * from a project id, and joining it with dynamic pricing, project complaints and an optional
 * assignment into a TaskItemViewData. Each successful loadTaskItemData result is pushed into a
 * BehaviorSubject, and observeDataUpdates turns that subject into a stream of data refreshed by
 * updates to the group's pools, so it emits nothing until a load has succeeded. The remaining
 * methods pass bookmark, ignore and bonus-hint actions to interactors, and build the create,
 * resume and submit models from the injected dependencies.
 */
package com.yandex.dalveto.androidapp.task.preview

import android.content.Context
import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.dalveto.androidapp.resources.dynamicpricing.DynamicPricingDataProvider
import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractor
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentProvider
import com.yandex.dalveto.androidapp.resources.v2.assignment.SubmitPossibilityChecker
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroup
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager
import com.yandex.dalveto.androidapp.task.Task
import com.yandex.dalveto.androidapp.task.preview.interactors.ShownProjectInterator
import com.yandex.dalveto.androidapp.task.preview.view.PreviewType
import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.TaskSelectionContextRepository
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarkGroupInfo
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarkSource
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarksInteractor
import com.yandex.dalveto.androidapp.tasks.complaints.domain.interactors.ProjectComplaintsInteractor
import com.yandex.dalveto.androidapp.tasks.taskitem.TaskSuiteData
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.createtask.CreateTaskModel
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.createtask.CreateTaskModelImpl
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskModel
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskModelImpl
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.tasksubmit.SubmitTaskModel
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.tasksubmit.SubmitTaskModelImpl
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import com.yandex.dalveto.androidapp.core.network.NetworkManager
import com.yandex.dalveto.androidapp.utils.Optional
import com.yandex.dalveto.androidapp.utils.toOptional
import rxutils.flatMapCompletableKeeping

/**
 * Two TaskSelectionContextRepository parameters are injected: taskSelectionContextRepository goes
 * only to ResumeTaskModelImpl, and selectionContextRepository only saves the chosen refUuid.
 */
class TaskPreviewModelImpl(

    private val context: Context,

    private val taskSuitePoolManager: TaskSuitePoolsManager,

    private val taskSuitePoolProvider: TaskSuitePoolProvider,

    private val dynamicPricingDataProvider: DynamicPricingDataProvider,

    private val assignmentProvider: AssignmentProvider,

    private val taskSelectionContextRepository: TaskSelectionContextRepository,

    private val bookmarksInteractor: BookmarksInteractor,

    private val experimentsInteractor: SyncExperimentsInteractor,

    private val networkManager: NetworkManager,

    private val shownProjectInterator: ShownProjectInterator,

    private val projectComplaintsInteractor: ProjectComplaintsInteractor,

    private val submitPossibilityChecker: SubmitPossibilityChecker,

    private val assignmentManager: AssignmentManager,

    private val selectionContextRepository: TaskSelectionContextRepository,

    internal val groupCommonDataViewModelConverter: GroupCommonDataViewModelConverter,

    ) : TaskPreviewModel {

    /**
     * Created with no initial value, so observeDataUpdates stays silent until a load succeeds;
     * after that it replays the latest value to each new subscriber.
     */
    private val taskItemViewDataSubject: BehaviorSubject<TaskItemViewData> = BehaviorSubject.create()

    /**
     * Returns a value only when id, title and description are all non-null; if any one is missing
     * the result is null, and resolveTaskSuiteData passes that null through.
     */
    private fun buildTaskSuiteData(assignment: AssignmentExecution): TaskSuiteData? {
        val taskSuiteId = assignment.taskSuiteId
        val taskSuiteTitle = assignment.taskSuiteTitle
        val taskSuiteDescription = assignment.taskSuiteDescription
        return if (taskSuiteId != null && taskSuiteTitle != null && taskSuiteDescription != null) {
            TaskSuiteData(taskSuiteId, taskSuiteTitle, taskSuiteDescription)
        } else {
            null
        }
    }

    /**
     * Zip waits for all three fetches and fails if the pricing or assignment fetch fails. The
     * converter itself returns a Single, so the zip produces a Single of a Single, and flatMap {
     * it } flattens it. The assignment Optional is turned back into a nullable value for the
     * converter.
     */
    private fun createGroupData(group: TaskSuitePoolsGroup, assignmentId: String?) =
        Single.zip(
            fetchDynamicPricingData(group),
            fetchProjecetComplaints(group),
            fetchAssignment(assignmentId)
        ) { dynamicPricing, projectComplaints, optAssignment ->
            groupCommonDataViewModelConverter.fromTaskSuitePoolsGroup(group, optAssignment.orNull())
                .map {
                    TaskItemViewData.GroupData(it, dynamicPricing, projectComplaints)
                }
        }.flatMap { it }

    /**
     * A null id skips the provider and yields an empty Optional; otherwise the assignment is
     * fetched local-or-remote and wrapped.
     */
    private fun fetchAssignment(assignmentId: String?) =
        assignmentId?.let {
            assignmentProvider.fetchLocalOrRemoteRx(it)
                .map { assignment -> assignment.toOptional() }
        } ?: Single.just(Optional.empty())

    private fun fetchDynamicPricingData(group: TaskSuitePoolsGroup) =
        dynamicPricingDataProvider.loadDynamicPricingForPools(group.pools)

    /**
     * A non-empty pool id list takes precedence and uses the caller's assignmentId; an empty list
     * falls back to the project lookup, which ignores assignmentId and finds one itself.
     */
    private fun fetchPoolWithMetaInfo(projectId: Long, poolIds: List<Long>, assignmentId: String?) =
        if (poolIds.isNotEmpty())
            fetchPoolWithMetaInfoByPoolIds(poolIds, assignmentId)
        else
            fetchPoolWithMetaInfoByProjectId(projectId)

    private fun fetchPoolWithMetaInfoByPoolIds(poolIds: List<Long>, assignmentId: String?) =
        taskSuitePoolProvider.provideLocalOrRemoteRx(poolIds)
            .map {
                TaskSuitePoolsGroup.fromPools(it)
            }
            .flatMap { group ->
                createGroupData(group, assignmentId)
            }

    /**
     * Takes the first group whose projectId matches. If none matches, the Single fails with a
     * NOT_FOUND ErrorEvent. Unlike the pool-id path, this path then saves the group's refUuid to
     * the selection context repository.
     */
    private fun fetchPoolWithMetaInfoByProjectId(projectId: Long) =
        taskSuitePoolManager.getPoolsByProjectIds(listOf(projectId))
            .map { groups ->
                (groups as List<TaskSuitePoolsGroup>).firstOrNull {
                    it.projectId == projectId
                } ?: throw ErrorEvent(
                    SandboxErrorCode.TASK_PREVIEW_FETCH_POOLS,
                    ErrorCategory.NOT_FOUND,
                    NullPointerException("No applicable group found for project id <$projectId>")
                )
            }
            .flatMap { group ->
                val assignmentId = group.pools.find { it.getActiveAssignments().isNotEmpty() }?.getActiveAssignments()?.firstOrNull()?.id
                // The id comes from the first active assignment of the first pool that has any;
                // with no active assignments it is null, and fetchAssignment yields an empty
                // Optional.
                createGroupData(group, assignmentId)
            }
            .flatMapCompletableKeeping { groupData ->
                saveSelectedRefUuid(groupData.group.refUuid)
            }

    /**
     * Only the first complaints emission is used. An error, or completion with no item, becomes an
     * empty list, so complaints can never fail the zip in createGroupData.
     */
    private fun fetchProjecetComplaints(group: TaskSuitePoolsGroup) =
        projectComplaintsInteractor.complaintsUpdates(group.projectId)
            .firstOrError()
            .onErrorReturnItem(emptyList())

    /**
     * Example: cached data for suite "a" against an assignment on suite "b" is outdated, and so is
     * null data.
     */
    private fun isTaskSuiteDataOutdated(taskSuiteData: TaskSuiteData?, assignment: AssignmentExecution): Boolean {
        return taskSuiteData == null || taskSuiteData.taskSuiteId != assignment.taskSuiteId
    }

    /**
     * No assignment keeps the caller's data. An assignment on a different suite rebuilds the data
     * from the assignment, which can yield null. A matching suite keeps the caller's copy.
     */
    private fun resolveTaskSuiteData(assignment: AssignmentExecution?, taskSuite: TaskSuiteData?): TaskSuiteData? {
        return if (assignment == null) {
            taskSuite
        } else if (isTaskSuiteDataOutdated(taskSuite, assignment)) {
            buildTaskSuiteData(assignment)
        } else taskSuite
    }

    private fun saveSelectedRefUuid(refUuid: String?): Completable {
        return selectionContextRepository.saveRefUuid(refUuid)
    }

    /**
     * All four bookmark and ignore actions tag the change with BookmarkSource.PREVIEW.
     */
    override fun addToBookmarks(group: BookmarkGroupInfo): Completable =
        bookmarksInteractor.addToBookmarks(group, BookmarkSource.PREVIEW)

    override fun addToIgnore(group: BookmarkGroupInfo): Completable =
        bookmarksInteractor.addToIgnore(
            group,
            BookmarkSource.PREVIEW
        )

    /**
     * Each factory call returns a new instance built from this model's dependencies.
     */
    override fun createCreateTaskModel(): CreateTaskModel = CreateTaskModelImpl(context, taskSuitePoolManager)

    override fun createResumeTaskModel(): ResumeTaskModel =
        ResumeTaskModelImpl(
            taskSelectionContextRepository,
            networkManager,
            projectComplaintsInteractor
        )

    override fun createSubmitTaskModel(): SubmitTaskModel =
        SubmitTaskModelImpl(
            submitPossibilityChecker,
            assignmentManager
        )

    override fun loadTaskItemData(
        previewType: PreviewType,
        projectId: Long,
        poolIds: List<Long>,
        taskSuite: TaskSuiteData?,
        assignmentId: String?,
        finishedTasks: List<Task>
    ): Single<TaskItemViewData> {
        val taskItemData = fetchPoolWithMetaInfo(projectId, poolIds, assignmentId)
            .map { groupViewData ->
                val tagsExperimentParams = experimentsInteractor.tagsExperimentParams
                // Counts active assignments across all pools of actualGroup; for example, pools
                // with 2 and 1 active give 3.
                val activeAssignmentsCount = groupViewData.group.actualGroup.pools.sumOf {
                    it.getActiveAssignments().size.toLong()
                }
                // The assignment resolved for the group decides whether the passed taskSuite is
                // still valid.
                val data = resolveTaskSuiteData(groupViewData.assignmentExecution, taskSuite)
                val isSuggest = previewType == PreviewType.SUGGEST
                TaskItemViewData(
                    groupViewData,
                    data,
                    activeAssignmentsCount,
                    finishedTasks,
                    isSuggest,
                    tagsExperimentParams
                )
            }
        // Only a successful load reaches the subject; a failed one leaves the previous value in
        // place for observers.
        return taskItemData.doOnSuccess {
            taskItemViewDataSubject.onNext(it)
        }
    }

    /**
     * switchMap drops the previous group's update subscription whenever a new load is pushed, so
     * updates always refer to the latest loaded group. Each pool-group update is merged into the
     * last loaded data by the converter, and distinctUntilChanged suppresses consecutive equal
     * results.
     */
    override fun observeDataUpdates(): Observable<TaskItemViewData> =
        taskItemViewDataSubject.switchMap { groupData ->
            taskSuitePoolProvider.groupUpdates(groupData.group.actualGroup)
                .flatMapSingle {
                    groupCommonDataViewModelConverter.updateTaskItemViewDataWithPoolsGroup(groupData, it)
                }
        }.distinctUntilChanged()

    override fun removeFromBookmarks(group: BookmarkGroupInfo): Completable =
        bookmarksInteractor.removeFromBookmarks(
            group,
            BookmarkSource.PREVIEW
        )

    override fun removeFromIgnore(group: BookmarkGroupInfo): Completable =
        bookmarksInteractor.removeFromIgnore(
            group,
            BookmarkSource.PREVIEW
        )

    override fun shouldShowBonusHint(groupData: GroupCommonDataViewModel): Single<Boolean> {
        // Non-UHRS groups never show the hint and do not consult the interactor.
        if (!groupData.isUHRS) {
            return Single.just(false)
        }

        // The hint is shown when the interactor reports the project as not yet shown, because its
        // result is negated.
        return shownProjectInterator.checkWasProjectShownAndUpdate(
            groupData.projectId
        ).map { !it }
    }
}
