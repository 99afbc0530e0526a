/*
 * Builds an aggregation balloon from one JSON task suite array. Entries before withDetailsLimit
 * become full BalloonTaskSuite objects, and later entries become TaskSuiteMetaInfo with only their
 * ids. The id sets combine both lists. writeToParcel and Creator.createFromParcel must read and
 * write the fields in the same order, including each list's count before its items.
 */
package com.yandex.dalveto.androidapp.resources.map.balloon

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import json.JsonFieldReader
import com.yandex.dalveto.androidapp.tasks.map.TaskSuitePinDisplayMode
import com.yandex.dalveto.androidapp.tasks.map.pin.OnPinSelectListener
import com.yandex.dalveto.androidapp.tasks.map.pin.TaskSuitePinAggregationIndivisibleData
import com.yandex.dalveto.androidapp.utils.MoneyFormatter
import decimal.DecimalConverter
import org.json.JSONArray
import org.json.JSONObject
import java.math.BigDecimal

class MapIndivisibleAggregationBalloon(
        override val latitude: Double,
        override val longitude: Double,
        override val minReward: BigDecimal,
        override val maxReward: BigDecimal,
        override val hasActiveAssignments: Boolean,
        val taskSuites: List<BalloonTaskSuite>,
        val taskSuitesTail: List<TaskSuiteMetaInfo>
) : MapBalloon {

    override val type = MapBalloon.Type.MAP_INDIVISIBLE_AGGREGATION_BALLOON
    /**
     * This set is computed once at construction from both lists. Duplicate ids collapse, so its
     * size can be smaller than totalTaskSuitesCount.
     */
    override val poolIds: Set<Long> = buildSet {
        taskSuites.forEach { add(it.poolId) }
        taskSuitesTail.forEach { add(it.poolId) }
    }
    override val projectIds: Set<Long> = buildSet {
        taskSuites.forEach { add(it.projectId) }
        taskSuitesTail.forEach { add(it.projectId) }
    }

    override val taskSuiteIds: Set<String> = buildSet {
        taskSuites.forEach { add(it.taskSuiteId) }
        taskSuitesTail.forEach { add(it.taskSuiteId) }
    }

    /**
     * This counts entries, not distinct ids; for example, 3 detailed suites and 5 tail entries
     * give 8.
     */
    val totalTaskSuitesCount: Int
        get() = taskSuites.size + taskSuitesTail.size

    override fun createPinData(displayMode: TaskSuitePinDisplayMode, pinZoom: Float,
                               moneyFormatter: MoneyFormatter, onPinSelectListener: OnPinSelectListener): TaskSuitePinAggregationIndivisibleData {
        return TaskSuitePinAggregationIndivisibleData(
                this,
                displayMode,

                minReward,
                maxReward,

                pinZoom,
                moneyFormatter,
                onPinSelectListener
        )
    }

    /**
     * The write order is latitude, longitude, minReward, maxReward, the flag, and then each list
     * as a count followed by its items. Creator.createFromParcel reads in exactly this order, so a
     * change here must be mirrored there.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(latitude)
        out.writeDouble(longitude)

        out.writeSerializable(minReward)
        out.writeSerializable(maxReward)

        // The Boolean is stored as 1 or 0, and the reader treats any nonzero value as true.
        out.writeInt(if (hasActiveAssignments) 1 else 0)

        // The count comes first so the reader knows how many BalloonTaskSuite records to consume
        // before the tail's count.
        out.writeInt(taskSuites.size)
        taskSuites.forEach {
            it.writeToParcel(out, flags)
        }

        out.writeInt(taskSuitesTail.size)
        taskSuitesTail.forEach {
            it.writeToParcel(out, flags)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<MapIndivisibleAggregationBalloon> {

        /**
         * Named arguments are evaluated in the order they are written, so the reads below happen
         * top to bottom, matching writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): MapIndivisibleAggregationBalloon {
            return MapIndivisibleAggregationBalloon(
                    latitude = parcel.readDouble(),
                    longitude = parcel.readDouble(),
                    minReward = parcel.readSerializable() as BigDecimal,
                    maxReward = parcel.readSerializable() as BigDecimal,
                    hasActiveAssignments = parcel.readInt() != 0,
                    taskSuites = ArrayList<BalloonTaskSuite>().apply {
                        val taskSuitesCount = parcel.readInt()
                        for (i in 0 until taskSuitesCount) {
                            // Each suite is read with the parcelize-generated creator, which pairs
                            // with the suite's own writeToParcel on the write side.
                            add(parcelableCreator<BalloonTaskSuite>().createFromParcel(parcel))
                        }
                    },
                    taskSuitesTail = ArrayList<TaskSuiteMetaInfo>().apply {
                        val taskSuitesCount = parcel.readInt()
                        for (i in 0 until taskSuitesCount) {
                            add(TaskSuiteMetaInfo.CREATOR.createFromParcel(parcel))
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<MapIndivisibleAggregationBalloon?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        private const val FIELD_TASK_SUITES = "taskSuites"

        // Only the first `to` task suites are parsed with full details.
        private fun parseTaskSuites(array: JSONArray, to: Int): List<BalloonTaskSuite> {
            val taskSuites = mutableListOf<BalloonTaskSuite>()
            // Taking the smaller value keeps the indices in range; for example, a length of 10
            // with to = 3 parses indices 0..2, and to = 20 parses all 10.
            val maxEdge = Math.min(array.length(), to)
            for (index in 0 until maxEdge) {
                val taskSuiteJson = array.getJSONObject(index)
                taskSuites.add(BalloonTaskSuite.fromJson(taskSuiteJson))
            }
            return taskSuites
        }

        // The remaining task suites starting at `from` keep only their meta info.
        private fun parseTaskSuitesTail(array: JSONArray, from: Int): List<TaskSuiteMetaInfo> {

            val taskSuites = mutableListOf<TaskSuiteMetaInfo>()
            // With from = 3 and a length of 10, indices 3..9 are read. A from value at or past the
            // length gives an empty list.
            val minEdge = from
            val maxEdge = array.length()

            for (index in minEdge until maxEdge) {
                val taskSuiteJson = array.getJSONObject(index)
                taskSuites.add(TaskSuiteMetaInfo.fromJson(taskSuiteJson))
            }
            return taskSuites
        }

        @JvmStatic
        fun fromJson(json: JSONObject, withDetailsLimit: Int): MapIndivisibleAggregationBalloon {
            // The task suite array is required, and getJSONArray throws if it is missing. Missing
            // coordinates become NaN through optDouble, missing rewards fall back to
            // DecimalConverter.DEFAULT_AMOUNT, and a missing flag becomes false. Passing the same
            // limit to both parsers sends each index below the array length to exactly one list
            // when the limit is not negative.
            val taskSuitesArray = json.getJSONArray(FIELD_TASK_SUITES)
            return MapIndivisibleAggregationBalloon(
                    latitude = json.optDouble(MapBalloon.FIELD_LATITUDE),
                    longitude = json.optDouble(MapBalloon.FIELD_LONGITUDE),
                    minReward = JsonFieldReader.readDecimal(json, MapBalloon.FIELD_MIN_REWARD, DecimalConverter.DEFAULT_AMOUNT),
                    maxReward = JsonFieldReader.readDecimal(json, MapBalloon.FIELD_MAX_REWARD, DecimalConverter.DEFAULT_AMOUNT),
                    hasActiveAssignments = json.optBoolean(MapBalloon.FIELD_HAS_ACTIVE_ASSIGNMENTS),
                    taskSuites = parseTaskSuites(taskSuitesArray, withDetailsLimit),
                    taskSuitesTail = parseTaskSuitesTail(taskSuitesArray, withDetailsLimit)
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<MapIndivisibleAggregationBalloon> = Creator()
    }
}
