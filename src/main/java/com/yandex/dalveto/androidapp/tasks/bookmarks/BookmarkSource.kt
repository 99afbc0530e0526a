/*
 * Where a bookmark action came from, each paired with its tracking string.
 */
package com.yandex.dalveto.androidapp.tasks.bookmarks

enum class BookmarkSource(val trackValue: String) {
    LIST("list"),
    BOOKMARKED_LIST("bookmarked_list"),
    PREVIEW("preview"),
    TASK_FINISH("task_finish"),
    TASK("task")
}
