/*
 * Runs an active pending map task as a chain of steps on the root actionable item, starting from
 * launching the assignment. The nested Factory checks a TaskExecutionContext to decide whether
 * this workflow applies, and builds it. Creator rebuilds the workflow from a Parcel. The context
 * is the only state.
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

class MapTaskExecutionWorkflow(private val context: TaskExecutionContext) : BaseTaskExecutionWorkflow() {


    /**
     * Each lambda ignores the previous step's value and item and calls the root item with the same
     * context, so steps run in chain order; rateProject is reached both after
     * requestMapTaskSuggestion and after suggestMapTask.
     */
    override fun getSteps(rootActionableItem: TaskExecutionActionableItem) =
            rootActionableItem
                    .launchAssignment(context)
                    .onStep { _, _ -> rootActionableItem.requestMapTaskSuggestion(context) }
                    .onStep { _, _ -> rootActionableItem.rateProject(context) }
                    .onStep { _, _ -> rootActionableItem.suggestMapTask(context) }
                    .onStep { _, _ -> rootActionableItem.rateProject(context) }
                    .onStep { _, _ -> rootActionableItem.complainAboutProject(context) }
                    .onStep { _, _ -> rootActionableItem.openTaskPreview(context) }
                    .onStep { _, _ -> rootActionableItem.openAvailableMapTasks(context) }
                    .onStep { _, _ -> from(context, rootActionableItem) }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the context is written, matching what Creator.createFromParcel reads back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        context.writeToParcel(dest, flags)
    }

    class Factory : WorkflowFactory<MapTaskExecutionWorkflow> {

        private fun hasMapTaskToLaunch(input: TaskExecutionContext) =
                with(input.pendingTask) {
                    // A null pending task short-circuits to false before the other checks; an
                    // ACTIVE task that is not a map task is also rejected.
                    this != null
                            && assignmentStatus == AssignmentExecution.Status.ACTIVE
                            && isMapTask
                }

        override fun isForInput(input: Any) = (input is TaskExecutionContext
                && hasMapTaskToLaunch(input))

        /**
         * The unchecked cast depends on isForInput having accepted the input first; any other type
         * throws ClassCastException.
         */
        override fun getWorkflow(input: Any) = MapTaskExecutionWorkflow(input as TaskExecutionContext)
    }

    class Creator : Parcelable.Creator<MapTaskExecutionWorkflow> {
        override fun createFromParcel(source: Parcel): MapTaskExecutionWorkflow {
            return MapTaskExecutionWorkflow(TaskExecutionContext.CREATOR.createFromParcel(source))
        }

        override fun newArray(size: Int): Array<MapTaskExecutionWorkflow?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MapTaskExecutionWorkflow> = Creator()
    }
}
