/*
 * Presenter contract for the done-tasks list; it adds to the shared list presenter a call that
 * reloads the list with a new sort type and status filters.
 */
package com.yandex.dalveto.androidapp.tasks.done.donetaskslist;

import com.yandex.dalveto.androidapp.preferences.DoneFilterPrefs;
import com.yandex.dalveto.androidapp.tasks.common.SortType;
import com.yandex.dalveto.androidapp.tasks.common.tasklist.TasksListPresenter;

interface DoneTasksListPresenter extends TasksListPresenter {
    void onFilterOrSortChanged(SortType sortType, DoneFilterPrefs filters);
}
