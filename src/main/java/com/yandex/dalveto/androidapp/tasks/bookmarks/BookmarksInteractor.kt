/*
 * Contract for bookmark and ignore state: applying it to pools and groups, changing it for a group
 * together with the action's source, and syncing pending changes with the server.
 */
package com.yandex.dalveto.androidapp.tasks.bookmarks

import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroup
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool

import io.reactivex.Completable

interface BookmarksInteractor {

    fun updatePoolBookmarksState(pool: TaskSuitePool, isRemoteData: Boolean): TaskSuitePool

    fun updateGroupBookmarksState(group: TaskSuitePoolsGroup, isRemoteData: Boolean): TaskSuitePoolsGroup

    fun addToBookmarks(group: BookmarkGroupInfo, bookmarkSource: BookmarkSource): Completable

    fun removeFromBookmarks(group: BookmarkGroupInfo, bookmarkSource: BookmarkSource): Completable

    fun addToIgnore(group: BookmarkGroupInfo, bookmarkSource: BookmarkSource): Completable

    fun removeFromIgnore(group: BookmarkGroupInfo, bookmarkSource: BookmarkSource): Completable

    /**
     * scheduleSync returns nothing to wait on, while syncPendingBookmarks returns a Completable
     * that a caller subscribes to.
     */
    fun scheduleSync()

    fun syncPendingBookmarks(): Completable
}
