/*
 * Keeps locally stored project complaints fresh and serves them per project. On subscription,
 * complaintsUpdates may first run loadComplaints. That load reads the last sync time from the
 * service repository and fetches from the API only if more than 12 hours have passed. It drops
 * complaints exported over two days ago, saves the rest and then records the new sync time. The
 * caller then gets the repository's stream for the project, filtered again by the two-day rule,
 * and errors are reported and turned into an empty list or a completed result.
 */
package com.yandex.dalveto.androidapp.tasks.complaints.domain.interactors

import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.dalveto.androidapp.services.ServiceRepository
import com.yandex.dalveto.androidapp.tasks.complaints.domain.analytics.ProjectComplaintsTracker
import com.yandex.dalveto.androidapp.tasks.complaints.domain.entities.ProjectComplaint
import com.yandex.dalveto.androidapp.tasks.complaints.domain.gateways.ProjectComplaintsApiRequests
import com.yandex.dalveto.androidapp.tasks.complaints.domain.gateways.ProjectComplaintsRepository
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import reporting.ErrorReporter
import com.yandex.dalveto.androidapp.utils.Optional
import com.yandex.dalveto.androidapp.utils.toOptional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ProjectComplaintsInteractorImpl(
        private val complaintsApiRequests: ProjectComplaintsApiRequests,
        private val complaintsRepository: ProjectComplaintsRepository,
        private val serviceRepository: ServiceRepository,
        private val dateTimeProvider: DateTimeProvider,
) : ProjectComplaintsInteractor {

    override fun complaintsUpdates(projectId: Long): Observable<List<ProjectComplaint>> {
        return complaintsUpdates(projectId, false)
    }

    /**
     * Runs the same throttled load as complaintsUpdates, so the API is called only once the sync
     * period has passed. Any failure is reported and swallowed.
     */
    override fun invalidateComplaints(): Completable {
        return loadComplaints()
                .onErrorComplete { throwable ->
                    ErrorReporter.report(SandboxErrorCode.PROJECT_COMPLAINTS_INVALIDATE.wrap(throwable))
                    true
                }
    }

    override fun complaintsUpdates(projectId: Long, onlyIfCached: Boolean): Observable<List<ProjectComplaint>> {
        // defer picks the branch at subscription time, so each subscriber runs its own sync check
        // before the repository stream starts.
        return Completable.defer {
            if (onlyIfCached) Completable.complete() else loadComplaints()
        }.andThen(complaintsRepository.complaintsByProjectIdUpdates(projectId))
                .map { complaints ->
                    complaints.filter { isValid(it) }
                }
                .switchIfEmpty(Observable.just(emptyList()))
                .onErrorReturn { throwable ->
                    ErrorReporter.report(SandboxErrorCode.PROJECT_COMPLAINTS_UPDATES_BY_PROJECT_ID.wrap(throwable))
                    // A failed load or stream emits a single empty list, and then the Observable
                    // completes.
                    emptyList()
                }
    }

    private fun loadComplaints(): Completable {
        // If no sync is needed, filter yields an empty Maybe and the whole Completable completes
        // without calling the API or saving anything.
        return lastSyncTimestamp()
                .filter { isSyncRequired(it.orNull()) }
                .flatMapSingleElement {
                    complaintsApiRequests.projectComplaints()
                            .map { it.filter { isValid(it) } }
                            .onErrorResumeNext { throwable ->
                                if (throwable is ErrorEvent && throwable.code == ErrorCategory.WIDGET_NOT_FOUND) {
                                    // WIDGET_NOT_FOUND is treated as having no complaints, so an
                                    // empty list is saved and the sync time still advances.
                                    ErrorReporter.report(SandboxErrorCode.PROJECT_COMPLAINTS_NOT_COLLECTED.wrap(throwable))
                                    Single.just(emptyList())
                                } else {
                                    Single.error(throwable)
                                }
                            }
                }
                .flatMapCompletable { complaints ->
                    ProjectComplaintsTracker.trackProjectsComplaintsLoaded(complaints)
                    // The timestamp is written only after saving succeeds, so a failed save keeps
                    // the old time and the next call tries again.
                    complaintsRepository.saveComplaints(complaints)
                            .andThen(saveLastSyncTimestamp())
                }
    }

    private fun lastSyncTimestamp(): Single<Optional<Long>> {
        // The stored value is read on the io scheduler each time the Single is subscribed.
        return Single.fromCallable { serviceRepository.lastProjectComplaintsSyncTs.toOptional() }
                .subscribeOn(Schedulers.io())
    }

    private fun saveLastSyncTimestamp(): Completable {
        return Completable.fromAction {
            serviceRepository.saveLastProjectComplaintsSyncTs(dateTimeProvider.now())
        }.subscribeOn(Schedulers.io())
    }

    private fun isSyncRequired(lastSyncTime: Long?): Boolean {
        return if (lastSyncTime == null) {
            return true
        } else {
            // Example: a last sync at 1,000 ms gives a next sync at 43,201,000 ms, and a sync runs
            // only when now is strictly later. A missing timestamp always syncs.
            val nextSyncTime = lastSyncTime + PROJECT_COMPLAINTS_SYNC_PERIOD
            nextSyncTime < dateTimeProvider.now()
        }
    }

    private fun isValid(complaint: ProjectComplaint): Boolean {
        // A complaint exported at time E stays valid while now < E + 172,800,000 ms, so it is
        // dropped two days after export.
        return (complaint.exportDate.time + PROJECT_COMPLAINTS_VALIDITY_TIME) > dateTimeProvider.now()
    }

    companion object {
        private val PROJECT_COMPLAINTS_SYNC_PERIOD = TimeUnit.HOURS.toMillis(12)
        private val PROJECT_COMPLAINTS_VALIDITY_TIME = TimeUnit.DAYS.toMillis(2)
    }
}
