/*
 * Models a task as a project and pool pair with an optional task suite and an optional assignment,
 * and lets it travel through Android Parcels. The taskOf factories take nullable fields and build
 * a Suite only when all three suite values are present, and an Assignment only when both id and
 * status are present. The pool-based overload gets the map flag from the resolver and lets a
 * caller replace the assignment's status. Whether the task can be executed depends only on the
 * assignment: an ACTIVE status makes it executable, and any other status, or no assignment, makes
 * it read-only. Each writeToParcel writes its fields in a fixed order, and the matching Creator
 * must read them back in that same order.
 */
package com.yandex.dalveto.androidapp.task

import android.os.Parcel
import android.os.Parcelable
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool

data class Task(
    val isMapTask: Boolean,
    val projectId: Long,
    val poolId: Long,
    val suite: Suite? = null,
    val assignment: Assignment? = null
) : Parcelable {

    data class Suite(
        val id: String,
        val title: String,
        val description: String
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Fields are written in constructor order, and createFromParcel reads them back in
            // that order; a null string read back fails on the !! assertion.
            out.writeString(id)
            out.writeString(title)
            out.writeString(description)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Suite> = Suite.Creator()

            /**
             * Returns null when any one of the three parts is missing, so a Task never holds a
             * partly filled suite.
             */
            fun suiteOrNull(id: String?, title: String?, description: String?): Suite? {
                return if (id != null && title != null && description != null) {
                    Suite(id, title, description)
                } else {
                    null
                }
            }
        }

        class Creator : Parcelable.Creator<Suite> {
            override fun createFromParcel(parcel: Parcel): Suite {
                return Suite(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Suite?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Assignment(
        val id: String,
        val status: AssignmentExecution.Status
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            // The status is stored as its enum constant name, and valueOf turns it back into the
            // constant on reading. A name with no matching constant makes valueOf throw
            // IllegalArgumentException.
            out.writeString(status.name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Assignment> = Assignment.Creator()

            fun assignmentOrNull(
                id: String?,
                status: AssignmentExecution.Status?
            ): Assignment? {
                return if (id != null && status != null) {
                    Assignment(id, status)
                } else {
                    null
                }
            }
        }

        class Creator : Parcelable.Creator<Assignment> {
            override fun createFromParcel(parcel: Parcel): Assignment {
                return Assignment(
                    parcel.readString()!!,
                    AssignmentExecution.Status.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<Assignment?> {
                return arrayOfNulls(size)
            }
        }
    }

    fun assignmentIdOrThrow(): String {
        // Throws IllegalStateException when the task has no assignment. Callers that may lack one
        // should read assignmentId instead.
        return checkNotNull(assignmentId)
    }

    val assignmentId: String?
        get() = assignment?.id

    val assignmentStatus: AssignmentExecution.Status?
        get() = assignment?.status

    val isExecutable: Boolean get() {
        // Because assignment is a val, the null check smart-casts it, so status can be read
        // without a safe call.
        return assignment != null && assignment.status == AssignmentExecution.Status.ACTIVE
    }

    val isReadOnly: Boolean get() {
        // This is always the exact negation of isExecutable. For example, an assignment whose
        // status is not ACTIVE gives isExecutable false and isReadOnly true.
        return assignment == null || assignment.status != AssignmentExecution.Status.ACTIVE
    }

    val isRegularTask: Boolean get() {
        return !isMapTask
    }

    val taskSuiteId: String?
        get() = suite?.id

    val taskSuiteTitle: String?
        get() = suite?.title

    val taskSuiteDescription: String?
        get() = suite?.description

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The Boolean is written as an int; the reader treats any nonzero value as true.
        out.writeInt(if (isMapTask) 1 else 0)
        out.writeLong(projectId)
        out.writeLong(poolId)
        // A 0 or 1 presence flag comes before each nested object, so the reader knows whether a
        // suite follows. The suite block must stay ahead of the assignment block.
        if (suite == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            suite.writeToParcel(out, flags)
        }
        if (assignment == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            assignment.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Task> = Task.Creator()

        /**
         * @param assignmentStatus overrides the status of [assignment] when not null
         */
        fun taskOf(
            dataResolver: CommonTaskDerivedDataResolver,
            pool: TaskSuitePool,
            assignment: AssignmentExecution,
            assignmentStatus: AssignmentExecution.Status? = null
        ): Task {
            // When the status override is not null it replaces the assignment's own status;
            // otherwise the assignment's status is used. Missing suite fields on the assignment
            // leave the task without a suite.
            return taskOf(
                pool.isMapTask(dataResolver),
                pool.projectId, pool.poolId,
                assignment.taskSuiteId,
                assignment.taskSuiteTitle,
                assignment.taskSuiteDescription,
                assignment.id,
                assignmentStatus ?: assignment.status
            )
        }

        fun taskOf(
            mapTask: Boolean,
            projectId: Long,
            poolId: Long,
            suiteId: String?,
            suiteTitle: String?,
            suiteDescription: String?,
            assignmentId: String?,
            assignmentStatus: AssignmentExecution.Status?
        ): Task {
            // Example: assignmentId "a1" with a null status gives a null assignment, so the task
            // is read-only.
            return Task(
                mapTask,
                projectId,
                poolId,
                Suite.suiteOrNull(suiteId, suiteTitle, suiteDescription),
                Assignment.assignmentOrNull(assignmentId, assignmentStatus)
            )
        }
    }

    class Creator : Parcelable.Creator<Task> {
        override fun createFromParcel(parcel: Parcel): Task {
            // Each read mirrors writeToParcel step by step. Reordering any read shifts every later
            // field.
            val isMapTask = parcel.readInt() != 0
            val projectId = parcel.readLong()
            val poolId = parcel.readLong()
            val suite =
                if (parcel.readInt() != 0) Suite.CREATOR.createFromParcel(parcel) else null
            val assignment =
                if (parcel.readInt() != 0) Assignment.CREATOR.createFromParcel(parcel) else null
            return Task(
                isMapTask,
                projectId,
                poolId,
                suite,
                assignment
            )
        }

        override fun newArray(size: Int): Array<Task?> {
            return arrayOfNulls(size)
        }
    }
}
