/*
 * Immutable value carrying the project id, group identifier, project meta info and title for
 * bookmark actions.
 */
package com.yandex.dalveto.androidapp.tasks.bookmarks

import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.ProjectMetaInfo

data class BookmarkGroupInfo(
        val projectId: Long,
        val groupAlmostUniqueIdentifier: String,
        val projectMetaInfo: ProjectMetaInfo,
        val title: String
)
