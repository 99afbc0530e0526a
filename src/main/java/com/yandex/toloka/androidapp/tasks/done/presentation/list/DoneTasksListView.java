package com.yandex.toloka.androidapp.tasks.done.presentation.list;

import androidx.annotation.NonNull;

import com.yandex.toloka.androidapp.messages.presentation.task.TaskMessageData;
import com.yandex.toloka.androidapp.resources.project.rating.CallPlace;
import com.yandex.toloka.androidapp.task.execution.v1.TaskLightInfo;
import com.yandex.toloka.androidapp.tasks.common.tasklist.TasksListView;

/**
 * Presenter-facing screen contract. submitListState also receives an empty state when the view
 * detaches, which clears the list.
 */
public interface DoneTasksListView extends TasksListView {
    void submitListState(DoneTaskListState doneTaskListState);

    void startDoneTaskActivity(TaskLightInfo taskLightInfo);

    void startWriteMessageView(TaskMessageData taskMessageData);

    void showRatingGatherDialog(@NonNull CallPlace callPlace, long requestId, long submitId);

    void showCopyIdSucceed();
}
