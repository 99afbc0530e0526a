/*
 * Pairs each mode with flags for showing bookmark and ignore controls.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem

enum class BookmarksMode(
        val showBookmark: Boolean,
        val showIgnore: Boolean) {
    HIDE(false, false), SHOW_ALL(true, true), SHOW_BOOKMARKS_ONLY(true, false)
}
