/*
 * Chooses which button group a task card shows and passes that group's view to a
 * ControlsContainer. The choice runs in three steps: whether the group is available, then whether
 * it has an assignment, then that assignment's status. Each branch binds the chosen controls
 * object with the current data before calling getView. The five controls objects are created with
 * the instance and reused on every bind. When no branch applies, null is passed to the container.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem

import android.view.View

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.task.Task
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModel
import com.yandex.dalveto.androidapp.tasks.control.ControlsContainer
import com.yandex.dalveto.androidapp.tasks.control.TaskControls
import com.yandex.dalveto.androidapp.tasks.control.view.AvailableControls
import com.yandex.dalveto.androidapp.tasks.control.view.BookmarkControls
import com.yandex.dalveto.androidapp.tasks.control.view.FinishingControls
import com.yandex.dalveto.androidapp.tasks.control.view.PendingControls
import com.yandex.dalveto.androidapp.tasks.control.view.ReservedControls

class TaskControlsImpl @JvmOverloads constructor(
    private val availableButtons: AvailableControls = AvailableControls(null),
    private val reservedButtons: ReservedControls = ReservedControls(null),
    private val finishingButtons: FinishingControls = FinishingControls(null),
    private val pendingButtons: PendingControls = PendingControls(null),
    private val bookmarkButtons: BookmarkControls = BookmarkControls(null)
) : TaskControls {

    /**
     * The resolved view is handed to updateControls even when it is null.
     */
    override fun bind(controlsContainer: ControlsContainer,
                      group: GroupCommonDataViewModel,
                      taskSuite: TaskSuiteData?,
                      quotaLeft: Int?,
                      finishedTasks: List<Task>,
                      mapTaskSuggestion: Boolean,
                      showAddToBookmarkedButton: Boolean) {
        // taskSuite, quotaLeft, finishedTasks and mapTaskSuggestion matter only on the
        // no-assignment path, and showAddToBookmarkedButton only on the unavailable path.
        resolveControlsView(
            group,
            taskSuite,
            quotaLeft,
            finishedTasks,
            mapTaskSuggestion,
            showAddToBookmarkedButton
        ).let {
            controlsContainer.updateControls(it)
        }
    }

    @Suppress("LongMethod")
    private fun resolveControlsView(
        group: GroupCommonDataViewModel,
        taskSuite: TaskSuiteData?,
        quotaLeft: Int?,
        finishedTasks: List<Task>,
        mapTaskSuggestion: Boolean,
        showAddToBookmarkedButton: Boolean
    ): View? {
            // Example: an available group ignores showAddToBookmarkedButton. An unavailable group
            // with the flag true gets bookmark buttons, and with the flag false gets null.
            return if (group.isAvailable) {
                resolveControlsViewByAssignment(group, taskSuite, quotaLeft, finishedTasks, mapTaskSuggestion)
            } else if (showAddToBookmarkedButton) {
                bookmarkButtons.bind(group)
                bookmarkButtons.getView()
            } else {
                null
            }
    }

    private fun resolveControlsViewByAssignment(
        group: GroupCommonDataViewModel,
        taskSuite: TaskSuiteData?,
        quotaLeft: Int?,
        finishedTasks: List<Task>,
        mapTaskSuggestion: Boolean
    ): View? {
            // With no assignment the available buttons receive the task suite id, which is null
            // when taskSuite is null, along with the quota, finished tasks and suggestion flag.
            return if (group.assignment == null) {
                availableButtons.bind(
                    group,
                    taskSuite?.taskSuiteId,
                    quotaLeft,
                    finishedTasks,
                    mapTaskSuggestion
                )
                availableButtons.getView()
            } else {
                resolveControlsViewByAssignmentStatus(group)
            }
    }

    private fun resolveControlsViewByAssignmentStatus(group: GroupCommonDataViewModel): View? {
            // Reached only after the null check above, so this assertion holds before
            // requireAssignment is read.
            group.assertHasAssignment()
            // Statuses other than the five listed give null, and the container is updated with no
            // controls.
            return when (group.requireAssignment.status) {
                AssignmentExecution.Status.ACTIVE -> {
                    reservedButtons.bind(group)
                    reservedButtons.getView()
                }
                AssignmentExecution.Status.SUBMITTING -> {
                    // Partner tasks show no controls while submitting. Other tasks bind pending
                    // buttons with the assignment's action data.
                    if (group.isPartnerTask)
                        null
                    else {
                        pendingButtons.bind(group.requireAssignment.assignmentActionData)
                        pendingButtons.getView()
                    }
                }
                // These three statuses share the finishing buttons, which bind with no task data.
                AssignmentExecution.Status.FINISHING, AssignmentExecution.Status.EXPIRING, AssignmentExecution.Status.SKIPPING -> {
                    finishingButtons.bind()
                    finishingButtons.getView()
                }
                else -> null
            }
    }
}
