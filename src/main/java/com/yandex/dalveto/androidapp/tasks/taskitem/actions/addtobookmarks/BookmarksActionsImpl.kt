/*
 * Implements BookmarksActions by forwarding each call to a function given at construction, so the
 * caller decides what adding and removing do.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.addtobookmarks

import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarkGroupInfo

class BookmarksActionsImpl(
    private val addToBookmarksAction: (BookmarkGroupInfo) -> Unit,
    private val removeFormBookmarksAction: (BookmarkGroupInfo) -> Unit,
) : BookmarksActions {
    override fun add(group: BookmarkGroupInfo) = addToBookmarksAction(group)

    override fun remove(group: BookmarkGroupInfo) = removeFormBookmarksAction(group)
}
