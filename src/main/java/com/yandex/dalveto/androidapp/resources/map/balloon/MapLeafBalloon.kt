/*
 * Represents a balloon holding exactly one task suite. The id sets are single-element sets taken
 * from that suite, and both ends of the reward range are the suite's reward. The balloon is parsed
 * from JSON with fromJson and parceled as latitude, longitude, flag and then the suite, the same
 * order in which Creator reads the values back.
 */
package com.yandex.dalveto.androidapp.resources.map.balloon

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.yandex.dalveto.androidapp.tasks.map.TaskSuitePinDisplayMode
import com.yandex.dalveto.androidapp.tasks.map.pin.OnPinSelectListener
import com.yandex.dalveto.androidapp.tasks.map.pin.TaskSuitePinLeafData
import com.yandex.dalveto.androidapp.utils.MoneyFormatter
import org.json.JSONObject

class MapLeafBalloon @JvmOverloads constructor(
        override val latitude: Double,
        override val longitude: Double,
        override val hasActiveAssignments: Boolean,
        val taskSuite: BalloonTaskSuite
) : MapBalloon {

    override val type: MapBalloon.Type = MapBalloon.Type.MAP_LEAF_BALLOON
    override val poolIds: Set<Long> = setOf(taskSuite.poolId)
    override val projectIds: Set<Long> = setOf(taskSuite.projectId)
    override val taskSuiteIds: Set<String> = setOf(taskSuite.taskSuiteId)
    /**
     * minReward and maxReward both return taskSuite.reward, so the range's two ends are always
     * equal for a leaf.
     */
    override val minReward
        get() = taskSuite.reward

    override val maxReward
        get() = taskSuite.reward

    override fun createPinData(displayMode: TaskSuitePinDisplayMode, pinZoom: Float,
                               moneyFormatter: MoneyFormatter, onPinSelectListener: OnPinSelectListener): TaskSuitePinLeafData {
        return TaskSuitePinLeafData(
                this,
                displayMode,

                minReward,
                maxReward,

                pinZoom,
                moneyFormatter,
                onPinSelectListener)
    }

    /**
     * Creator reads the values back positionally in this same order, so adding or reordering a
     * field means changing both.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(latitude)
        out.writeDouble(longitude)
        out.writeInt(if (hasActiveAssignments) 1 else 0)
        taskSuite.writeToParcel(out, flags)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<MapLeafBalloon> {

        override fun createFromParcel(parcel: Parcel): MapLeafBalloon {
            // The positional arguments are evaluated left to right: latitude, longitude, the flag
            // (nonzero means true), and then the suite.
            return MapLeafBalloon(
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readInt() != 0,
                    parcelableCreator<BalloonTaskSuite>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MapLeafBalloon?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        private const val FIELD_TASK_SUITE = "taskSuite"

        @JvmStatic
        fun fromJson(json: JSONObject): MapLeafBalloon {
            return MapLeafBalloon(
                    latitude = json.optDouble(MapBalloon.FIELD_LATITUDE),
                    longitude = json.optDouble(MapBalloon.FIELD_LONGITUDE),
                    hasActiveAssignments = json.optBoolean(MapBalloon.FIELD_HAS_ACTIVE_ASSIGNMENTS),
                    taskSuite = BalloonTaskSuite.fromJson(json.getJSONObject(FIELD_TASK_SUITE))
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<MapLeafBalloon> = Creator()
    }
}
