/*
 * Sends one pending bookmark change to the server as a Completable.
 */
package com.yandex.dalveto.androidapp.tasks.bookmarks

import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.PendingBookmark

import io.reactivex.Completable

interface BookmarksApiRequests {

    fun update(pendingBookmark: PendingBookmark): Completable
}
