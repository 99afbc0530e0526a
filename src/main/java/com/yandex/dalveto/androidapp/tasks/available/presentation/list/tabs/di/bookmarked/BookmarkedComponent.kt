/*
 * Gives access to the bookmarked tasks dependencies held by a component.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs.di.bookmarked

interface BookmarkedComponent {
    val deps: BookmarkedTasksDeps
}
