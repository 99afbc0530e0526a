/*
 * Contract a task preview screen implements for code that drives it. Factory methods hand out
 * sub-views for choosing a map task, resuming, showing instructions, creating and taking a task,
 * plus the standard error view. The callbacks deliver preview data and bookmark changes, report
 * not-found, unavailable and access-denied states, and close the screen.
 */
package com.yandex.dalveto.androidapp.task.preview.view;

import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorsView;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.ProjectMetaInfo;
import com.yandex.dalveto.androidapp.task.preview.TaskItemViewData;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.choosemaptask.ChooseMapTaskView;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.createtask.CreateTaskView;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskView;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.showinstructions.ShowInstructionView;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.taketask.TakeTaskView;

public interface TaskPreviewView {

    ChooseMapTaskView createChooseMapTaskView();

    ResumeTaskView createResumeTaskView();

    ShowInstructionView createShowInstructionView();

    CreateTaskView createCreateTaskView();

    TakeTaskView createTakeTaskView();

    StandardErrorsView createStandardErrorView();

    /**
     * Carries a flag telling the implementation whether the initial data should be refreshed;
     * later changes arrive through onDataUpdated, which has no such flag.
     */
    void onViewDataInitialized(
            TaskItemViewData viewData,
            boolean forceDataRefresh
    );

    void onDataUpdated(TaskItemViewData viewData);

    void onBookmarksUpdated(ProjectMetaInfo projectMetaInfo);

    void showNotFound();

    void showProjectUnavailable();

    void showAccessDenied();

    void finish();
}
