/*
 * Carries a project's old and new meta info together with its name and bookmark source as one
 * value.
 */
package com.yandex.dalveto.androidapp.tasks.bookmarks

import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.ProjectMetaInfo

data class BookmarksUpdateInfo(
        val oldProjectMetaInfo: ProjectMetaInfo,
        val newProjectMetaInfo: ProjectMetaInfo,
        val projectName: String,
        val source: BookmarkSource
)
