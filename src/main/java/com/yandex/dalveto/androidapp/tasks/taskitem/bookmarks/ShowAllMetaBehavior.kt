/*
 * Strategy that always shows the menu, binding it in SHOW_ALL mode with the callbacks given at
 * construction. init must already have supplied the menu.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.bookmarks

import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModel
import com.yandex.dalveto.androidapp.tasks.taskitem.BookmarksMode

class ShowAllMetaBehavior(private val bookmarksCallbacks: BookmarksCallbacks) : BookmarksBehavior() {
    override fun areBookmarksVisible(): Boolean = true

    override fun bind(group: GroupCommonDataViewModel) {
        bookmarksMenu.bind(bookmarksCallbacks, BookmarksMode.SHOW_ALL, group)
    }
}
