/*
 * Contract for turning either a single task suite pool or a pools group into a BookmarkGroupInfo.
 */
package com.yandex.dalveto.androidapp.tasks.bookmarks

import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroup
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool

interface BookmarkGroupInfoConverter {

    fun fromTaskSuitePool(pool: TaskSuitePool): BookmarkGroupInfo

    fun fromTaskSuitePoolsGroup(group: TaskSuitePoolsGroup): BookmarkGroupInfo
}
