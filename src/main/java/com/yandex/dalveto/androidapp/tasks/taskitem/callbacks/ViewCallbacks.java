/*
 * Declares the callbacks a task item reports to its host: user clicks (preview, resume, exhausted
 * quota, map task choice, instructions, directions), the results of taking or reserving a task,
 * and separate error cases such as a required captcha or exhausted assignments. Implementations
 * also supply a StandardErrorsView, which is the one member that returns a value.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.callbacks;

import com.yandex.dalveto.androidapp.captcha.OnSuccessCompletableSupplier;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorsView;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroup;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.task.AssignmentsCount;
import com.yandex.dalveto.androidapp.task.preview.view.PreviewType;

import java.util.Collection;

import org.json.JSONObject;

public interface ViewCallbacks {

    void onPreviewTaskClick(Collection<Long> solutionSpecIds, String source, String taskSuiteId, boolean demo, PreviewType previewType);

    void onResumeTaskClick(TaskSuitePool taskSuitePool, String reporter);

    void onTaskTakeSuccess(AssignmentExecution assignmentExecution, TaskSuitePool taskSuitePool);

    /**
     * assignmentsLeftToReserve is a boxed Integer, so implementations must allow for null as well
     * as a count.
     */
    void onTaskReservedSuccess(long reservedTaskId, Integer assignmentsLeftToReserve);

    void onExhaustedQuotaClick(AssignmentsCount assignmentsCount);

    /**
     * Receives the error attributes as a raw JSONObject, with an OnSuccessCompletableSupplier
     * passed alongside them.
     */
    void onCaptchaRequiredError(JSONObject captchaErrorAttrs, OnSuccessCompletableSupplier onSuccessSupplier);

    void onAssignmentsExhaustedError(TaskSuitePool taskSuitePool, String reporter);

    void onAssignmentNotExistsError(TaskSuitePool taskSuitePool, String reporter);

    void onReserveTooManyActiveAssignmentsError(TaskSuitePool taskSuitePool, String reporter);

    void onTaskChanged(TaskSuitePool taskSuitePool, AssignmentExecution assignmentExecution);

    void onTaskShown();

    StandardErrorsView standardErrorsView();

    void onChooseMapTaskClick(TaskSuitePoolsGroup poolsGroup);

    void onShowInstruction(long poolId);

    void onGetDirectionsButtonClick(AssignmentExecution assignmentExecution, String url);
}
