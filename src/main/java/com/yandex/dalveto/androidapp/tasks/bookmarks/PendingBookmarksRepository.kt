/*
 * Declares storage operations for pending bookmark records. Some are plain blocking calls, others
 * return Rx types that do their work only when subscribed, and one is a stream that signals
 * changes.
 */
package com.yandex.dalveto.androidapp.tasks.bookmarks

import com.yandex.dalveto.androidapp.storage.v2.bookmarks.BookmarkSyncStatus
import com.yandex.dalveto.androidapp.storage.v2.bookmarks.PendingBookmarksDataModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface PendingBookmarksRepository {

    fun insert(value: PendingBookmarksDataModel): Completable

    fun update(dataModel: PendingBookmarksDataModel)

    fun delete(dataModel: PendingBookmarksDataModel)

    /**
     * Blocking call; a null result means no record matched.
     */
    fun load(projectId: Long, statuses: List<BookmarkSyncStatus>): PendingBookmarksDataModel?

    fun load(projectIds: List<Long>): Single<List<PendingBookmarksDataModel>>
    fun loadAll(statuses: List<BookmarkSyncStatus>): Single<List<PendingBookmarksDataModel>>

    fun deleteAll(): Completable

    fun updates(): Observable<Any>
}
