/*
 * Exposes the complaints DAO to the domain layer as Rx streams. Reads query the database again
 * each time the tracker signals a change to the complaints table, while writes replace the whole
 * table on the io scheduler. Errors on either path go to DatabaseError-based streams.
 */
package com.yandex.dalveto.androidapp.tasks.complaints.data.persistance

import com.yandex.dalveto.androidapp.core.persistence.DataSourceInvalidationTracker
import com.yandex.dalveto.androidapp.core.persistence.RxAdapter
import com.yandex.dalveto.androidapp.tasks.complaints.domain.entities.ProjectComplaint
import com.yandex.dalveto.androidapp.tasks.complaints.domain.gateways.ProjectComplaintsRepository
import com.yandex.dalveto.androidapp.errors.exceptions.app.DatabaseError as AssignmentErrorCode
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class ProjectComplaintsRepositoryImpl(
    private val projectComplaintsDao: ProjectComplaintsDao,
    private val invalidationTracker: DataSourceInvalidationTracker
) : ProjectComplaintsRepository {

    override fun complaintsByProjectIdUpdates(projectId: Long): Observable<List<ProjectComplaint>> {
        // Each signal for this table triggers a fresh select on the io scheduler, and the signal's
        // own value is ignored.
        return RxAdapter.createObservable(invalidationTracker, ProjectComplaint.TABLE_NAME)
            .observeOn(Schedulers.io())
            .map { projectComplaintsDao.selectByProjectId(projectId) }
            .distinctUntilChanged()
            .onErrorResumeNext(AssignmentErrorCode.PROJECT_COMPLAINTS_BY_PROJECT_ID_UPDATES.wrapObservable<List<ProjectComplaint>>())
    }

    override fun saveComplaints(complaints: List<ProjectComplaint>): Completable {
        // Runs only on subscription. It replaces the entire table, not just the projects in the
        // list.
        return Completable.fromAction { projectComplaintsDao.replaceAll(complaints) }
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext(AssignmentErrorCode.PROJECT_COMPLAINTS_SAVE.wrapCompletable())
    }
}
