package com.yandex.dalveto.androidapp.tasks.complaints.data.persistance

import a0.a_2
import a0.d_2
import com.yandex.dalveto.androidapp.tasks.complaints.domain.entities.ProjectComplaint
import com.yandex.dalveto.androidapp.tasks.complaints.domain.gateways.ProjectComplaintsRepository
import com.yandex.dalveto.androidapp.errors.exceptions.app.DatabaseError as AssignmentErrorCode
import wf.b_2
import wf.t_2

class ProjectComplaintsRepositoryImpl(
    private val projectComplaintsDao: ProjectComplaintsDao,
    private val invalidationTracker: a_2
) : ProjectComplaintsRepository {

    /**
     * The DAO read is a blocking Room query, so it has to stay off the main thread. Room rejects
     * main-thread queries by default.
     */
    override fun complaintsByProjectIdUpdates(projectId: Long): t_2<List<ProjectComplaint>> {
        return d_2.d(invalidationTracker, ProjectComplaint.TABLE_NAME)
            .d1(wg.a_2.c())
            .X0 { projectComplaintsDao.selectByProjectId(projectId) }
            .d0()
            .g1(AssignmentErrorCode.PROJECT_COMPLAINTS_BY_PROJECT_ID_UPDATES.wrapObservable())
    }

    /**
     * Replaces every stored complaint, not only those for the projects in complaints. An empty
     * list wipes the table.
     */
    override fun saveComplaints(complaints: List<ProjectComplaint>): b_2 {
        return b_2.G { projectComplaintsDao.replaceAll(complaints) }
            .S(wg.a_2.c())
            .Q(AssignmentErrorCode.PROJECT_COMPLAINTS_SAVE.wrapCompletable())
    }
}
