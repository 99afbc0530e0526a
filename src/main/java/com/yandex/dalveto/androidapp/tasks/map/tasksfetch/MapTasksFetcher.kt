/*
 * Keeps shared map-pin state and signals each change through a PublishSubject: the assignment for
 * each task suite, the quota left for each project, and the task suite ids currently shown in
 * balloons. Subclasses do the actual fetching. Changes go through the updateTaskFetcher scope or
 * through updateTaskSuiteAssignment, and each of these emits one signal after it writes.
 * Subscribers of updates() always get the same TaskFetcherData instance, which reads the live
 * concurrent maps rather than a snapshot. Pin display mode comes from the pin view setting, and
 * the dynamic type decides by zoom.
 */
package com.yandex.dalveto.androidapp.tasks.map.tasksfetch

import android.util.LongSparseArray

import com.yandex.dalveto.androidapp.resources.dynamicpricing.SkillDynamicPricingData
import com.yandex.dalveto.androidapp.resources.map.balloon.MapBalloon
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool
import com.yandex.dalveto.androidapp.settings.entity.PinViewType
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor
import com.yandex.dalveto.androidapp.tasks.map.RegionVisibilityInfo
import com.yandex.dalveto.androidapp.tasks.map.TaskSuitePinDisplayMode
import com.yandex.dalveto.androidapp.tasks.map.listadapter.MapListModel
import com.yandex.dalveto.androidapp.tasks.map.pin.item.PinTaskSuiteItemData


import java.util.Collections
import java.util.concurrent.ConcurrentHashMap


import io.reactivex.Single
import io.reactivex.Observable

import io.reactivex.subjects.PublishSubject

abstract class MapTasksFetcher : TaskDetailsFetcher {
    private val scope = TaskFetcherScope()
    private val visibleTaskSuiteIds: MutableSet<String> = Collections.synchronizedSet(HashSet<String>())
    private val taskSuiteIdToAssignment: MutableMap<String, AssignmentExecution> = ConcurrentHashMap()
    private val projectToQuotaLeft: MutableMap<Long, Int?> = ConcurrentHashMap<Long, Int?>()
    /**
     * The holder wraps the same map instances, so later writes show through it without rebuilding
     * it.
     */
    private val dataHolder = TaskFetcherData(taskSuiteIdToAssignment, projectToQuotaLeft)
    private val updates = PublishSubject.create<Unit>()

    /**
     * The whole block runs before anything is emitted, so a batch of changes produces one
     * notification.
     */
    fun updateTaskFetcher(action: TaskFetcherScope.() -> Unit) {
        scope.action()
        updates.onNext(Unit)
    }

    /**
     * Runs on subscription. The result says whether the suite is still visible after the update,
     * which is false once its assignment leaves the visible statuses. A null id changes nothing
     * but still emits.
     */
    fun updateTaskSuiteAssignment(taskSuiteId: String?, assignment: AssignmentExecution?): Single<Boolean> = Single.fromCallable {
        updateTaskSuiteAssignmentMappingInner(taskSuiteId, assignment)
        updates.onNext(Unit)

        visibleTaskSuiteIds.contains(taskSuiteId)
    }

    abstract fun fetchTasks(regionInfo: RegionVisibilityInfo): Single<MapFetchResult>

    abstract fun fetchTaskSuiteItemData(poolIds: Collection<Long>): Single<LongSparseArray<PinTaskSuiteItemData>>

    fun buildTaskSuiteItemDataTo(dst: LongSparseArray<PinTaskSuiteItemData>, pool: TaskSuitePool, pricingData:SkillDynamicPricingData?) {
        val itemData = PinTaskSuiteItemData(pool, pricingData)
        dst.put(pool.poolId, itemData)
    }

    /**
     * Replaces the whole set rather than merging into it, and ids shared by several balloons are
     * stored once.
     */
    fun updateVisibleTaskSuitesIds(balloons: List<MapBalloon>) {
        visibleTaskSuiteIds.clear()
        balloons.forEach { visibleTaskSuiteIds.addAll(it.taskSuiteIds) }
    }

    /**
     * Reads only the first settings emission, and errors if the stream completes without one.
     */
    fun fetchDisplayMode(interactor: SettingsInteractor, zoom: Float): Single<TaskSuitePinDisplayMode> {
        return interactor.getAppSettings().firstOrError()
            .map { it.pinViewType }
            .map { pinType -> resolveDisplayMode(pinType, zoom) }
    }

    /**
     * startWith hands new subscribers the current holder at once, and hide keeps callers from
     * reaching the subject.
     */
    fun updates(): Observable<TaskFetcherData> {
        return updates
            .hide()
            .map { dataHolder }
            .startWith(dataHolder)
    }

    private fun resolveDisplayMode(pinViewType: PinViewType, zoom: Float): TaskSuitePinDisplayMode = when (pinViewType) {
        PinViewType.REWARD_RANGE -> TaskSuitePinDisplayMode.SHOW_REWARD_RANGE
        PinViewType.MAX_REWARD -> TaskSuitePinDisplayMode.SHOW_MAX_REWARD
        PinViewType.HIDE_REWARD -> TaskSuitePinDisplayMode.HIDE_REWARD
        PinViewType.DYNAMIC -> resolveDisplayMode(zoom)
    }

    /**
     * The bounds are exclusive: zoom 10 gives HIDE_REWARD, 12.5 gives SHOW_MAX_REWARD and 14 gives
     * SHOW_REWARD_RANGE.
     */
    private fun resolveDisplayMode(zoom: Float): TaskSuitePinDisplayMode = when {
        zoom < HIDE_REWARD_ZOOM_THRESHOLD -> TaskSuitePinDisplayMode.HIDE_REWARD
        zoom < MAX_REWARD_ZOOM_THRESHOLD -> TaskSuitePinDisplayMode.SHOW_MAX_REWARD
        else -> TaskSuitePinDisplayMode.SHOW_REWARD_RANGE
    }

    /**
     * A null id is ignored and a null assignment removes the mapping. If an assignment's status is
     * outside VISIBLE_ON_MAP_STATUSES, its suite is dropped from the visible set but its mapping
     * is kept.
     */
    private fun updateTaskSuiteAssignmentMappingInner(taskSuiteId: String?, assignment: AssignmentExecution?) {
        if (taskSuiteId == null) return
        if (assignment != null) {
            taskSuiteIdToAssignment[taskSuiteId] = assignment
            if (!assignment.inStatus(MapListModel.VISIBLE_ON_MAP_STATUSES)) {
                visibleTaskSuiteIds.remove(taskSuiteId)
            }
        } else {
            taskSuiteIdToAssignment.remove(taskSuiteId)
        }
    }

    inner class TaskFetcherScope internal constructor() {
        fun updateTaskSuiteAssignmentMapping(taskSuiteId: String?, assignment: AssignmentExecution?) {
            this@MapTasksFetcher.updateTaskSuiteAssignmentMappingInner(taskSuiteId, assignment)
        }
        fun updateProjectQuotaMapping(projectId: Long, quotaLeft: Int?) {
            if (quotaLeft != null) {
                projectToQuotaLeft[projectId] = quotaLeft
            } else {
                projectToQuotaLeft.remove(projectId)
            }
        }
        /**
         * Clears only the assignments; quotas and visible ids stay as they are.
         */
        fun resetTaskSuiteAssignments() {
            taskSuiteIdToAssignment.clear()
        }
    }

    companion object {
        private const val HIDE_REWARD_ZOOM_THRESHOLD: Float = 11f // maximum zoom when reward under pin is hidden
        private const val MAX_REWARD_ZOOM_THRESHOLD: Float = 14f // maximum zoom when max reward under pin is shown
    }
}
