/*
 * Turns the task menu's requests to show or hide the bookmarks item into one boolean sent to a
 * consumer: true to show, false to hide.
 */
package com.yandex.dalveto.androidapp.task.execution.v1

import com.yandex.dalveto.androidapp.task.TaskMenu
import com.yandex.dalveto.androidapp.utils.Consumer

class BookmarksMenuAdapter(
    private val bookmarksVisibilityConsumer: Consumer<Boolean>
) : TaskMenu {

    override fun hideBookmarksMenuItem() {
        bookmarksVisibilityConsumer.consume(false)
    }

    override fun showBookmarksMenuItem() {
        bookmarksVisibilityConsumer.consume(true)
    }
}
