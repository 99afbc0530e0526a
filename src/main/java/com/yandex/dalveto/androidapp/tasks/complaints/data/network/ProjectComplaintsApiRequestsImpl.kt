/*
 * Fetches project complaints from the server as one GET request and turns the JSON into
 * ProjectComplaint entities through a lazily created adapter. Any error from the request is handed
 * to the Single built from FETCH_PROJECT_COMPLAINTS_ERROR, which takes over the stream.
 */
package com.yandex.dalveto.androidapp.tasks.complaints.data.network

import com.yandex.dalveto.androidapp.network.APIRequest
import com.yandex.dalveto.androidapp.tasks.complaints.data.converters.ProjectComplaintsJsonAdapter
import com.yandex.dalveto.androidapp.tasks.complaints.domain.entities.ProjectComplaint
import com.yandex.dalveto.androidapp.tasks.complaints.domain.gateways.ProjectComplaintsApiRequests
import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError as AssignmentErrorType
import io.reactivex.Single

class ProjectComplaintsApiRequestsImpl : ProjectComplaintsApiRequests {
    /**
     * Built on first access, which happens inside the parse lambda when a response is parsed.
     */
    private val projectComplaintsJsonAdapter by lazy { ProjectComplaintsJsonAdapter() }

    override fun projectComplaints(): Single<List<ProjectComplaint>> {
        return APIRequest.Builder<List<ProjectComplaint>>()
            .withPath("/api/user-settings/widget")
            .withGetParam("id", "toloker_projects_complaints")
            .withGetParam("type", "android")
            .withMethod(APIRequest.Method.GET)
            .build { json -> projectComplaintsJsonAdapter.deserialize(json) }
            .runRx()
            .onErrorResumeNext(AssignmentErrorType.FETCH_PROJECT_COMPLAINTS_ERROR.wrapSingle<List<ProjectComplaint>>())
    }
}
