/*
 * Row-level storage calls for a project's tags: read them all, delete them all, or write a given
 * list.
 */
package com.yandex.dalveto.androidapp.storage.v2.tags

interface ProjectTagsDao {
    fun getProjectTags(projectId: Long): List<ProjectTagEntity>

    fun deleteProjectTags(projectId: Long)

    fun updateProjectTags(projectTags: List<ProjectTagEntity>)
}
