/*
 * Tracks a sync status for each pool id in a concurrent map and uses it to decide when to ask the
 * server which pools have tasks near a position, storing the answers in the repository.
 * syncNearbyPoolIds keeps only the ids that are stale and hands them to fetchNearbyPoolIds, which
 * marks them as syncing, requests ids inside a 3000 m box, saves the result and marks them done.
 * Every status change pushes a signal through updateSubject, so subscribers of updates() can call
 * resolveHighlight again. resolveHighlight reads the same map and the repository to pick a
 * HighlightStatus and a last sync position for a group.
 */
package com.yandex.dalveto.androidapp.tasks.available.domain.interactors

import com.yandex.dalveto.androidapp.core.permissions.Permissions
import com.yandex.dalveto.androidapp.core.rx.DalvetoRxKey
import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor
import com.yandex.dalveto.androidapp.resources.tasksuite.TaskSuiteExecutionsApiRequests
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver
import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroup
import com.yandex.dalveto.androidapp.resources.map.balloon.MapBalloon
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.HighlightStatus
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.Position
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.ResolvedHighlightData
import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.PoolsInAreaRepository
import com.yandex.dalveto.androidapp.utils.DistanceUtils
import com.yandex.dalveto.androidapp.utils.GeometryUtils
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider
import rxkey.RxKeyOperators
import rxkey.RxKeyMode
import rxkey.RxKeyPolicy
import java.math.BigDecimal
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

@WorkerScope
class PoolsInAreaInteractorImpl(
        private val taskSuiteExecutionsApiRequests: TaskSuiteExecutionsApiRequests,
        private val repository: PoolsInAreaRepository,
        private val permissions: Permissions,
        private val dateTimeProvider: DateTimeProvider,
        private val languagesInteractor: LanguagesInteractor,
        private val commonTaskDerivedDataResolver: CommonTaskDerivedDataResolver,
) : PoolsInAreaInteractor {

    /**
     * An entry is present with isSyncing true while a fetch runs and false after it succeeds, and
     * it is removed on error or dispose. An absent entry always makes an id pass
     * filterIdsToUpdate.
     */
    private val poolIdsCheckStatuses: MutableMap<Long, SyncStatus> = ConcurrentHashMap()
    private val nothing = Any()
    /**
     * Seeded with a value so each new updates() subscriber gets one emission at once. Serialized
     * because setNewStatus and removeStatus can run on different schedulers.
     */
    private val updateSubject: Subject<Any> = BehaviorSubject.createDefault<Any>(nothing).toSerialized()

    override fun syncNearbyPoolIds(poolIds: Collection<Long>, position: Position): Completable {
        // Filtering runs on the io scheduler. An empty result completes without any network call.
        // The work is wrapped by RxKeyOperators under a key built from the full requested id
        // collection, not from the filtered ids.
        return RxKeyOperators.withKey(
                Single.fromCallable { filterIdsToUpdate(poolIds, position, SIGNIFICANT_LOCATION_CHANGE_METERS, dateTimeProvider.now()) }
                        .subscribeOn(Schedulers.io())
                        .filter { idsToUpdate -> idsToUpdate.isNotEmpty() }
                        .flatMapSingleElement { idsToUpdate -> fetchNearbyPoolIds(idsToUpdate, position) }
                        .ignoreElement(),
                DalvetoRxKey.FetchNearby.withId(poolIds),
                RxKeyPolicy.DEFAULT,
                RxKeyMode.KEEP)
    }

    override fun fetchNearbyBalloons(regionSideMeters: Double, position: Position, minReward: BigDecimal, zoom: Int): Single<List<MapBalloon>> {
        // The box is built around the position with the given side. Its corner coordinates are
        // passed as first latitude, second longitude, second latitude, first longitude, together
        // with an empty id list, the zoom, the minimum reward and the preferred language ids.
        return Single.fromCallable { GeometryUtils.toleratingBoundingBox(position, regionSideMeters) }
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.io())
                .flatMap({ boundingBox ->
                    taskSuiteExecutionsApiRequests.taskSuiteExecutions(
                            emptyList(),
                            boundingBox.first().latitude,
                            boundingBox.second().longitude,
                            boundingBox.second().latitude,
                            boundingBox.first().longitude,
                            zoom,
                            minReward,
                            languagesInteractor.preferredTaskLanguageIds)
                })
    }

    override fun fetchNearbyPoolIds(poolIds: Collection<Long>, position: Position): Single<List<Long>> {
        return Single.fromCallable { GeometryUtils.toleratingBoundingBox(position, NEARBY_REGION_SIDE_METERS) }
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.io())
                .doOnSubscribe { setNewStatus(poolIds, SyncStatus(true, position, dateTimeProvider.now())) }
                .flatMap { boundingBox ->
                    taskSuiteExecutionsApiRequests.taskSuiteExecutionIdsInArea(
                            poolIds,
                            boundingBox.first().latitude,
                            boundingBox.second().longitude,
                            boundingBox.second().latitude,
                            boundingBox.first().longitude)
                }
                .doOnSuccess {

                    // The ids are saved under the requested pools before the status becomes not
                    // syncing. The new position and time restart both the distance window and the
                    // one-minute window.
                    repository.save(poolIds, it)
                    setNewStatus(poolIds, SyncStatus(false, position, dateTimeProvider.now()))
                }
                .doOnError { removeStatus(poolIds) }
                .doOnDispose { removeStatus(poolIds) }
    }

    /**
     * One update is emitted per call, not one per id.
     */
    private fun removeStatus(poolIds: Collection<Long>) {
        poolIds.forEach { poolIdsCheckStatuses.remove(it) }
        updateSubject.onNext(nothing)
    }

    private fun setNewStatus(poolIds: Collection<Long>, status: SyncStatus) {
        poolIds.forEach { poolIdsCheckStatuses[it] = status }
        updateSubject.onNext(nothing)
    }

    override fun resolveHighlight(group: TaskSuitePoolsGroup): ResolvedHighlightData {
        return ResolvedHighlightData(resolveHighlightStatus(group), anySyncPosition(group))
    }

    /**
     * Returns the position of the first pool in group order that has any status, whether or not it
     * is still syncing.
     */
    private fun anySyncPosition(taskSuitePoolsGroup: TaskSuitePoolsGroup): Position? {
        for (poolId in taskSuitePoolsGroup.poolIds) {
            poolIdsCheckStatuses[poolId.toLong()]?.let {
                return it.lastSyncPosition
            }
        }
        return null
    }

    /**
     * An id is kept when it has no status, when it has moved more than delta, or when its status
     * is older than one minute. With delta 1500, moving 1600 m refetches. The same spot 30 s after
     * the last sync is skipped, and 61 s after it is refetched.
     */
    private fun filterIdsToUpdate(poolIds: Collection<Long>, position: Position, delta: Double, currentTs: Long): Collection<Long> {
        return poolIds.filter {

            val syncStatus = poolIdsCheckStatuses[it]
            syncStatus == null
                    || DistanceUtils.distanceBetween(position, syncStatus.lastSyncPosition) > delta
                    || currentTs - syncStatus.lastSyncTs > TimeUnit.MINUTES.toMillis(1)
        }
    }

    /**
     * Branch order decides the result. For example, a syncing map group without the location
     * permission yields NO_PERMISSION, not SEARCHING.
     */
    private fun resolveHighlightStatus(taskSuite: TaskSuitePoolsGroup): HighlightStatus = when {
        taskSuite.isSpecialMapTrainingTask(commonTaskDerivedDataResolver) -> HighlightStatus.TRAINING_TASK

        !taskSuite.isMapTask(commonTaskDerivedDataResolver) -> HighlightStatus.NO_HIGHLIGHT

        !permissions.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") -> HighlightStatus.NO_PERMISSION

        isAnySyncing(taskSuite) -> HighlightStatus.SEARCHING

        hasNearby(taskSuite.poolIds) -> HighlightStatus.HAS_ASSIGNMENTS

        else -> HighlightStatus.NO_TASKS
    }

    private fun isAnySyncing(taskSuitePoolsGroup: TaskSuitePoolsGroup): Boolean {
        return taskSuitePoolsGroup.poolIds.any { poolIdsCheckStatuses[it.toLong()]?.isSyncing == true }
    }

    private fun hasNearby(poolIds: Collection<Long>): Boolean {
        // Any stored id for these pools counts as nearby tasks.
        return repository.load(poolIds).isNotEmpty()
    }

    override fun updates(): Observable<Unit> {
        // hide() keeps callers from pushing values. Only the signal matters, so each value maps to
        // Unit.
        return updateSubject.hide().map { Unit }
    }

    companion object {
        private const val NEARBY_REGION_SIDE_METERS = 3000.0
        /**
         * Half the box side, 1500 m, so a move past this distance triggers a refetch.
         */
        private const val SIGNIFICANT_LOCATION_CHANGE_METERS = NEARBY_REGION_SIDE_METERS / 2
    }
}
