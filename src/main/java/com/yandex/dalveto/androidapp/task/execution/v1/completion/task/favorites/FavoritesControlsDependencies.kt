/*
 * Lists what a favorites-controls graph needs from its host on top of AppDependencies: bookmark
 * access and conversion, the task-suite pool provider and the task data resolver.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.favorites

import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarkGroupInfoConverter
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarksInteractor
import dependencies.AppDependencies

interface FavoritesControlsDependencies : AppDependencies {

    /**
     * Each of these four types matches a parameter of the module's presenter provider.
     */
    fun bookmarksInteractor(): BookmarksInteractor
    
    fun bookmarksGroupInfoConverter(): BookmarkGroupInfoConverter

    fun taskSuitePoolProvider(): TaskSuitePoolProvider

    fun commonTaskDerivedDataResolver(): CommonTaskDerivedDataResolver
}
