/*
 * Decides how and when the app's background jobs run: assignment submission, bookmark sync,
 * foreground services and periodic geo notifications. scheduleAssignmentsSync reads the pending
 * assignments and works out the connection they need, using areAnyAssignmentsForMobileNetwork and
 * then the app settings. If the current connection meets that need, it starts
 * AssignmentManagerService at once; otherwise it calls scheduleSubmit, which enqueues a delayed
 * unique job limited to that network. Geo notifications run as unique periodic work named by
 * GEO_TAG, and stopping them also stops GeoNotificationsService.
 */
package com.yandex.dalveto.androidapp.services

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.PeriodicWorkRequest
import com.yandex.dalveto.androidapp.ConnectionStatus
import com.yandex.dalveto.androidapp.notifications.geo.android.GeoNotificationsService
import com.yandex.dalveto.androidapp.notifications.geo.android.GeoNotificationsWork
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.settings.interaction.interactors.GetAppSettingsUseCase
import com.yandex.dalveto.androidapp.settings.os.BackgroundLocationService
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository
import com.yandex.dalveto.androidapp.storage.repository.PendingAttachmentsRepository
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarksSyncWork
import com.yandex.dalveto.androidapp.utils.Connection
import com.yandex.dalveto.androidapp.utils.work.BackgroundWorkRequest
import com.yandex.dalveto.androidapp.utils.work.WorkRequestsProcessor
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import reporting.reportError
import java.util.concurrent.TimeUnit

class ServiceManagerImpl(
    private val context: Context,
    private val workRequestsProcessor: WorkRequestsProcessor,
    internal val getAppSettingsUseCase: GetAppSettingsUseCase,
    private val assignmentExecutionRepository: AssignmentExecutionRepository,
    private val attachmentsRepository: PendingAttachmentsRepository
) :
    ServiceManager {

    private val geoWorkPeriodMinutes: Long = GEO_NOTIFICATIONS_WORK_PERIOD_TIME_MINUTES

    override fun getGeoWorkPeriodMinutes(): Long = geoWorkPeriodMinutes

    override fun rescheduleAssignmentsSync() {
        // OFFLINE matches neither WIFI nor MOBILE in scheduleSubmit, so this retry job gets no
        // network constraint and only waits the 10 minutes.
        scheduleSubmit(ConnectionStatus.OFFLINE, 10L)
    }

    /**
     * The returned Disposable is not kept, so the chain runs to completion on its own and cannot
     * be cancelled from this class.
     */
    @SuppressLint("CheckResult")
    override fun scheduleAssignmentsSync() {
        // An empty pending map is filtered out, so the Maybe completes without a value and nothing
        // is started or scheduled.
        assignmentExecutionRepository.getPendingAssignments()
            .filter(Map<String, AssignmentExecution>::isNotEmpty)
            .map { assignments: Map<String, AssignmentExecution> -> assignments.values }
            .flatMap { assignments ->
                areAnyAssignmentsForMobileNetwork(assignments).flatMapMaybe { isForMobileNetwork ->
                    if (isForMobileNetwork) {
                        // MOBILE is returned as soon as any submitting assignment qualifies; the
                        // Wi-Fi-only setting is not read in that case.
                        Maybe.just(ConnectionStatus.MOBILE)
                    } else {
                        // Only the first settings emission is taken, so the chain completes rather
                        // than following later changes to the Wi-Fi-only flag.
                        getAppSettingsUseCase.get().firstElement()
                            .map { if (it.isWifiOnly) ConnectionStatus.WIFI else ConnectionStatus.MOBILE }
                    }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ connectionStatus ->
                if (Connection.getConnection(context).isGreaterOrEqual(connectionStatus)) {
                    ServicesTracker.reportWorkEnqueued("AssignmentManagerService")
                    ContextCompat.startForegroundService(
                        context,
                        Intent(context, AssignmentManagerService::class.java)
                    )
                } else {
                    scheduleSubmit(connectionStatus)
                }
            }, { reportError(it) })
    }

    override fun scheduleBookmarksSync() {
        BookmarksSyncWork.enqueueIfNotPending()
    }

    override fun startService(service: DalvetoService) {
        val intent = getServiceIntent(service)
        // On Android O and later, a service started this way must call startForeground soon after
        // it starts.
        ContextCompat.startForegroundService(context, intent)
    }

    override fun stopService(service: DalvetoService) {
        val intent = getServiceIntent(service)
        context.stopService(intent)
    }

    override fun updateGeoNotificationsWork(enabled: Boolean, stopExisting: Boolean) {
        if (enabled) {
            // The work is enqueued with KEEP, so an existing periodic work would be left
            // unchanged; stopping it first lets a new request replace it.
            if (stopExisting) {
                stopGeoNotificationWork()
            }
            startGeoNotificationsWork()
        } else {
            ServicesTracker.reportWorkCancelled(GEO_TAG)
            stopGeoNotificationWork()
        }
    }

    /**
     * Emits true if at least one submitting assignment may be submitted over a mobile network: force submit is
     * allowed for it or it has no attachments left to submit. Emits false otherwise, also when there are no
     * submitting assignments.
     */
    internal fun areAnyAssignmentsForMobileNetwork(assignments: Collection<AssignmentExecution>): Single<Boolean> {
        // concatMapSingle checks the assignments one at a time and in order. any emits true at the
        // first true result and disposes the rest, and it emits false when no assignment has
        // SUBMITTING status.
        return Observable
            .fromIterable(assignments)
            .filter { it.status == AssignmentExecution.Status.SUBMITTING }
            .concatMapSingle<Boolean> { assignmentExecution ->
                val assignmentId = assignmentExecution.id
                // Example: assignment A has force submit off and 2 unsent attachments, which gives
                // false; assignment B has no unsent attachments, which gives true. The overall
                // result is true.
                Single.zip(
                    assignmentExecutionRepository.isForceSubmitAllowed(assignmentId),
                    attachmentsRepository.findNotSubmittedByAssignmentId(assignmentId),
                    BiFunction<Boolean, List<*>, Boolean> { isForceSubmitAllowed, notSubmittedAttachments ->
                        isForceSubmitAllowed || notSubmittedAttachments.isEmpty()
                    }
                )
            }.any { it }
    }

    private fun stopGeoNotificationWork() {
        // Stops the service that may already be running and also cancels future runs of the
        // periodic work.
        context.stopService(Intent(context, GeoNotificationsService::class.java))
        workRequestsProcessor.cancelUniqueWork(GEO_TAG)
    }

    private fun startGeoNotificationsWork() {
        ServicesTracker.reportWorkEnqueued(GEO_TAG)
        workRequestsProcessor.enqueueUnique(
            GEO_TAG,
            ExistingPeriodicWorkPolicy.KEEP,
            createGeoNotificationsWorkRequest()
        )
    }

    private fun createGeoNotificationsWorkRequest(): PeriodicWorkRequest {
        // Each run needs some network connection; 15 minutes equals the shortest interval
        // WorkManager allows for periodic work.
        return BackgroundWorkRequest.workRequest(GeoNotificationsWork::class.java)
            .withNetwork()
            .buildPeriodicWork(GEO_NOTIFICATIONS_WORK_PERIOD_TIME_MINUTES, TimeUnit.MINUTES)
    }

    private fun getServiceIntent(service: DalvetoService): Intent {
        // An exhaustive when, so a new DalvetoService value must be mapped here before this
        // compiles.
        return when (service) {
            DalvetoService.BACKGROUND_LOCATION -> BackgroundLocationService.getStartIntent(context)
        }
    }

    private fun scheduleSubmit(connectionStatus: ConnectionStatus, initialDelayMinutes: Long = 0) {
        BackgroundWorkRequest
            .workRequest(BackgroundSubmitScheduleWork::class.java)
            .apply {
                // WIFI requires an unmetered network and MOBILE accepts any network. OFFLINE and
                // any other status add no network constraint.
                when (connectionStatus) {
                    ConnectionStatus.WIFI -> withUnmeteredNetwork()
                    ConnectionStatus.MOBILE -> withNetwork()
                    else -> {
                    }
                }
            }
            .withDelay(initialDelayMinutes, TimeUnit.MINUTES)
            .forceEnqueueUnique("BackgroundSubmitScheduleWork")
    }

    companion object {
        /**
         * Serves as both the unique work name and the tag reported to ServicesTracker.
         */
        private const val GEO_TAG = "GeoNotificationsWork"
        /**
         * Public, and the same value that getGeoWorkPeriodMinutes returns.
         */
        const val GEO_NOTIFICATIONS_WORK_PERIOD_TIME_MINUTES: Long = 15
    }
}
