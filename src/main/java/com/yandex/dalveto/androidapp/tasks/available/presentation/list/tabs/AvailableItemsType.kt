/*
 * Two kinds of available-task list: every task, or bookmarked only.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs

enum class AvailableItemsType {
    ALL,
    BOOKMARKED
}
