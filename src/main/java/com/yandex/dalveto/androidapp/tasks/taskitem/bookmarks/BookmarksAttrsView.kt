/*
 * View side of the bookmarks menu: one call toggles its visibility, the other supplies the entries
 * for one group.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.bookmarks

import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarkGroupInfo

interface BookmarksAttrsView {
    fun setVisible(visible: Boolean)

    fun updateMenuItems(items: Iterable<BookmarksMenuItem>, group: BookmarkGroupInfo)
}
