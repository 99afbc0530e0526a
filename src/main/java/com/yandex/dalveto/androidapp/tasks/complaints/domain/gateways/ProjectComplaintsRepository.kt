/*
 * Local storage for project complaints: it saves a list as a Completable and gives the stored
 * complaints of one project as an Observable of lists.
 */
package com.yandex.dalveto.androidapp.tasks.complaints.domain.gateways

import com.yandex.dalveto.androidapp.tasks.complaints.domain.entities.ProjectComplaint
import io.reactivex.Completable
import io.reactivex.Observable

interface ProjectComplaintsRepository {
    fun saveComplaints(complaints: List<ProjectComplaint>): Completable
    fun complaintsByProjectIdUpdates(projectId: Long): Observable<List<ProjectComplaint>>
}
