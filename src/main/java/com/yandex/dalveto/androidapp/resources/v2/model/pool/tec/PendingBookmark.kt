/*
 * Holds one project's bookmarked and ignored flags as a plain value, copied field by field from a
 * stored PendingBookmarksDataModel by the static from factory.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.pool.tec

import com.yandex.dalveto.androidapp.storage.v2.bookmarks.PendingBookmarksDataModel

class PendingBookmark(
    val projectId: Long,
    val isBookmarked: Boolean,
    val isIgnored: Boolean
) {

    companion object {
        @JvmStatic
        fun from(bookmarksDataModel: PendingBookmarksDataModel): PendingBookmark {
            return PendingBookmark(bookmarksDataModel.projectId, bookmarksDataModel.bookmarked, bookmarksDataModel.ignored)
        }
    }
}
