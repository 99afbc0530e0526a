/*
 * Exposes one project's complaints as a stream. An overload can skip the remote load and read only
 * stored data, and a separate call refreshes the stored complaints.
 */
package com.yandex.dalveto.androidapp.tasks.complaints.domain.interactors

import com.yandex.dalveto.androidapp.tasks.complaints.domain.entities.ProjectComplaint
import io.reactivex.Completable
import io.reactivex.Observable

interface ProjectComplaintsInteractor {
    fun complaintsUpdates(projectId: Long): Observable<List<ProjectComplaint>>
    fun complaintsUpdates(projectId: Long, onlyIfCached: Boolean): Observable<List<ProjectComplaint>>
    fun invalidateComplaints(): Completable
}
