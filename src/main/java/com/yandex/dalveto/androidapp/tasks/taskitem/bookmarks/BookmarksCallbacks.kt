/*
 * Receives the four bookmark and ignore actions picked in the menu, each with the group it applies
 * to.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.bookmarks

import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarkGroupInfo

interface BookmarksCallbacks {
    fun onAddToBookmarksClicked(group: BookmarkGroupInfo)

    fun onAddToIgnoreClicked(group: BookmarkGroupInfo)

    fun onRemoveFromBookmarksClicked(group: BookmarkGroupInfo)

    fun onRemoveFromIgnoreClicked(group: BookmarkGroupInfo)
}
