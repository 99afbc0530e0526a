/*
 * Runs an active pending regular task as a short chain of steps on the root actionable item:
 * launching the assignment, then requestNextAssignment, rateProject and complainAboutProject, then
 * the step returned by from. Factory selects this workflow for a matching TaskExecutionContext.
 * The context is both the only state and the whole parcel payload.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workflows

import android.os.Parcel
import android.os.Parcelable
import com.uber.rib.workflow.core.Step
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.task.execution.v2.TaskExecutionActionableItem
import com.yandex.dalveto.androidapp.task.execution.v2.TaskExecutionContext
import com.yandex.dalveto.androidapp.task.execution.v2.WorkflowFactory
import com.yandex.dalveto.androidapp.task.execution.v2.from

class RegularTaskExecutionWorkflow(private val context: TaskExecutionContext)
    : BaseTaskExecutionWorkflow() {

    /**
     * Step arguments are ignored, and every step reuses the constructor's context.
     */
    override fun getSteps(
            rootActionableItem: TaskExecutionActionableItem
    ) = rootActionableItem
            .launchAssignment(context)
            .onStep { _, _ -> rootActionableItem.requestNextAssignment(context) }
            .onStep { _, _ -> rootActionableItem.rateProject(context) }
            .onStep { _, _ -> rootActionableItem.complainAboutProject(context) }
            .onStep { _, _ -> from(context, rootActionableItem) }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must stay symmetric with Creator, which reads a TaskExecutionContext and nothing else.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        context.writeToParcel(dest, flags)
    }

    class Factory : WorkflowFactory<RegularTaskExecutionWorkflow> {

        private fun hasRegularTaskToLounch(input: TaskExecutionContext) =
                with(input.pendingTask) {
                    // A null task fails here through the short-circuit. A non-ACTIVE task, or one
                    // where isRegularTask is false, also yields false.
                    this != null
                            && assignmentStatus == AssignmentExecution.Status.ACTIVE
                            && isRegularTask
                }

        override fun isForInput(input: Any) = (input is TaskExecutionContext
                && hasRegularTaskToLounch(input))

        override fun getWorkflow(input: Any): RegularTaskExecutionWorkflow {
            // Casts without checking, so callers gate it with isForInput.
            return RegularTaskExecutionWorkflow(input as TaskExecutionContext)
        }
    }

    class Creator : Parcelable.Creator<RegularTaskExecutionWorkflow> {
        override fun createFromParcel(source: Parcel): RegularTaskExecutionWorkflow {
            return RegularTaskExecutionWorkflow(TaskExecutionContext.CREATOR.createFromParcel(source))
        }

        override fun newArray(size: Int): Array<RegularTaskExecutionWorkflow?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static field so Android can find CREATOR when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RegularTaskExecutionWorkflow> = Creator()
    }
}
