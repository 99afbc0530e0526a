/*
 * Holds the mutable state of a task-execution flow: the task waiting to launch, the tasks already
 * executed, a map-task suggestion, and flags for an exhausted pool and for user choices. It
 * implements the StepContext interface of each step builder listed, so one instance can be passed
 * to all of them and they share these fields. writeToParcel and createFromParcel must keep the
 * same field order, because the parcel stores no field names.
 */
package com.yandex.dalveto.androidapp.task.execution.v2

import android.os.Parcel
import android.os.Parcelable
import com.yandex.dalveto.androidapp.resources.v2.model.suggest.MapTaskSuggestion
import com.yandex.dalveto.androidapp.task.Task
import com.yandex.dalveto.androidapp.task.execution.v2.complaints.project.ComplainAboutProjectStepBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.next.OpenTaskPreviewStepBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.next.assignment.request.RequestNextAssignmentStepBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.next.suggest.map.OpenAvailableMapTasksStepBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.next.suggest.map.SuggestMapTaskStepBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.next.suggest.map.request.RequestMapTaskSuggestionStepBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.rate.RateProjectStepBuilder
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.LaunchAssignmentStepBuilder
import kotlinx.parcelize.parcelableCreator

data class TaskExecutionContext(
    override var pendingTask: Task? = null,
    override var executedTasks: List<Task> = emptyList(),
    override var mapTaskSuggestion: MapTaskSuggestion? = null,
    override var poolExhausted: Boolean = false,
    override var userDidChooseToOpenTasksList: Boolean = false,
    override var userDidTapBackButton: Boolean = false,
    override var userDidAskForSuggestion: Boolean = false,
    override var userDidRejectNext: Boolean = false,
    override var userDidRateProject: Boolean = false,
    override var userDidComplainAboutProject: Boolean = false
) : Parcelable,
    LaunchAssignmentStepBuilder.StepContext,
    RequestNextAssignmentStepBuilder.StepContext,
    RequestMapTaskSuggestionStepBuilder.StepContext,
    SuggestMapTaskStepBuilder.StepContext,
    RateProjectStepBuilder.StepContext,
    ComplainAboutProjectStepBuilder.StepContext,
    OpenTaskPreviewStepBuilder.StepContext,
    OpenAvailableMapTasksStepBuilder.StepContext {

    /**
     * Returning 0 reports that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0
    /**
     * A nullable field is written as a marker, 1 or 0, and the object follows only after a 1.
     * Booleans are written as 1 or 0 ints.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        pendingTask?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)

        // The size goes first so the reader knows how many tasks follow, and an empty list writes
        // just 0.
        out.writeInt(executedTasks.size)
        executedTasks.forEach { it.writeToParcel(out, flags) }

        mapTaskSuggestion?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)

        out.writeInt(if(poolExhausted) 1 else 0)
        out.writeInt(if(userDidChooseToOpenTasksList) 1 else 0)
        out.writeInt(if(userDidTapBackButton) 1 else 0)
        out.writeInt(if(userDidAskForSuggestion) 1 else 0)
        out.writeInt(if(userDidRejectNext) 1 else 0)
        out.writeInt(if(userDidRateProject) 1 else 0)
        out.writeInt(if(userDidComplainAboutProject) 1 else 0)
    }
    /**
     * Reads the fields in the same order writeToParcel wrote them, so a change on either side
     * shifts every later read.
     */
    companion object CREATOR : Parcelable.Creator<TaskExecutionContext> {
        override fun createFromParcel(parcel: Parcel): TaskExecutionContext {
            // A marker of 0 gives null, and any other value reads the object. For the flags, any
            // nonzero int reads as true. The task list reads its count first: a count of 2 reads
            // two Task records before the suggestion marker.
            return TaskExecutionContext(
                pendingTask = if (parcel.readInt() == 0) null else Task.CREATOR.createFromParcel(parcel),
                executedTasks = MutableList(parcel.readInt()) { Task.CREATOR.createFromParcel(parcel) },
                mapTaskSuggestion = if (parcel.readInt() == 0) null else parcelableCreator<MapTaskSuggestion>().createFromParcel(parcel),
                poolExhausted = parcel.readInt() != 0,
                userDidChooseToOpenTasksList = parcel.readInt() != 0,
                userDidTapBackButton = parcel.readInt() != 0,
                userDidAskForSuggestion = parcel.readInt() != 0,
                userDidRejectNext = parcel.readInt() != 0,
                userDidRateProject = parcel.readInt() != 0,
                userDidComplainAboutProject = parcel.readInt() != 0
            )
        }

        /**
         * Every slot of the new array starts as null.
         */
        override fun newArray(size: Int): Array<TaskExecutionContext?> {
            return arrayOfNulls(size)
        }
    }
}
