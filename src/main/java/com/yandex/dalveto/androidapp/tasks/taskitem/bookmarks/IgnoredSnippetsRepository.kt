/*
 * Records ids, answers whether an id was recorded, and forgets them all.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.bookmarks

interface IgnoredSnippetsRepository {
    fun clear()

    fun isHint(id: String): Boolean

    fun save(id: String)
}
