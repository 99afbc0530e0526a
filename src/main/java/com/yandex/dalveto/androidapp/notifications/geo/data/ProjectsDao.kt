/*
 * Declares the storage operations for project status rows keyed by Long ids, and a default that
 * combines a delete with an insert-or-replace.
 */
package com.yandex.dalveto.androidapp.notifications.geo.data

import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.ProjectStatus
import com.yandex.dalveto.androidapp.notifications.geo.domain.entities.ProjectsStatusData

interface ProjectsDao {

    /**
     * The deletion runs first, so an id that appears in both lists ends up holding the newly
     * inserted row.
     */
    fun deleteAndReplace(
        projectIdsToDelete: List<Long>,
        projectsToInsert: List<ProjectsStatusData>
    ) {
        deleteAllById(projectIdsToDelete)
        insertOrReplaceAll(projectsToInsert)
    }

    fun insertOrReplaceAll(projects: List<ProjectsStatusData>)

    fun insertOrReplace(project: ProjectsStatusData)

    fun deleteAllById(ids: List<Long>)

    fun deleteById(id: Long)

    fun selectProjectIdsByStatus(status: ProjectStatus): List<Long>
}
