/*
 * Declares reactive storage of per-project statuses, read back as lists of ignored or bookmarked
 * project ids.
 */
package com.yandex.dalveto.androidapp.notifications.geo.domain.gateways

import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.ProjectsStatusData
import io.reactivex.Completable
import io.reactivex.Single

interface ProjectsStatusRepository {
    fun getIgnoredProjectIds(): Single<List<Long>>
    fun getBookmarkedProjectIds(): Single<List<Long>>
    fun addProject(project: ProjectsStatusData): Completable
    fun removeByProjectId(prijectId: Long): Completable
    /**
     * Takes the ids to delete and the records to insert in a single call that returns one
     * Completable.
     */
    fun updateProjects(projectIdsToDelete: List<Long>, projectsToInsert: List<ProjectsStatusData>): Completable
}
