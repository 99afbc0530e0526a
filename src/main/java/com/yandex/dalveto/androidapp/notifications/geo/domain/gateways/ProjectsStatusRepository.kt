package com.yandex.dalveto.androidapp.notifications.geo.domain.gateways

import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.ProjectsStatusData
import wf.b_2
import wf.c0_2

interface ProjectsStatusRepository {
    /**
     * Both lists hold project ids only, without their statuses.
     */
    fun getIgnoredProjectIds(): c0_2<List<Long>>
    fun getBookmarkedProjectIds(): c0_2<List<Long>>
    fun addProject(project: ProjectsStatusData): b_2
    fun removeByProjectId(prijectId: Long): b_2
    /**
     * Takes deletions and insertions together in one call with a single result.
     */
    fun updateProjects(projectIdsToDelete: List<Long>, projectsToInsert: List<ProjectsStatusData>): b_2
}
