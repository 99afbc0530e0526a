/*
 * Holds a task suite's id, title and description as one Parcelable value, so it can be passed
 * between Android components; from copies the three fields out of a BalloonTaskSuite.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem

import android.os.Parcel
import android.os.Parcelable
import com.yandex.dalveto.androidapp.resources.map.balloon.BalloonTaskSuite

data class TaskSuiteData(
    val taskSuiteId: String,
    val taskSuiteTitle: String,
    val taskSuiteDescription: String
) : Parcelable {

    /**
     * Reads the three strings in the same order that writeToParcel writes them; a null read
     * throws, because every field is non-null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(taskSuiteId)
        dest.writeString(taskSuiteTitle)
        dest.writeString(taskSuiteDescription)
    }

    override fun describeContents() = 0

    companion object {
        @JvmStatic
        fun from(balloonTaskSuite: BalloonTaskSuite): TaskSuiteData {
            return TaskSuiteData(
                taskSuiteId = balloonTaskSuite.taskSuiteId,
                taskSuiteTitle = balloonTaskSuite.taskSuiteTitle,
                taskSuiteDescription = balloonTaskSuite.taskSuiteDescription,
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<TaskSuiteData> {
            override fun createFromParcel(parcel: Parcel) = TaskSuiteData(parcel)

            override fun newArray(size: Int) = arrayOfNulls<TaskSuiteData>(size)
        }
    }
}
