/*
 * Holds a small, parcelable record of the task being executed: the current project, pool,
 * assignment and title, plus a list of executed tasks. The two patch methods return modified
 * copies: one points the record at a newly active assignment, and the other appends a finished
 * task. The record itself is never changed in place. writeToParcel and CREATOR must handle the
 * fields in exactly the same order.
 */
package com.yandex.dalveto.androidapp.task.execution.v1

import android.os.Parcel
import android.os.Parcelable
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightRequesterInfo
import com.yandex.dalveto.androidapp.task.Task

data class TaskLightInfo(
    val projectId: Long,
    val poolId: Long,
    val assignmentId: String,
    val title: String,
    val requester: LightweightRequesterInfo,
    val executedTasks: List<Task>
) : Parcelable {
    /**
     * Collects the current project and the project of every executed task, with duplicates
     * removed. For example, current project 5 with executed tasks from projects 5 and 7 gives {5,
     * 7}.
     */
    fun getProjectIds(): Set<Long> {
        val result = mutableSetOf(this.projectId)
        executedTasks.forEach { task ->
            result.add(task.projectId)
        }
        return result
    }

    /**
     * Takes the project, pool, title and requester from the pool and the id from the assignment,
     * and leaves executedTasks unchanged.
     */
    fun patchWithActiveAssignment(
        pool: TaskSuitePool,
        assignment: AssignmentExecution
    ): TaskLightInfo {
        val lightweightTec = pool.lightweightTec
        return copy(
            projectId = pool.projectId,
            poolId = pool.poolId,
            assignmentId = assignment.id,
            title = lightweightTec.title,
            requester = lightweightTec.requesterInfo
        )
    }

    /**
     * Builds a Task from the finished assignment and returns a copy with it appended. The current
     * project, pool, assignment and title stay as they were.
     */
    fun patchWithFinishedAssignment(
        dataResolver: CommonTaskDerivedDataResolver,
        pool: TaskSuitePool,
        assignment: AssignmentExecution
    ): TaskLightInfo {
        val task = Task.taskOf(dataResolver, pool, assignment)
        return copy(
            executedTasks = executedTasks + task
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(projectId)
            writeLong(poolId)
            writeString(assignmentId)
            writeString(title)
            // The requester writes itself inline, so the reader must call
            // LightweightRequesterInfo.CREATOR at this same position.
            requester.writeToParcel(parcel, flags)
            // The count comes first so the reader knows how many Task records follow. For example,
            // 2 is followed by two task payloads.
            writeInt(executedTasks.size)
            executedTasks.forEach { task ->
                task.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TaskLightInfo> = object : Parcelable.Creator<TaskLightInfo> {
            override fun createFromParcel(parcel: Parcel): TaskLightInfo {
                val projectId = parcel.readLong()
                val poolId = parcel.readLong()
                // The !! relies on the string having been written non-null, which holds for
                // parcels produced by writeToParcel because both fields are non-null.
                val assignmentId = parcel.readString()!!
                val title = parcel.readString()!!
                val creator = LightweightRequesterInfo.CREATOR
                val requester = creator.createFromParcel(parcel)
                val size = parcel.readInt()
                // The list is sized to the count read above and filled by reading exactly that
                // many Task records in order.
                val executedTasks = ArrayList<Task>(size).apply {
                    repeat(size) {
                        add(Task.CREATOR.createFromParcel(parcel))
                    }
                }
                return TaskLightInfo(
                    projectId = projectId,
                    poolId = poolId,
                    assignmentId = assignmentId,
                    title = title,
                    requester = requester,
                    executedTasks = executedTasks
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<TaskLightInfo>(size)
        }

        @JvmStatic
        @JvmOverloads
        fun from(
            pool: TaskSuitePool,
            assignmentId: String,
            executedTasks: List<Task> = emptyList()
        ): TaskLightInfo = with(pool) {
            TaskLightInfo(
                projectId = projectId,
                poolId = poolId,
                assignmentId = assignmentId,
                title = lightweightTec.title,
                requester = lightweightTec.requesterInfo,
                executedTasks = executedTasks
            )
        }
    }
}
