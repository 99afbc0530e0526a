/*
 * Declares the screen operations the done-tasks presenter drives: list states, opening a task or
 * message screen, the rating dialog and copy confirmation.
 */
package com.yandex.dalveto.androidapp.tasks.done.presentation.list;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.messages.presentation.task.TaskMessageData;
import com.yandex.dalveto.androidapp.resources.project.rating.CallPlace;
import com.yandex.dalveto.androidapp.task.execution.v1.TaskLightInfo;
import com.yandex.dalveto.androidapp.tasks.common.tasklist.TasksListView;

public interface DoneTasksListView extends TasksListView {
    /**
     * Receives states from the model's stream and also the model's empty state on detach.
     */
    void submitListState(DoneTaskListState doneTaskListState);

    void startDoneTaskActivity(TaskLightInfo taskLightInfo);

    void startWriteMessageView(TaskMessageData taskMessageData);

    void showRatingGatherDialog(@NonNull CallPlace callPlace, long requestId, long submitId);

    void showCopyIdSucceed();
}
