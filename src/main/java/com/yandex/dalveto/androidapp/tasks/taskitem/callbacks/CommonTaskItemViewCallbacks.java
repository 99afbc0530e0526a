/*
 * Implements the Android view side of task-item callbacks. It opens activities for tasks,
 * previews, instructions and the map selector, shows toasts for reserve results and errors, starts
 * a captcha dialog, and opens map directions. Task screens open through startTaskActivity, which
 * also reports retention events. Resume and the map selector also run the onTaskShown callback
 * given at construction (a no-op by default); for takes, CommonTaskItemCallbacks calls onTaskShown
 * itself after onTaskTakeSuccess. onTaskChanged does nothing here.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.callbacks;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.o;
import android.widget.Toast;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.captcha.CaptchaDialog;
import com.yandex.dalveto.androidapp.captcha.OnSuccessCompletableSupplier;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorsView;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.Coordinates;
import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroup;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.retention.RetentionEvent;
import com.yandex.dalveto.androidapp.retention.RetentionTracker;
import com.yandex.dalveto.androidapp.task.AssignmentsCount;
import com.yandex.dalveto.androidapp.task.execution.v1.TaskActivity;
import com.yandex.dalveto.androidapp.task.TaskLightInfo;
import com.yandex.dalveto.androidapp.task.preview.view.PreviewType;
import com.yandex.dalveto.androidapp.task.preview.view.TaskPreviewActivity;
import com.yandex.dalveto.androidapp.tasks.InstructionsActivity;
import com.yandex.dalveto.androidapp.tasks.map.taskselector.allpools.MapAvailableTaskSelectorActivity;
import com.yandex.dalveto.androidapp.utils.TimeModule;
import com.yandex.dalveto.androidapp.utils.ToastUtils;
import com.yandex.dalveto.androidapp.utils.deeplinks.MapDeeplinkUtils;
import com.yandex.dalveto.androidapp.utils.deeplinks.MapDeeplinksTracker;
import com.yandex.dalveto.androidapp.utils.task.Source;

import java.util.Collection;

import org.json.JSONObject;

public class CommonTaskItemViewCallbacks implements ViewCallbacks {
    private final Context context;
    /**
     * Only passed to CaptchaDialog.start.
     */
    private final o fragmentManager;
    /**
     * Run by onTaskShown. The three-argument constructor supplies an empty Runnable, so it is
     * never null through that path.
     */
    private final Runnable onTaskShownCallback;
    private final StandardErrorsView standardErrorsView;

    public CommonTaskItemViewCallbacks(
            @NonNull final Context context,
            @NonNull final o fragmentManager,
            @NonNull final StandardErrorsView standardErrorsView
    ) {
        this(context, fragmentManager, () -> {
        }, standardErrorsView);
    }

    public CommonTaskItemViewCallbacks(
            @NonNull final Context context,
            @NonNull final o fragmentManager,
            @NonNull final Runnable onTaskShownCallback,
            @NonNull final StandardErrorsView standardErrorsView
    ) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.onTaskShownCallback = onTaskShownCallback;
        this.standardErrorsView = standardErrorsView;
    }

    /**
     * Reports two events for each started task: map or non-map, and training or real. Both go
     * through reportWithCheck on every start.
     */
    private void reportRetentionEvents(final boolean isMapTask, final boolean isTraining) {
        RetentionTracker.reportWithCheck(context,
                isMapTask ? RetentionEvent.FIRST_MAP_ASSIGNMENT : RetentionEvent.FIRST_NONMAP_ASSIGNMENT);
        RetentionTracker.reportWithCheck(context,
                isTraining ? RetentionEvent.FIRST_TRAINING_ASSIGNMENT : RetentionEvent.FIRST_REAL_ASSIGNMENT);
    }

    /**
     * Both resume and take open TaskActivity through here, so both report retention events.
     */
    private void startTaskActivity(TaskSuitePool taskSuitePool, String poolFetchResultSource) {
        context.startActivity(TaskActivity.getStartIntent(context, TaskLightInfo
                .from(taskSuitePool, poolFetchResultSource)));
        reportRetentionEvents(taskSuitePool.isMapTask(), taskSuitePool.getTrainingDetails().isTraining());
    }

    @Override
    public void onChooseMapTaskClick(final TaskSuitePoolsGroup taskSuitePoolsGroup) {
        context.startActivity(MapAvailableTaskSelectorActivity.getStartIntent(context,
                taskSuitePoolsGroup.getPoolIds(), taskSuitePoolsGroup.getTitle(),
                Source.LIST));

        // Runs onTaskShown right after starting the selector activity, without waiting for a task
        // to be picked.
        onTaskShown();
    }

    @Override
    public void onPreviewTaskClick(final Collection<Long> poolIds, final String poolFetchResultSource,
                                   final String poolFetchResultSourceId, final boolean byUser, final PreviewType previewType) {
        context.startActivity(TaskPreviewActivity.getStartIntent(context, poolIds, poolFetchResultSource,
                poolFetchResultSourceId, byUser, previewType));
    }

    @Override
    public void onResumeTaskClick(final TaskSuitePool taskSuitePool, final String poolFetchResultSource) {
        startTaskActivity(taskSuitePool, poolFetchResultSource);
        onTaskShown();
    }

    @Override
    public void onGetDirectionsButtonClick(final AssignmentExecution assignment, final String source) {
        MapDeeplinksTracker.reportGetDirectionsClicked(source);
        // The click is tracked first; directions then target the assignment's latitude and
        // longitude.
        MapDeeplinkUtils.openGetDirectionsTo(context,
                new Coordinates(assignment.getLatitude(), assignment.getLongitude()));
    }

    @Override
    public void onShowInstruction(final long poolId) {
        context.startActivity(InstructionsActivity.getStartIntent(context, poolId));
    }

    @Override
    public void onTaskShown() {
        onTaskShownCallback.run();
    }

    @Override
    public void onTaskTakeSuccess(final AssignmentExecution assignment, final TaskSuitePool taskSuitePool) {
        startTaskActivity(taskSuitePool, assignment.getId());

        final boolean isTraining = taskSuitePool.getTrainingDetails().isTraining();
        final boolean hasInstructions = taskSuitePool.getLightweightTec().hasInstructions();

        // The task activity is started first; instructions are started after it, and only for
        // training pools that have instructions.
        if (isTraining && hasInstructions) {
            context.startActivity(InstructionsActivity.getStartIntent(context, taskSuitePool.getPoolId()));
        }
    }

    @Override
    public void onReserveTooManyActiveAssignmentsError(final TaskSuitePool taskSuitePool,
                                                       final String poolFetchSource) {
        // The message is fixed and does not depend on the pool or source.
        // UpdatingStateTaskItemCallbacks refreshes the quota after calling this.
        ToastUtils.showToast(context,
                context.getString(R.string.task_reserve_error_TOO_MANY),
                Toast.LENGTH_LONG);
    }

    @Override
    public void onExhaustedQuotaClick(final AssignmentsCount assignmentsCount) {
        ToastUtils.showQuotaExhaustedToast(context, assignmentsCount);
    }

    @Override
    public void onTaskChanged(final TaskSuitePool taskSuitePool, final AssignmentExecution assignment) {
        // do nothing
    }

    @Override
    public void onTaskReservedSuccess(final long schedulePlannedDuration, final Integer projectAssignmentsQuotaLeft) {
        // The short toast joins two strings with a space: the success text formatted with quota
        // left, then the reserved-tooltip text with the duration formatted by TimeModule.
        // CommonTaskItemCallbacks passes the pool's max duration in seconds and never a null
        // quota. For example, quota 3 and 1800 gives the success text for 3, a space, and the
        // tooltip with 1800 formatted.
        ToastUtils.showToast(
                context,
                context.getString(R.string.task_reserve_success, projectAssignmentsQuotaLeft) + " " +
                        context.getString(R.string.tooltip_reserved_text,
                                TimeModule.getFormattedDuration(context, schedulePlannedDuration, true)),
                Toast.LENGTH_SHORT
        );
    }

    @Override
    public void onAssignmentNotExistsError(final TaskSuitePool taskSuitePool, final String poolFetchSource) {
        ToastUtils.showToast(context,
                context.getString(R.string.task_does_not_exists_error), Toast.LENGTH_SHORT);
    }

    @Override
    public void onAssignmentsExhaustedError(final TaskSuitePool taskSuitePool, final String poolFetchSource) {
        // Shown for both exhausted categories, which CommonTaskItemCallbacks maps to this one
        // handler.
        ToastUtils.showToast(context, context.getString(R.string.task_runout), Toast.LENGTH_LONG);
    }

    @Override
    public void onCaptchaRequiredError(final JSONObject errorData,
                                       final OnSuccessCompletableSupplier retryActionSupplier) {
        // The error data and retry supplier go straight to the dialog; the failed action is
        // retried only through it.
        CaptchaDialog.start(fragmentManager, errorData, retryActionSupplier);
    }

    @Override
    public StandardErrorsView standardErrorsView() {
        return standardErrorsView;
    }
}
