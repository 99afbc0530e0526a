/*
 * Contract for the done-tasks list model. It publishes list state as an Observable and offers
 * clipboard copy, pool lookup by id, and message data for writing to a requester. It also provides
 * hint callbacks, an empty starting state and a scroll-to-top notice. The asynchronous operations
 * return Rx types, so nothing runs until they are subscribed.
 */
package com.yandex.dalveto.androidapp.tasks.done.presentation.list;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.messages.presentation.task.TaskMessageData;
import com.yandex.dalveto.androidapp.preferences.DoneFilterPrefs;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.support.hints.HintController;
import com.yandex.dalveto.androidapp.tasks.common.SortType;
import com.yandex.dalveto.androidapp.tasks.common.tasklist.TasksListModel;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.Observable;

public interface DoneTasksListModel extends TasksListModel {

    @Deprecated
    void applyFiltersAndSort(DoneFilterPrefs filterPrefs, SortType sortType);

    /**
     * This stream is what the presenter turns into submitListState calls on the view.
     */
    Observable<DoneTaskListState> getStateUpdates();

    Completable copyToClipboard(String text);

    void onCleared();

    Single<TaskSuitePool> fetchPoolById(long poolId);

    DoneTaskListState createEmptyState();

    HintController createHintCallbacks();

    void onScrolledToTop();

    /**
     * The rid must not be null. The pool usually comes from fetchPoolById.
     */
    TaskMessageData getMessageData(TaskSuitePool pool, @NonNull String rid);
}
