/*
 * Builds BookmarkGroupInfo values by copying the project id, identifier and title from a group and
 * resolving its ProjectMetaInfo through the injected resolver. A single pool is first wrapped as a
 * group, so both entry points share one mapping.
 */
package com.yandex.dalveto.androidapp.tasks.bookmarks

import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver
import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroup
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool

class BookmarkGroupInfoConverterImpl(private val commonTaskDerivedDataResolver: CommonTaskDerivedDataResolver) : BookmarkGroupInfoConverter {

    /**
     * Wrapping the pool with TaskSuitePoolsGroup.fromPool keeps pool and group results built by
     * the same code.
     */
    override fun fromTaskSuitePool(pool: TaskSuitePool): BookmarkGroupInfo {
        return fromTaskSuitePoolsGroup(TaskSuitePoolsGroup.fromPool(pool))
    }

    override fun fromTaskSuitePoolsGroup(group: TaskSuitePoolsGroup): BookmarkGroupInfo {
        return BookmarkGroupInfo(
                projectId = group.projectId,
                groupAlmostUniqueIdentifier = group.almostUniqueIdentifier,
                projectMetaInfo = group.projectMetaInfo(commonTaskDerivedDataResolver),
                title = group.title
        )
    }
}
