/*
 * Holds only the identifiers of a task suite: its id and its pool and project ids.
 * MapIndivisibleAggregationBalloon uses it for entries past its detail limit. It is parsed from
 * JSON and parceled as a string followed by two longs, and Creator reads them back in that same
 * order.
 */
package com.yandex.dalveto.androidapp.resources.map.balloon

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

class TaskSuiteMetaInfo(
    val taskSuiteId: String,
    val poolId: Long,
    val projectId: Long
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(taskSuiteId)
        out.writeLong(poolId)
        out.writeLong(projectId)
    }

    class Creator : Parcelable.Creator<TaskSuiteMetaInfo> {

        /**
         * The !! throws if a null string was written. writeToParcel always writes the non-null
         * taskSuiteId, so a round trip through these two methods succeeds.
         */
        override fun createFromParcel(parcel: Parcel): TaskSuiteMetaInfo {
            return TaskSuiteMetaInfo(
                taskSuiteId = parcel.readString()!!,
                poolId = parcel.readLong(),
                projectId = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<TaskSuiteMetaInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        private const val FIELD_TASK_SUITE_ID = "taskSuiteId"
        private const val FIELD_POOL_ID = "poolId"
        private const val FIELD_PROJECT_ID = "projectId"

        /**
         * Missing fields fall back to the optString and optLong defaults instead of throwing, so
         * an incomplete entry still yields an object.
         */
        fun fromJson(json: JSONObject): TaskSuiteMetaInfo {
            return TaskSuiteMetaInfo(
                taskSuiteId = json.optString(FIELD_TASK_SUITE_ID),
                poolId = json.optLong(FIELD_POOL_ID),
                projectId = json.optLong(FIELD_PROJECT_ID)
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TaskSuiteMetaInfo> = Creator()
    }
}
