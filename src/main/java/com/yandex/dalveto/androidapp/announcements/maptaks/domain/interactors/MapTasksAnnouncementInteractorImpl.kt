/*
 * Decides whether to show a one-time announcement about map tasks and, separately, whether to ask
 * for fine-location permission, by combining reactive flags from experiments, persisted
 * announcement state, user-happiness state, assignments and nearby pools. Private helpers turn
 * each source into a Boolean stream, mostly deduplicated with distinctUntilChanged. The public
 * methods combine these streams into one-shot Single or Completable results. Saving the shown and
 * asked flags feeds back into the same repository streams, so later checks abort or skip.
 */
package com.yandex.dalveto.androidapp.announcements.maptaks.domain.interactors

import android.Manifest
import android.os.Build

import com.yandex.dalveto.androidapp.announcements.maptaks.domain.gateways.MapTasksAnnouncementRepository
import com.yandex.dalveto.androidapp.core.permissions.Permissions
import com.yandex.dalveto.androidapp.core.rx.RxUtils
import com.yandex.dalveto.androidapp.databasetracking.interaction.gateways.os.DateTimeProvider
import com.yandex.dalveto.androidapp.feedback.domain.gateways.UserHappinessRepository
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository
import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.PoolsInAreaRepository
import com.yandex.dalveto.androidapp.tasks.available.domain.interactors.PoolsInAreaInteractor

import com.tbruyelle.rxpermissions2.RxPermissions

import reporting.ErrorReporter as Analytics

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

@WorkerScope
class MapTasksAnnouncementInteractorImpl(
    private val userHappinessRepository: UserHappinessRepository,
    private val poolsInAreaRepository: PoolsInAreaRepository,
    private val poolsInAreaInteractor: PoolsInAreaInteractor,
    private val mapTasksAnnouncementRepository: MapTasksAnnouncementRepository,
    private val permissions: Permissions,
    private val experimentsInteractor: ExperimentsInteractor,
    private val dateTimeProvider: DateTimeProvider,
    private val assignmentExecutionRepository: AssignmentExecutionRepository
) : MapTasksAnnouncementInteractor {

    /**
     * Decision per combined emission: WAIT keeps the announcement stream open for newer values,
     * while SHOW_DIALOG or ABORT ends it.
     */
    enum class Action {
        WAIT, SHOW_DIALOG, ABORT
    }

    private fun experimentEnabledUpdates(): Observable<Boolean> =
        experimentsInteractor.mapExperimentEnabledUpdates()

    private fun geolocationPermissionRequestShownUpdates(): Observable<Boolean> =
        mapTasksAnnouncementRepository.mapTasksAnnouncementShownUpdates()
            .map { it.premissionsWasRequested }
            .distinctUntilChanged()

    /**
     * Read synchronously each time it is called rather than observed, so a change in the grant is
     * only picked up when some combined stream emits again.
     */
    private fun geolocationPermissionsGranted(): Boolean =
        permissions.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * Each pools update triggers a full loadAll on the repository, and only whether the result is
     * empty matters.
     */
    private fun hasNearbyTasksUpdates(): Observable<Boolean> =
        poolsInAreaInteractor.updates()
            .map {
                poolsInAreaRepository.loadAll().isNotEmpty()
            }
            .distinctUntilChanged()

    private fun mapTaskAnnouncementShownUpdates(): Observable<Boolean> =
        mapTasksAnnouncementRepository.mapTasksAnnouncementShownUpdates()
            .map { it.announcementWasShown }
            .distinctUntilChanged()

    internal fun saveGeolocationPermissionAsked(): Completable =
        mapTasksAnnouncementRepository.saveGeolocationPermissionsWasRequested(true)

    /**
     * Fires true only when the experiment is on, no request was recorded and the permission is
     * missing. For example, (true, false) with the permission not granted gives true. first(false)
     * takes only the first combined value and yields false if the sources complete without
     * emitting.
     */
    private fun shouldAskGeolocationPermission(): Single<Boolean> =
        Observable.combineLatest(
            experimentEnabledUpdates(), geolocationPermissionRequestShownUpdates(),
            BiFunction<Boolean, Boolean, Boolean> { t1, t2 ->
                t1 && !t2 && !geolocationPermissionsGranted()
            }).first(false)

    /**
     * Reported only on API 23 and above, where location permission is requested at runtime.
     */
    internal fun trackGeolocationPermissionGranted(granted: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Analytics.report(
                "map_tasks_announcement_geolocation_requested",
                mapOf("success" to granted.toString())
            )
        }
    }

    /**
     * toDays truncates, so a gap of 36 hours gives 1 day and passes, while 23 hours gives 0 and
     * fails. A null first-session timestamp counts as too recent. Only the first state is used,
     * with false as the default.
     */
    private fun userFirstSessionIsOldEnough(): Single<Boolean> =
        userHappinessRepository.stateUpdates()
            .map {
                val firstSessionTs = it.firstSessionTs
                if (firstSessionTs != null) {
                    val days = TimeUnit.MILLISECONDS.toDays(
                        dateTimeProvider.now() - firstSessionTs
                    )
                    days >= 1
                } else {
                    false
                }
            }
            .first(false)

    private fun userHasDoneOrInProgressMapTaskUpdates(): Observable<Boolean> =
        assignmentExecutionRepository.hasMapAssignmentsUpdates().distinctUntilChanged()

    /**
     * A missing flag is treated as the map screen never opened.
     */
    private fun userWentToMapTasksUpdates(): Observable<Boolean> =
        userHappinessRepository.stateUpdates()
            .map { it.userOpenedAvailableTasksMapScreen ?: false }
            .distinctUntilChanged()


    /**
     * When the check is false, the filter empties the Maybe and the Completable completes without
     * prompting. Otherwise the first permission result is passed to RxUtils.doCompletableOnSuccess
     * along with the save of the asked flag, then reported to analytics and dropped.
     */
    override fun requestGeolocationPermissionIfRequired(
        rxPermissions: RxPermissions
    ): Completable =
        shouldAskGeolocationPermission()
            .filter { it }
            .flatMapCompletable { _ ->
                RxUtils.doCompletableOnSuccess(
                    rxPermissions
                        .request(Manifest.permission.ACCESS_FINE_LOCATION)
                        .firstOrError()
                ) {
                    // Persisting the flag makes geolocationPermissionRequestShownUpdates emit
                    // true, so later calls skip the prompt.
                    saveGeolocationPermissionAsked()
                }
                    .doOnSuccess { granted ->
                        trackGeolocationPermissionGranted(granted)
                    }
                    .ignoreElement()
            }

    /**
     * Once saved, mapTaskAnnouncementShownUpdates emits true and shouldShowMapTasksAnnouncement
     * resolves to ABORT.
     */
    override fun saveDialogShown(): Completable =
        mapTasksAnnouncementRepository.saveMapTasksAnnouncementShown(true)

    /**
     * combineLatest emits only after all six sources have emitted once. Repeated actions are
     * dropped, and takeUntil passes the first non-WAIT action and then completes. For example,
     * WAIT (permission granted, no pools) followed by pools arriving gives SHOW_DIALOG, so the
     * result is true. If the sources complete while still in WAIT, last yields WAIT, so the result
     * is false; with no emission at all the default is ABORT, also false.
     */
    override fun shouldShowMapTasksAnnouncement(): Single<Boolean> =
        Observables.combineLatest(
            experimentEnabledUpdates(),
            mapTaskAnnouncementShownUpdates(),
            userWentToMapTasksUpdates(),
            userHasDoneOrInProgressMapTaskUpdates(),
            userFirstSessionIsOldEnough().toObservable(),
            hasNearbyTasksUpdates(),
            { t1, t2, t3, t4, t5, t6 ->
                val experimentEnabled = t1
                val mapTaskAnnouncementShown = t2
                val userWentToMapTasks = t3
                val userHasDoneOrInProgressMapTask = t4
                val userFirstSessionIsOldEnough = t5
                val userHasNearbyMapTasks = t6
                // Re-evaluated on every combination, because the permission has no update stream
                // of its own.
                val permissionsNotGranted = !geolocationPermissionsGranted()

                // The abort conditions are checked first, so they win over the nearby-tasks check.
                // When the permission is missing, the dialog is shown even without nearby tasks.
                when {
                    // Is experiment is disabled
                    // or user has already seen the dialog
                    // or user went to map tasks
                    // or user has done or in progress any map task
                    // or user's first session is too recent
                    !experimentEnabled
                        || mapTaskAnnouncementShown
                        || userWentToMapTasks
                        || userHasDoneOrInProgressMapTask
                        || !userFirstSessionIsOldEnough -> Action.ABORT
                    // Geolocation is granted but there are no tasks nearby yet
                    !permissionsNotGranted && !userHasNearbyMapTasks -> Action.WAIT
                    else -> Action.SHOW_DIALOG
                }
            }
        )
            .distinctUntilChanged()
            .takeUntil { it != Action.WAIT }
            .last(Action.ABORT)
            .map { it == Action.SHOW_DIALOG }
            .subscribeOn(Schedulers.io())

}
