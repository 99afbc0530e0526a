/*
 * Declares adding and removing a bookmark group, leaving how each is done to implementations.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.addtobookmarks

import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarkGroupInfo

interface BookmarksActions {
    fun add(group: BookmarkGroupInfo)
    fun remove(group: BookmarkGroupInfo)
}
