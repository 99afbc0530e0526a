/*
 * Connects the ProjectTags model to the DAO. Loading turns each stored row into a ProjectTag.
 * Updating replaces the project's rows as a whole, inside one runInTransaction block.
 */
package com.yandex.dalveto.androidapp.storage.v2.tags

import com.yandex.dalveto.androidapp.core.persistence.TransactionManager
import com.yandex.dalveto.androidapp.resources.v2.model.group.tags.ProjectTags

class ProjectTagsRepositoryImpl(
    private val transactionManager: TransactionManager,
    private val dao: ProjectTagsDao
) : ProjectTagsRepository {
    override fun loadProjectTags(projectId: Long): ProjectTags {
        return ProjectTags(
            dao.getProjectTags(projectId).map { it.toProjectTag() }
        )
    }

    override fun updateProjectTags(projectId: Long, projectTags: ProjectTags) {
        transactionManager.runInTransaction {
            // Old rows are cleared before the new list is written, so any tag missing from
            // projectTags is dropped rather than kept.
            dao.deleteProjectTags(projectId)
            dao.updateProjectTags(projectTags.toEntityList(projectId))
        }
    }

}
