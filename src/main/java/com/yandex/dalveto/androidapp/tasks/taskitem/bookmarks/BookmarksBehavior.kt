/*
 * Base for strategies that decide whether and how a group's bookmarks menu is shown.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.bookmarks

import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModel

abstract class BookmarksBehavior {
    protected lateinit var bookmarksMenu: BookmarksMenu

    abstract fun areBookmarksVisible(): Boolean

    abstract fun bind(group: GroupCommonDataViewModel)

    fun hideMenuPopup() {
        bookmarksMenu.hideMenuPopup()
    }

    /**
     * Must run before bind or hideMenuPopup, because both read the lateinit menu, which throws
     * until it is set.
     */
    fun init(bookmarksMenu: BookmarksMenu) {
        this.bookmarksMenu = bookmarksMenu
    }
}
