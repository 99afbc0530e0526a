/*
 * Contract for the bookmarked-tasks badge: callers report each loaded all-tasks and
 * bookmarked-tasks list and subscribe for the formatted count, which is empty when there is none.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs

import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroup
import com.yandex.dalveto.androidapp.utils.Optional
import io.reactivex.Observable

interface BookmarkedTasksCountManager {

    fun availableBookmarkedTasksCountUpdates(): Observable<Optional<String>>

    fun onAllTasksLoaded(tasks: List<TaskSuitePoolsGroup>)

    fun onBookmarkedTasksLoaded(tasks: List<TaskSuitePoolsGroup>)
}
