/*
 * Drives location-based push notifications for map tasks. refreshGeofences feeds one
 * GeofenceStepResult through a fixed chain of Step objects taken from the injected map, then
 * offers a notification for the balloons found near the user. onGeofenceTriggered mixes a fresh or
 * fallback location with experiment parameters and settings. Both paths meet in
 * showNotificationIfValid, which checks geofence validity, then the interruption reasons, then
 * clears old notifications and shows a new one through handler objects built with this instance.
 * The class also enqueues or cancels the periodic unique work "GeoNotificationsWork" from the
 * location permission and setting, and keeps per-project bookmarked/ignored statuses.
 */
package com.yandex.dalveto.androidapp.notifications.geo.domain.interactors

import android.annotation.SuppressLint
import android.location.Location
import androidx.work.ExistingPeriodicWorkPolicy
import com.yandex.dalveto.androidapp.ApplicationStateWatcher
import com.yandex.dalveto.androidapp.core.permissions.Permissions
import com.yandex.dalveto.androidapp.geolocation.GeolocationManager
import com.yandex.dalveto.androidapp.geolocation.GeolocationRequest
import com.yandex.dalveto.androidapp.notifications.geo.GeoNotificationTipsManager
import com.yandex.dalveto.androidapp.notifications.geo.android.GeoNotificationsWork
import com.yandex.dalveto.androidapp.notifications.geo.domain.GeoNotificationsTracker
import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.GeoPushExperimentParameters
import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.GeofenceData
import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.GeofenceStepResult
import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.ProjectStatus
import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.ProjectsStatusData
import com.yandex.dalveto.androidapp.notifications.geo.domain.gateways.GeoNotificationsRepository
import com.yandex.dalveto.androidapp.notifications.geo.domain.gateways.GeofenceRepository
import com.yandex.dalveto.androidapp.notifications.geo.domain.gateways.ProjectsStatusRepository
import com.yandex.dalveto.androidapp.notifications.geo.domain.gateways.ShownGeoNotificationsRepository
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.BuildGeofenceDataStep
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.FetchNearbyBalloonsStep
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.FilterGeolocationStep
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.FilterIrrelevantAndBookmarkedStep
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.GetLocationStep
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.GroupBalloonsByDistanceToUserStep
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.LoadGeoParamsAndSettingsStep
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.ReplaceGeofencesStep
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.Step
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor
import com.yandex.dalveto.androidapp.resources.map.balloon.MapBalloon
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver
import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroup
import com.yandex.dalveto.androidapp.services.WorkTracker
import com.yandex.dalveto.androidapp.settings.interaction.gateways.AppSettingsRepository
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.GeoPushNotificationProperties
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.NotificationFrequency
import com.yandex.dalveto.androidapp.settings.presentation.notifications.data.NotificationType
import com.yandex.dalveto.androidapp.settings.presentation.notifications.requesters.GeoNotificationsPermissionRequester
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.Position
import com.yandex.dalveto.androidapp.utils.DistanceUtils
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider
import com.yandex.dalveto.androidapp.utils.notifications.NotificationService
import com.yandex.dalveto.androidapp.utils.work.BackgroundWorkRequest
import com.yandex.dalveto.androidapp.utils.work.WorkRequestsProcessor
import com.yandex.dalveto.androidapp.ConnectionStatus as ConnectionType
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Action
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import com.yandex.dalveto.androidapp.core.network.NetworkManager
import com.yandex.dalveto.androidapp.utils.Optional
import platform.PlatformServices
import timber.log.Timber
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass

/**
 * The steps map is keyed by Java class and must hold an entry for every Step class passed to
 * procesByStep, otherwise that call throws. The internal members are reachable from other classes
 * in the module, including the handler and function objects that this class builds with a
 * reference to itself.
 */
class GeoNotificationsInteractorImpl(
    private val experimentsInteractor: ExperimentsInteractor,
    private val geolocationManager: GeolocationManager,
    private val geofenceRepository: GeofenceRepository,
    private val permissions: Permissions,
    internal val geoNotificationsRepository: GeoNotificationsRepository,
    private val networkManager: NetworkManager,
    internal val dateTimeProvider: DateTimeProvider,
    private val shownGeoNotificationsRepository: ShownGeoNotificationsRepository,
    internal val appSettingsRepository: AppSettingsRepository,
    internal val notificationService: NotificationService,
    private val projectsRepository: ProjectsStatusRepository,
    private val applicationStateWatcher: ApplicationStateWatcher,
    internal val geoNotificationTipsManager: GeoNotificationTipsManager,
    private val steps: Map<Class<out Step>, @JvmSuppressWildcards Step>,
    private val platformServices: PlatformServices,
    private val workRequestsProcessor: WorkRequestsProcessor,
    private val commonTaskDerivedDataResolver: CommonTaskDerivedDataResolver
) : GeoNotificationsInteractor {

    /**
     * Each step gets the result of the one before, so the order of the flatMaps sets the order in
     * which the result's fields are filled. Any error anywhere in the chain, including a missing
     * step, ends as the TRACK_GEO_CONDITITONS_ERROR completable.
     */
    override fun refreshGeofences(): Completable {
        // Only the current connection status is taken. If the stream completes without emitting,
        // firstOrError makes the chain fail, and that error is then wrapped like any other.
        return networkManager.connectionStatus.firstOrError().map { connectionType ->
            val requiredPermissions = GeoNotificationsPermissionRequester.geolocationCheckPermissionsForGeofencing()
            // all returns true for an empty list, so if no permissions are required, geofencing
            // counts as permitted.
            val isPermissionsGranted = requiredPermissions.all { permissions.checkSelfPermission(it) }
            GeofenceStepResult(
                connectionType,
                isPermissionsGranted,
                geoNotificationsRepository.getLastTrackTs(),
                geoNotificationsRepository.getLastTrackPosition()
            )
        }.flatMap { procesByStep(it, GetLocationStep::class) }
            .flatMap { procesByStep(it, FilterGeolocationStep::class) }
            .flatMap { procesByStep(it, LoadGeoParamsAndSettingsStep::class) }
            .flatMap { procesByStep(it, FetchNearbyBalloonsStep::class) }
            .flatMap { procesByStep(it, FilterIrrelevantAndBookmarkedStep::class) }
            .flatMap { procesByStep(it, GroupBalloonsByDistanceToUserStep::class) }
            .flatMap { procesByStep(it, BuildGeofenceDataStep::class) }
            .flatMap { procesByStep(it, ReplaceGeofencesStep::class) }
            .flatMapCompletable {
                // The fetch result is tracked before the null checks, so runs that show nothing
                // are tracked too.
                GeoNotificationsTracker.trackFetchResult(it, dateTimeProvider)
                // Any of these four fields left null by the steps means no notification is offered
                // for this run, and the Completable simply completes.
                if (it.balloonsNearUser != null &&
                    it.experimentParameters != null &&
                    it.userSettings != null &&
                    it.position != null
                ) {
                    // The inner it shadows the step result and stands for one grouped entry, whose
                    // balloon is taken.
                    val balloons = it.balloonsNearUser.map { it.balloon }
                    showNotificationsOfNearbyBalloons(
                        balloons,
                        it.experimentParameters,
                        it.userSettings,
                        it.position
                    )
                } else {
                    Completable.complete()
                }
            }
            .onErrorResumeNext(SandboxErrorCode.TRACK_GEO_CONDITITONS_ERROR.wrapCompletable())
    }

    /**
     * The returned Disposable is dropped on purpose. The chain runs to completion on its own, and
     * its errors only reach the log.
     */
    @SuppressLint("CheckResult")
    override fun onGeofenceTriggered(ids: List<String>, location: Location?) {
        // The geofences are marked as triggered first, and only after that completes are their
        // persisted data read for the same ids.
        geofenceRepository
            .trigger(ids)
            .andThen(geofenceRepository.geofences(ids))
            .flatMapCompletable { persistedData ->
                val requestLocation = requestLocation()
                    .map { Optional.of(it) }
                    .onErrorReturnItem(Optional.ofNullable(location))
                // zip waits for all three sources. A location failure, including the 10-second
                // timeout, falls back to the location passed in, and a null there becomes an empty
                // Optional.
                Singles.zip(
                    requestLocation,
                    experimentsInteractor.loadGeoExperimentParams(),
                    appSettingsRepository.get().firstOrError()
                ) { optionalLocation, params, settings ->
                    val currentLocation = optionalLocation.orNull()
                    // Only the first geofence gives the balloon position, while the task suite ids
                    // are gathered from every persisted geofence.
                    val geofence = persistedData.firstOrNull()
                    // With no location at all, or no persisted geofence for the ids, nothing is
                    // shown and the chain completes quietly.
                    if (currentLocation == null || geofence == null) {
                        Completable.complete()
                    } else {
                        // The creation time is the last tracking timestamp or, if none exists,
                        // now. Using now means the validity check passes whenever
                        // geofenceValidityHours is positive.
                        showNotificationIfValid(
                            geoExperimentParams = params,
                            geoPushSettings = settings.geoPushNotificationProperties,
                            source = GeoNotificationsTracker.NotificationSource.GEOFENCE,
                            taskSuiteIds = persistedData.flatMap { it.taskSuiteIds },
                            currentPosition = Position(currentLocation.latitude, currentLocation.longitude),
                            positionOfBallon = geofence.position,
                            geoFenceCreateionTime = geoNotificationsRepository.getLastTrackTs() ?: dateTimeProvider.now(),
                            speedMs = currentLocation.speed,
                            locationAccuracy = currentLocation.accuracy,
                            locationCreationTimeMs = currentLocation.time
                        )
                    }
                }
                    .flatMapCompletable { it }
            }
            .onErrorResumeNext(SandboxErrorCode.TRACK_TRIGGERED_GEOFENCE_ERROR.wrapCompletable())
            .subscribeBy(onError = {
                Timber.e("tr: error during geo wakeup $it")
            })
    }

    /**
     * The turn-off is fire-and-forget, and its failure is only logged.
     */
    @SuppressLint("CheckResult")
    override fun requestTurnOffGeoNotifications() {
        turnOffGeoNotifications()
            .subscribeBy(onError = {
                Timber.e("tr: error turnOffGeoNotifications")
            })
    }

    /**
     * Passing requireRestart = false keeps any periodic work that is already enqueued under the
     * same name.
     */
    @SuppressLint("CheckResult")
    override fun requestUpdateGeoNotificationsWork() {
        updateGeoNotificationsWork(requireRestart = false)
            .subscribeBy(onError = {
                Timber.e("tr: error requestUpdateGeoNotificationsWork")
            })
    }

    /**
     * The request asks for a single high-accuracy fix. If none arrives within 10 seconds, the
     * Single fails with a timeout, which onGeofenceTriggered turns into its fallback location.
     */
    private fun requestLocation(): Single<Location> {
        return geolocationManager
            .locationOnce(
                GeolocationRequest
                    .builder()
                    .apply {
                        silent(true)
                        locationAccuracyHigh()
                    }
                    .build()
            )
            .timeout(10, TimeUnit.SECONDS)
    }

    /**
     * Reads the settings once and exposes only the geo push part.
     */
    override fun getGeoPushNotificationProperties(): Single<GeoPushNotificationProperties> {
        return appSettingsRepository.get().firstOrError().map { it.geoPushNotificationProperties }
    }

    /**
     * Nothing is written when the properties are unchanged.
     */
    override fun saveGeoPushNotificationProperties(newProperties: GeoPushNotificationProperties): Completable {
        // The current properties are read once and compared with equals. Only a difference leads
        // to the save function, which is given both the new values and this interactor.
        return appSettingsRepository
            .get()
            .firstOrError()
            .map { it.geoPushNotificationProperties }
            .flatMapCompletable { currentProperties ->
                if (currentProperties == newProperties) {
                    Completable.complete()
                } else {
                    SaveGeoPushNotificationPropertiesFunction(newProperties, this)(currentProperties)
                }
            }
    }

    /**
     * Turning off is expressed as a save of NO_NOTIFICATION properties. So if notifications are
     * already off with these same values, nothing is written.
     */
    override fun turnOffGeoNotifications(): Completable {
        return Single
            .just(
                GeoPushNotificationProperties(
                    NotificationType.NO_NOTIFICATION,
                    NotificationFrequency.WITHOUT_RESTRICTIONS,
                    0
                )
            )
            .flatMapCompletable { saveGeoPushNotificationProperties(it) }
    }

    /**
     * Geo work is enabled only when the location permission is granted and the notification type
     * is not NO_NOTIFICATION. When it is disabled, the work is cancelled and every geofence is
     * removed.
     */
    @SuppressLint("CheckResult")
    override fun updateGeoNotificationsWork(requireRestart: Boolean): Completable {
        // fromCallable defers the permission check until subscription instead of reading it when
        // the chain is built.
        val isLocationGranted = Single.fromCallable {
            platformServices.isLocationGranted
        }
        val settingEnabled = settingEnabled()
        return isLocationGranted
            .zipWith(settingEnabled) { isPermissionGranted, isSettingsEnabled ->
                isPermissionGranted && isSettingsEnabled
            }
            .flatMapCompletable { isGeoEnabled ->
                Completable
                    .fromAction {
                        // Because of subscribeOn(Schedulers.io()), both the work scheduling and
                        // the geofence removal run on an IO thread.
                        scheduleSync(isGeoEnabled, requireRestart)
                    }
                    .andThen(if (isGeoEnabled) Completable.complete() else geofenceRepository.removeAll())
                    .subscribeOn(Schedulers.io())
            }
            .doOnError {
                // doOnError only logs; the error still reaches the caller.
                Timber.e("GeoNotificationsWork fail $it")
            }
    }

    /**
     * The invisibility mark is subscribed separately and not awaited. The click is tracked right
     * away, whether or not the mark succeeds.
     */
    @SuppressLint("CheckResult")
    override fun trackClickedNotification(notificationId: Int, notificationLife: Long) {
        shownGeoNotificationsRepository
            .markNotificationAsInvisible(notificationId)
            .subscribeBy(onError = {
                Timber.e("tr: error trackClickedNotification $it")
            })
        GeoNotificationsTracker.trackNotificationInteraction(
            GeoNotificationsTracker.Action.CLICK,
            notificationLife,
            dateTimeProvider
        )
    }

    /**
     * This mirrors trackClickedNotification, but records a DELETE interaction instead of a CLICK.
     */
    @SuppressLint("CheckResult")
    override fun trackClosedNotification(notificationId: Int, notificationLife: Long) {
        shownGeoNotificationsRepository
            .markNotificationAsInvisible(notificationId)
            .subscribeBy(onError = {
                Timber.e("tr: error trackClosedNotification $it")
            })
        GeoNotificationsTracker.trackNotificationInteraction(
            GeoNotificationsTracker.Action.DELETE,
            notificationLife,
            dateTimeProvider
        )
    }

    /**
     * Any notification type other than NO_NOTIFICATION counts as enabled.
     */
    private fun settingEnabled(): Single<Boolean> = getGeoPushNotificationProperties()
        .map {
            it.notificationType != NotificationType.NO_NOTIFICATION
        }

    /**
     * The work name reported to WorkTracker is the same unique name used to enqueue and cancel the
     * work, so enqueue and cancel reports pair up.
     */
    private fun scheduleSync(isEnabled: Boolean, requireRestart: Boolean) {
        if (isEnabled) {
            scheduleSync(requireRestart)
            WorkTracker.reportWorkEnqueued("GeoNotificationsWork")
        } else {
            cancelSync()
            WorkTracker.reportWorkCancelled("GeoNotificationsWork")
        }
    }

    private fun cancelSync() {
        workRequestsProcessor.cancelUniqueWork("GeoNotificationsWork")
    }

    /**
     * With the KEEP policy, an already enqueued work of this name is left untouched. Cancelling
     * first when requireRestart is true is what forces the new 15-minute, network-requiring
     * request to replace it.
     */
    private fun scheduleSync(requireRestart: Boolean) {
        if (requireRestart) {
            cancelSync()
        }
        val policy = ExistingPeriodicWorkPolicy.KEEP
        val worker =
            BackgroundWorkRequest.workRequest(GeoNotificationsWork::class.java)
                .withNetwork()
                .buildPeriodicWork(15, TimeUnit.MINUTES)
        workRequestsProcessor.enqueueUnique("GeoNotificationsWork", policy, worker)
    }

    /**
     * NO_STATUS is never stored: it removes the project's record, and any other status adds a
     * record.
     */
    override fun updateProjectStatus(projectId: Long, status: ProjectStatus): Completable {
        return if (status == ProjectStatus.NO_STATUS) {
            projectsRepository.removeByProjectId(projectId)
        } else {
            projectsRepository.addProject(ProjectsStatusData(projectId, status))
        }
    }

    /**
     * defer builds the lists at subscription time on a computation thread, and only map tasks are
     * considered. Example: projects A ignored, B bookmarked and C neither give remove [C] and add
     * [A IGNORED, B BOOKMARKED]. A project that appears in several groups appears once per group.
     */
    override fun updateProjects(taskSuitePoolsGroups: List<TaskSuitePoolsGroup>): Completable {
        return Completable
            .defer {
                val flagCollection = taskSuitePoolsGroups.filter { it.isMapTask(commonTaskDerivedDataResolver) }
                    .map { createProjectDataModel(it.projectId, isBookmarked(it), isIgnored(it)) }
                val groups = flagCollection.groupBy { it.status == ProjectStatus.NO_STATUS }
                val removeItems = groups[true]?.map { it.projectId } ?: emptyList()
                val addItems = groups[false] ?: emptyList()
                projectsRepository.updateProjects(removeItems, addItems)
            }
            .subscribeOn(Schedulers.computation())
    }

    private fun isBookmarked(group: TaskSuitePoolsGroup) =
        group.projectMetaInfo(commonTaskDerivedDataResolver).isBookmarked

    private fun isIgnored(group: TaskSuitePoolsGroup) =
        group.projectMetaInfo(commonTaskDerivedDataResolver).isIgnored

    /**
     * Ignored takes precedence, so a project that is both ignored and bookmarked is stored as
     * IGNORED.
     */
    private fun createProjectDataModel(projectId: Long, isBookmarked: Boolean, isIgnored: Boolean) =
        when {
            isIgnored -> ProjectsStatusData(projectId, ProjectStatus.IGNORED)
            isBookmarked -> ProjectsStatusData(projectId, ProjectStatus.BOOKMARKED)
            else -> ProjectsStatusData(projectId, ProjectStatus.NO_STATUS)
        }

    /**
     * An empty list completes at once. Both position arguments below get the same position, so the
     * distance tracked for a nearby notification is 0. The creation time is now, so the validity
     * check passes whenever geofenceValidityHours is positive.
     */
    private fun showNotificationsOfNearbyBalloons(
        nearstBallons: List<MapBalloon>,
        geoPushExperimentSettings: GeoPushExperimentParameters,
        geoPushSettings: GeoPushNotificationProperties,
        currentPosition: Position
    ): Completable {
        if (nearstBallons.isEmpty()) return Completable.complete()
        return Single
            .fromCallable {
                // With TASK_LOCATION, the first balloon in the list gives the map position, so the
                // order of the list matters.
                when (geoPushExperimentSettings.openMapLocation) {
                    GeoPushExperimentParameters.MapLocation.USER_LOCATION -> currentPosition
                    GeoPushExperimentParameters.MapLocation.TASK_LOCATION ->
                        Position(nearstBallons[0].latitude, nearstBallons[0].longitude)
                }
            }
            .flatMapCompletable { position ->
                val selectedTasksIds =
                    nearstBallons.flatMap { it.taskSuiteIds }
                showNotificationIfValid(
                    geoExperimentParams = geoPushExperimentSettings,
                    geoPushSettings = geoPushSettings,
                    source = GeoNotificationsTracker.NotificationSource.NEARBY,
                    taskSuiteIds = selectedTasksIds,
                    currentPosition = position,
                    positionOfBallon = position,
                    geoFenceCreateionTime = dateTimeProvider.now(),
                )
            }
    }

    /**
     * Example: a creation time of 10:00 with geofenceValidityHours = 2 gives a limit of 12:00. At
     * 11:59 the show path is taken, and at exactly 12:00 the invalidation path runs, because the
     * comparison is strict. An empty id list ends the call before either path.
     */
    internal fun showNotificationIfValid(
        geoExperimentParams: GeoPushExperimentParameters,
        geoPushSettings: GeoPushNotificationProperties,
        source : GeoNotificationsTracker.NotificationSource,
        taskSuiteIds: List<String>,
        currentPosition: Position,
        positionOfBallon: Position,
        geoFenceCreateionTime: Long,
        speedMs: Float = 0f,
        locationAccuracy: Float? = null,
        locationCreationTimeMs: Long? = null
    ): Completable {

        if (taskSuiteIds.isEmpty()) return Completable.complete()

        val geofenceValidTime = geoFenceCreateionTime
            .plus(TimeUnit.HOURS.toMillis(geoExperimentParams.geofenceValidityHours.toLong()))
        return if (dateTimeProvider.now() < geofenceValidTime) {
            showNotificationIfPossible(
                geoExperimentParams = geoExperimentParams,
                geoPushSettings = geoPushSettings,
                source = source,
                taskSuiteIds = taskSuiteIds,
                currentPosition = currentPosition,
                positionOfBallon = positionOfBallon,
                geoFenceCreateionTime = geoFenceCreateionTime,
                speedMs = speedMs,
                locationAccuracy = locationAccuracy,
                locationCreationTimeMs = locationCreationTimeMs
            )
        } else {
            // A geofence that has expired is not simply dropped. The invalidation path looks again
            // for nearby balloons from the current position.
            invalidateNotification(
                geoExperimentParams = geoExperimentParams,
                geoPushSettings = geoPushSettings,
                source = source,
                currentPosition = currentPosition,
                positionOfBallon = positionOfBallon,
                geoFenceCreateionTime = geoFenceCreateionTime,
                locationAccuracy = locationAccuracy,
                locationCreationTimeMs = locationCreationTimeMs,
            )
        }
    }

    /**
     * The interruption is tracked with the elapsed whole hours, truncated, so 2 h 59 min reports
     * 2. A GeofenceStepResult is then built by hand, with WIFI and permission granted, so the
     * fetch and filter steps can run outside the full chain.
     */
    private fun invalidateNotification(
        geoExperimentParams: GeoPushExperimentParameters,
        geoPushSettings: GeoPushNotificationProperties,
        source : GeoNotificationsTracker.NotificationSource,
        currentPosition: Position,
        positionOfBallon: Position,
        geoFenceCreateionTime: Long,
        locationAccuracy: Float? = null,
        locationCreationTimeMs: Long? = null
    ): Completable {

        // fromAction defers the tracking until subscription, so nothing is recorded if the
        // returned Completable is never subscribed.
        val trackInvalidTime = Completable.fromAction {
            val distanceBetween = DistanceUtils.distanceBetween(currentPosition, positionOfBallon)
            val diff = dateTimeProvider.now() - geoFenceCreateionTime
            val hours = TimeUnit.MILLISECONDS.toHours(diff)

            GeoNotificationsTracker.trackGeoNotificationInterrupted(
                source = source,
                distanceMeters = distanceBetween,
                locationAccuracy = locationAccuracy,
                locationCreationTimeMs = locationCreationTimeMs,
                geoExperimentParams = geoExperimentParams,
                geoFenceCreateionTimeMs = geoFenceCreateionTime,
                interruptionReason = GeoNotificationsTracker.InterruptReason.ValidityHours(hours),
                dateTimeProvider = dateTimeProvider,
            )
        }.toSingleDefault(
            GeofenceStepResult(
                ConnectionType.WIFI,
                true,
                null,
                null,
                null,
                currentPosition,
                GeofenceStepResult.LocationStatus.RECEIVED,
                geoExperimentParams.copy(geoExperimentParams.geofenceRadius),
                geoPushSettings
            )
        )

        // Only the fetch and filter steps run here; grouping, geofence building and replacement
        // are skipped.
        return trackInvalidTime
            .flatMap { procesByStep(it, FetchNearbyBalloonsStep::class) }
            .flatMap { procesByStep(it, FilterIrrelevantAndBookmarkedStep::class) }
            .map { result -> result.balloonsNearUser.orEmpty().map { it.balloon } }
            .flatMapCompletable { balloons ->
                showNotificationsOfNearbyBalloons(balloons, geoExperimentParams, geoPushSettings, currentPosition)
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * The checks are evaluated in order, and only the first match is reported. Example: a speed of
     * 10 m/s is 36 km/h, so with maxSpeedKmh = 30 the result is Speed(36), even if the hour is
     * also outside the window.
     */
    private fun showNotificationIfPossible(
        geoExperimentParams: GeoPushExperimentParameters,
        geoPushSettings: GeoPushNotificationProperties,
        source : GeoNotificationsTracker.NotificationSource,
        taskSuiteIds: List<String>,
        currentPosition: Position,
        positionOfBallon: Position,
        geoFenceCreateionTime: Long,
        speedMs: Float,
        locationAccuracy: Float?,
        locationCreationTimeMs: Long?
    ) = shownGeoNotificationsRepository
        .lastNotificationTime()
        .flatMapCompletable { lastNotificationTime ->
            val now = dateTimeProvider.now()
            // The hour comes from Calendar in the device time zone, not from dateTimeProvider.
            val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
            val interruptReason = when {
                geoExperimentParams.maxSpeedKmh < speedMs.toKmh() ->
                    GeoNotificationsTracker.InterruptReason.Speed(speedMs.toKmh())

                // Both bounds are inclusive. With a start of 9 and an end of 21, the hours 9:00
                // through 21:59 are accepted.
                currentHour < geoExperimentParams.acceptableStartHour || geoExperimentParams.acceptableEndHour < currentHour ->
                    GeoNotificationsTracker.InterruptReason.AcceptableHour(currentHour)

                geoPushSettings.notificationFrequency.isToFrequent(
                    now,
                    lastNotificationTime
                ) -> {
                    // The gap reported is in the same units as dateTimeProvider.now() and
                    // lastNotificationTime.
                    GeoNotificationsTracker.InterruptReason.Frequency(now - lastNotificationTime)
                }

                applicationStateWatcher.isApplicationOpen -> // Show only when app is background
                    GeoNotificationsTracker.InterruptReason.Foreground
                else -> null
            }
            // The steps run in order: first old notifications are cleared, then the delete result
            // goes to ShownNotificationDeleteHandler, and its output goes to
            // ShowGeoNotificationHandler. The show handler runs only if the earlier Singles
            // succeed.
            if (interruptReason == null) {
                clearOldNotifications(
                    currentPosition = currentPosition,
                    geoExperimentParams = geoExperimentParams
                ).flatMap { deleteResult ->
                    ShownNotificationDeleteHandler(
                        currentPosition, positionOfBallon, source, locationAccuracy, locationCreationTimeMs,
                        geoExperimentParams, geoFenceCreateionTime, this, taskSuiteIds
                    )(deleteResult)
                }.doOnSuccess { ShowGeoNotificationHandler(geoExperimentParams, positionOfBallon, this, taskSuiteIds)(it) }
                    .ignoreElement()
            } else {
                // An interrupted notification is only tracked, and the Completable completes
                // normally.
                Completable.fromAction {
                    GeoNotificationsTracker.trackGeoNotificationInterrupted(
                        source = source,
                        distanceMeters = DistanceUtils.distanceBetween(currentPosition, positionOfBallon),
                        locationAccuracy = locationAccuracy,
                        locationCreationTimeMs = locationCreationTimeMs,
                        geoExperimentParams = geoExperimentParams,
                        geoFenceCreateionTimeMs = geoFenceCreateionTime,
                        interruptionReason = interruptReason,
                        dateTimeProvider = dateTimeProvider,
                    )
                }
            }
        }

    /**
     * By default, room is kept for one new notification. For example, with displayMaxCount = 3, up
     * to 2 older notifications stay. The active ids may be null, and are then passed on as null.
     */
    private fun clearOldNotifications(
        currentPosition: Position,
        geoExperimentParams: GeoPushExperimentParameters,
        notificationCountToShow: Int = 1,
    ) : Single<NotificationsDeleteResult> {
        return Single
            .defer {
                irrelevantNotificationsIdsAndLocations(geoExperimentParams.mandatoryValiditySeconds)
                    .flatMap {
                        ClearOldNotificationsFunction(
                            notificationService.getActiveNotificationsIds()?.toHashSet(), this,
                            geoExperimentParams.displayMaxCount - notificationCountToShow,
                            notificationCountToShow, currentPosition, geoExperimentParams
                        )(it)
                    }
            }.subscribeOn(Schedulers.io())
    }

    /**
     * The shown task suite ids are stored with the position and the current time.
     */
    internal fun saveShownTaskSuiteIds(
        taskSuiteIds: List<String>,
        location: Position
    ) = shownGeoNotificationsRepository
        .addTaskSuiteIdsOfShownNotification(taskSuiteIds, location, dateTimeProvider.now())

    /**
     * The result is the ids to delete. Example: active [1,2,3,4,5], mandatory [1], max 2. The
     * optional ones are [2,3,4,5], 4 of them, which is more than 2, so the last two (5 and 4) are
     * kept and [1,2,3] is returned. Otherwise only the mandatory ids are returned. The count
     * assumes every mandatory id is also active.
     */
    internal fun getLimitedByCountNotificationsIds(
        activeNotifications: List<Int>,
        mandatoryToDelteNotifications: List<Int>,
        maxResultNotificationsCount: Int
    ): List<Int> {
        val basedOnTimeNotificationsToDelete =
            activeNotifications - mandatoryToDelteNotifications.toSet()
        val optionalToDeleteCount = (activeNotifications.size - mandatoryToDelteNotifications.size)
        val isCountExceeded = optionalToDeleteCount > maxResultNotificationsCount

        return if (isCountExceeded) {
            activeNotifications - basedOnTimeNotificationsToDelete.reversed().take(
                maxResultNotificationsCount
            ).toSet()
        } else {
            mandatoryToDelteNotifications
        }
    }

    internal fun visibleNotificationIds(): Single<List<Int>> {
        return shownGeoNotificationsRepository
            .allVisibleNotificationIds()
    }

    /**
     * This selects notifications that are older than minLifeTimeSeconds as of now, along with
     * their positions.
     */
    private fun irrelevantNotificationsIdsAndLocations(minLifeTimeSeconds: Int) =
        shownGeoNotificationsRepository
            .oldNotificationIdAndPosition(minLifeTimeSeconds, dateTimeProvider.now())

    /**
     * Every id is marked invisible in parallel, and only after all marks complete are the
     * notifications removed from the system. If any mark fails, the system removal is skipped. An
     * empty list completes immediately.
     */
    internal fun deleteAllNotificationsByIds(ids: List<Int>): Completable {
        val markNotificationsAsInvisible =
            ids.map(shownGeoNotificationsRepository::markNotificationAsInvisible)

        return Completable.merge(markNotificationsAsInvisible)
            .subscribeOn(Schedulers.io())
            .doOnComplete {
                notificationService.deleteAllNotificationsByIds(ids)
            }
    }

    /**
     * A missing map entry throws synchronously. Because each call runs inside a flatMap, the throw
     * becomes an error of the surrounding chain.
     */
    private fun procesByStep(
        it: GeofenceStepResult,
        stepKlass: KClass<out Step>
    ): Single<GeofenceStepResult> =
        steps[stepKlass.java]?.performStepIfPossible(it)
            ?: throw IllegalStateException("${stepKlass.java.name} have not been found in dagger)")

    companion object {
        // Converts metres per second to kilometres per hour, because 1 m/s equals 3.6 km/h.
        fun Float.toKmh() = this * 3.6f
    }
}
