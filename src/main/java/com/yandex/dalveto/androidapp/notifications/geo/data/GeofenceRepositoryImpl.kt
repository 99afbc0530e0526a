/*
 * Keeps geofences registered with a geofencing service in step with rows stored through a DAO.
 * addAll registers the given geofences with ENTER transitions, and only after the service
 * completes does it store each geofence and its task-suite id rows. trigger marks ids as triggered
 * in the store and then unregisters them. removeAll unregisters the untriggered geofences and then
 * deletes every stored row, while replaceAll runs removeAll and then addAll. Reads join geofence
 * rows with their task-suite ids grouped per geofence id, and activeGeofencesUpdates re-reads the
 * untriggered geofences on each emission of RxRoom.observe for the "geofences" table.
 */
package com.yandex.dalveto.androidapp.notifications.geo.data

import com.yandex.dalveto.androidapp.core.persistence.RxAdapter as RxRoom
import com.yandex.dalveto.androidapp.app.persistence.WorkerRoomDataSourceInvalidationTracker
import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.GeofenceData
import com.yandex.dalveto.androidapp.notifications.geo.domain.gateways.GeofenceRepository
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.Position
import com.yandex.dalveto.androidapp.errors.exceptions.app.DatabaseError as AssignmentErrorCode
import java.util.concurrent.TimeUnit
import geofencing.GeofenceTransition
import geofencing.GeofencingService
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class GeofenceRepositoryImpl(
    private val geofencingService: GeofencingService,
    private val geofenceDao: GeofenceDao,
    private val invalidationTracker: WorkerRoomDataSourceInvalidationTracker
) : GeofenceRepository {

    /**
     * Registration comes first and the store is written in doOnComplete, so a failed registration
     * writes no rows; observeOn(io) moves those DAO writes onto the io scheduler.
     */
    private fun addAll(geofences: List<GeofenceData>): Completable =
        Completable
            .defer {
                // An empty list completes without calling the service, but doOnComplete still runs
                // and calls insertAll with two empty lists.
                if (geofences.isEmpty()) {
                    Completable.complete()
                } else {
                    geofencingService.addGeofences {
                        // registered geofences expire after three days
                        val expirationDuration = TimeUnit.DAYS.toMillis(3)
                        for (geofence in geofences) {
                            addGeofence {
                                setRound(
                                    latitude = geofence.position.latitude,
                                    longitude = geofence.position.longitude,
                                    radius = geofence.radius
                                )
                                setExpirationTimeInMillis(expirationDuration)
                                setRequestId(geofence.id)
                                addTransitionType(GeofenceTransition.ENTER)
                            }
                        }
                        // Set once for the whole request, after every geofence in the list has
                        // been added.
                        setInitialTrigger(GeofenceTransition.ENTER)
                    }
                }
            }
            .observeOn(Schedulers.io())
            .doOnComplete {
                val geofencesToInsert = mutableListOf<GeofenceEntity>()
                val taskSuiteIdsToInsert = mutableListOf<GeofenceTaskSuiteIdsEntity>()
                for (geofence in geofences) {
                    geofencesToInsert.add(geofence.convertToDataModel())
                    // Each geofence expands to one row per task-suite id: "g1" with suites
                    // ["a","b"] gives ("a","g1") and ("b","g1"), and a geofence with no suites
                    // adds no rows.
                    taskSuiteIdsToInsert.addAll(geofence.id.convertToDataModel(geofence.taskSuiteIds))
                }
                geofenceDao.insertAll(geofencesToInsert, taskSuiteIdsToInsert)
            }

    override fun trigger(ids: List<String>): Completable =
        Completable
            .defer {
                // defer puts the checks and DAO calls at subscription time, on io because of
                // subscribeOn.
                if (ids.isEmpty()) {
                    Completable.complete()
                } else {
                    // The store is updated before the service call, so if removeGeofences fails
                    // these ids stay marked triggered.
                    geofenceDao.updateGeofences(ids, triggered = true)
                    geofencingService.removeGeofences(ids)
                }
            }
            .subscribeOn(Schedulers.io())

    /**
     * Only untriggered ids go to the service, since trigger already removed the triggered ones;
     * deleteAll then clears all rows, triggered ones included, and only after the removal
     * completes.
     */
    override fun removeAll(): Completable =
        Completable
            .defer {
                val ids = geofenceDao.selectGeofencesByTriggered(triggered = false)
                    .map { it.id }

                if (ids.isEmpty()) {
                    Completable.complete()
                } else {
                    geofencingService.removeGeofences(ids)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doOnComplete { geofenceDao.deleteAll() }

    /**
     * concatArray subscribes to addAll only after removeAll completes, so an error in removeAll
     * means addAll never runs.
     */
    override fun replaceAll(geofences: List<GeofenceData>): Completable {
        return Completable.concatArray(removeAll(), addAll(geofences))
    }

    /**
     * Requested ids with no stored row are simply absent from the result, and the order follows
     * what selectGeofencesByIds returns.
     */
    override fun geofences(ids: List<String>): Single<List<GeofenceData>> =
        Single.fromCallable {
            val fencesIdsAsArgs = ids

            val fenceEntities = geofenceDao.selectGeofencesByIds(fencesIdsAsArgs)
            val geofenceIdsWithFenceIds = getTaskSuiteIdsByGeofenceIds(ids)

            val fences = fenceEntities.map { geofenceEntity ->
                val taskSuiteIds =
                    geofenceIdsWithFenceIds.getOrDefault(geofenceEntity.id, emptyList())
                geofenceEntity.convertToDomainModel(taskSuiteIds)
            }
            fences
        }.subscribeOn(Schedulers.io())

    override fun activeGeofencesUpdates(): Observable<List<GeofenceData>> =
        RxRoom
            .observe(invalidationTracker, "geofences")
            .observeOn(Schedulers.io())
            .map {
                // The value emitted by the tracker is ignored and the table is queried again for
                // every emission.
                val activeGeofences = geofenceDao.selectGeofencesByTriggered(triggered = false)
                val geofenceIdsWithFenceIds = getTaskSuiteIdsByGeofenceIds(activeGeofences.map { it.id })
                activeGeofences.convertToDomainModel(geofenceIdsWithFenceIds)
            }
            .onErrorResumeNext(AssignmentErrorCode.GEOFENCE_UPDATES.wrapObservable())

    /**
     * A geofence id missing from the map gets an empty task-suite list.
     */
    private fun List<GeofenceEntity>.convertToDomainModel(taskSuiteIdsByGeofenceId: Map<String, List<String>>): List<GeofenceData> {
        return this.map { geofence ->
            val taskSuiteIds = taskSuiteIdsByGeofenceId.getOrDefault(geofence.id, emptyList<String>())
            geofence.convertToDomainModel(taskSuiteIds)
        }
    }

    private fun GeofenceEntity.convertToDomainModel(taskSuiteIds: List<String>): GeofenceData {
        return GeofenceData(
            id = id,
            taskSuiteIds = taskSuiteIds,
            position = Position(latitude.toDouble(), longitude.toDouble()),
            radius = radius,
            creationTimestamp = creationTimestamp,
            distanceMeters = distanceMeters
        )
    }

    private fun GeofenceData.convertToDataModel() =
        GeofenceEntity(
            id = id,
            latitude = position.latitude.toFloat(),
            longitude = position.longitude.toFloat(),
            radius = radius,
            creationTimestamp = creationTimestamp,
            distanceMeters = distanceMeters,
            triggered = false
        )

    private fun String.convertToDataModel(taskSuiteIds: List<String>): List<GeofenceTaskSuiteIdsEntity> =
        taskSuiteIds.map { GeofenceTaskSuiteIdsEntity(it, this) }

    /**
     * groupBy leaves out geofences that have no task-suite rows, which is why callers fall back to
     * emptyList through getOrDefault.
     */
    private fun getTaskSuiteIdsByGeofenceIds(ids: List<String>): Map<String, List<String>> {
        return geofenceDao.selectTaskSuitesByGeofenceIds(ids).groupBy { it.geofenceId }.mapValues {
            it.value.map { innerGeofence -> innerGeofence.taskSuiteId }
        }
    }
}
