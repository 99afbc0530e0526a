/*
 * Declares the done tasks list presenter on top of the generic task list and snippet presenter
 * contracts. It adds creating hint callbacks, handling a scroll to the top, and reacting to a new
 * sort type and filter preferences.
 */
package com.yandex.dalveto.androidapp.tasks.done.presentation.list

import com.yandex.dalveto.androidapp.preferences.DoneFilterPrefs
import com.yandex.dalveto.androidapp.support.hints.HintController
import com.yandex.dalveto.androidapp.tasks.common.SortType
import com.yandex.dalveto.androidapp.tasks.common.tasklist.TasksListPresenter
import com.yandex.dalveto.androidapp.tasks.done.presentation.list.items.DoneSnippetPresenter

interface DoneTasksListPresenter : TasksListPresenter<DoneTasksListView>, DoneSnippetPresenter {

    fun createHintCallbacks(): HintController

    fun onScrolledToTop()

    fun onFilterOrSortChanged(sortType: SortType, filterPrefs: DoneFilterPrefs)
}
