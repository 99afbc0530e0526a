/*
 * Task item callbacks for the map screen that record, on each user action, whether the task list
 * should be kept when the screen pauses. Opening directions, a preview or instructions sets the
 * flag to true before delegating to the parent. Taking or resuming a task sets it to false.
 * Callers read the flag through isKeepListOnPause.
 */
package com.yandex.dalveto.androidapp.tasks.map;

import com.yandex.dalveto.androidapp.common.LoadingViewSwitcher;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.task.preview.view.PreviewType;
import com.yandex.dalveto.androidapp.tasks.common.UpdateProjectQuotaCallback;
import com.yandex.dalveto.androidapp.tasks.common.UpdateTaskSuiteAssignmentCallback;
import com.yandex.dalveto.androidapp.tasks.taskitem.callbacks.CommonTaskItemViewCallbacks;
import com.yandex.dalveto.androidapp.tasks.taskitem.callbacks.LifecycleTransformerProvider;
import com.yandex.dalveto.androidapp.tasks.taskitem.callbacks.ModelCallbacks;
import com.yandex.dalveto.androidapp.tasks.taskitem.callbacks.UpdatingStateTaskItemCallbacks;

import java.util.Collection;

public class MapTaskItemCallbacks extends UpdatingStateTaskItemCallbacks {

    /**
     * Starts true, so a pause before any recorded action keeps the list.
     */
    private boolean keepListOnPause = true;

    public MapTaskItemCallbacks(
            LifecycleTransformerProvider lifecycleTransformerProvider,
            CommonTaskItemViewCallbacks viewCallbacks,
            LoadingViewSwitcher loadingViewSwitcher,
            ModelCallbacks modelCallbacks,
            UpdateProjectQuotaCallback updateProjectQuotaCallback,
            UpdateTaskSuiteAssignmentCallback updateTaskSuiteAssignmentCallback) {
        // The parent constructor takes the loading view switcher last, unlike the parameter order
        // of this constructor.
        super(
                lifecycleTransformerProvider,
                viewCallbacks,
                modelCallbacks,
                updateProjectQuotaCallback,
                updateTaskSuiteAssignmentCallback,
                loadingViewSwitcher
        );
    }

    public boolean isKeepListOnPause() {
        return keepListOnPause;
    }

    @Override
    public void onGetDirectionsButtonClick(AssignmentExecution assignmentExecution, String projectId) {
        // Each override sets the flag before the parent call, so anything that reads it during
        // that call already sees the new value.
        keepListOnPause = true;
        super.onGetDirectionsButtonClick(assignmentExecution, projectId);
    }

    @Override
    public void onPreviewTaskClick(Collection<Long> poolIds, String taskId, String projectId,
                                        boolean startAssignmentOnTaskLoad, PreviewType previewType) {
        keepListOnPause = true;
        super.onPreviewTaskClick(poolIds, taskId, projectId, startAssignmentOnTaskLoad, previewType);
    }

    @Override
    public void onResumeTaskClick(TaskSuitePool pool, String assignmentId) {
        // Resume and take are the only two actions in this class that clear the flag.
        keepListOnPause = false;
        super.onResumeTaskClick(pool, assignmentId);
    }

    @Override
    public void onShowInstruction(long poolId) {
        keepListOnPause = true;
        super.onShowInstruction(poolId);
    }

    @Override
    public void onTakeTaskClick(TaskSuitePool pool, String projectId, String poolId) {
        keepListOnPause = false;
        super.onTakeTaskClick(pool, projectId, poolId);
    }
}
