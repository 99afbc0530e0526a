package com.yandex.dalveto.androidapp.tasks.done.presentation.list;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.messages.presentation.task.TaskMessageData;
import com.yandex.dalveto.androidapp.preferences.DoneFilterPrefs;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.support.hints.HintController;
import com.yandex.dalveto.androidapp.tasks.common.SortType;
import com.yandex.dalveto.androidapp.tasks.common.tasklist.TasksListModel;

import wf.b_2;
import wf.c0_2;
import wf.t_2;

/**
 * Model behind the done-tasks list presenter.
 */
public interface DoneTasksListModel extends TasksListModel {

    /**
     * Deprecated in favour of the other members; it takes the filter prefs and sort type directly.
     */
    @Deprecated
    void applyFiltersAndSort(DoneFilterPrefs filterPrefs, SortType sortType);

    t_2 getStateUpdates();

    b_2 copyToClipboard(String text);

    void onCleared();

    c0_2 fetchPoolById(long poolId);

    DoneTaskListState createEmptyState();

    HintController createHintCallbacks();

    void onScrolledToTop();

    /**
     * rid must not be null.
     */
    TaskMessageData getMessageData(TaskSuitePool pool, @NonNull String rid);
}
