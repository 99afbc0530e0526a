package com.yandex.dalveto.androidapp.notifications.geo.data

import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.ProjectStatus
import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.ProjectsStatusData
import com.yandex.dalveto.androidapp.notifications.geo.domain.gateways.ProjectsStatusRepository
import wf.b_2
import wf.c0_2
import wg.a_2

class ProjectsStatusRepositoryImpl(
        private val projectsDao: ProjectsDao
) : ProjectsStatusRepository {

    /**
     * The DAO call sits inside the lambda, so calling this method does no database work by itself.
     */
    override fun addProject(project: ProjectsStatusData): b_2 {
        return b_2.H { projectsDao.insertOrReplace(project) }
                .S(a_2.c())
    }

    /**
     * Both lists go to a single DAO call rather than separate delete and insert calls.
     */
    override fun updateProjects(projectIdsToDelete: List<Long>, projectsToInsert: List<ProjectsStatusData>): b_2 {
        return b_2.H { projectsDao.deleteAndReplace(projectIdsToDelete, projectsToInsert) }
                .S(a_2.c())
    }

    override fun removeByProjectId(prijectId: Long): b_2 {
        return b_2.H { projectsDao.deleteById(prijectId) }
                .S(a_2.c())
    }

    /**
     * This and getIgnoredProjectIds differ only in the status they filter on.
     */
    override fun getBookmarkedProjectIds(): c0_2<List<Long>> {
        return c0_2.fromCallable {
            projectsDao.selectProjectIdsByStatus(ProjectStatus.BOOKMARKED)
        }.subscribeOn(a_2.c())
    }

    override fun getIgnoredProjectIds(): c0_2<List<Long>> {
        return c0_2.fromCallable {
            projectsDao.selectProjectIdsByStatus(ProjectStatus.IGNORED)
        }.subscribeOn(a_2.c())
    }
}
