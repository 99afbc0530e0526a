/*
 * The four actions the bookmarks popup can offer for a group.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.bookmarks

enum class BookmarksMenuItem {
    ADD_TO_BOOKMARKS,
    REMOVE_FROM_BOOKMARKS,
    ADD_TO_IGNORED,
    REMOVE_FROM_IGNORED
}
