/*
 * Declares the one-shot remote source that returns the full list of project complaints as a
 * Single.
 */
package com.yandex.dalveto.androidapp.tasks.complaints.domain.gateways

import com.yandex.dalveto.androidapp.tasks.complaints.domain.entities.ProjectComplaint
import io.reactivex.Single

interface ProjectComplaintsApiRequests {
    fun projectComplaints(): Single<List<ProjectComplaint>>
}
