/*
 * Contract between a task list view and its presenter. attachView and detachView mark the view's
 * lifetime, the refresh and tab calls start fetches, and the two action accessors return preview
 * and instruction handlers built for the attached view.
 */
package com.yandex.dalveto.androidapp.tasks.common.tasklist;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.tasks.taskitem.actions.LongRunningActionListener;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.previewtask.PreviewTaskAction;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.showinstructions.ShowInstructionAction;

public interface TasksListPresenter<V extends TasksListView> {
    PreviewTaskAction previewTaskAction();

    ShowInstructionAction showInstructionAction();

    void attachView(@NonNull V view);

    void detachView();

    void onRefresh();

    void refreshOnTabActivation();

    void onViewResumed();

    void onErrorAppBarNotificationClicked(LongRunningActionListener listener);

    void onThisTabOpened();

    String getOptimalMarketName();
}
