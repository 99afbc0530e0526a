/*
 * Loads and saves a project's tags as a single ProjectTags model rather than as separate entity
 * rows.
 */
package com.yandex.dalveto.androidapp.storage.v2.tags

import com.yandex.dalveto.androidapp.resources.v2.model.group.tags.ProjectTags

interface ProjectTagsRepository {
    fun loadProjectTags(projectId: Long): ProjectTags
    fun updateProjectTags(projectId: Long, projectTags: ProjectTags): Unit
}
