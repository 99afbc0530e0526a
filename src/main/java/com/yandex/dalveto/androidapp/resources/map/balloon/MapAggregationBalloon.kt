/*
 * Models a map balloon that stands for an aggregate of task suites. It carries a position, a
 * reward range, a count and a splitting zoom, but no pool, project or task suite ids. fromJson
 * builds it from a JSONObject, and createPinData turns it into aggregation pin data built from the
 * min and max reward.
 */
package com.yandex.dalveto.androidapp.resources.map.balloon

import collections.SetUtils
import json.JsonFieldReader
import com.yandex.dalveto.androidapp.tasks.map.TaskSuitePinDisplayMode
import com.yandex.dalveto.androidapp.tasks.map.pin.OnPinSelectListener
import com.yandex.dalveto.androidapp.tasks.map.pin.TaskSuitePinAggregationData
import com.yandex.dalveto.androidapp.utils.MoneyFormatter
import kotlinx.parcelize.Parcelize
import decimal.DecimalConverter
import org.json.JSONObject
import java.math.BigDecimal

@Parcelize
class MapAggregationBalloon(
    override val latitude: Double,
    override val longitude: Double,
    override val minReward: BigDecimal,
    override val maxReward: BigDecimal,
    override val hasActiveAssignments: Boolean,
    val count: Int,
    val splittingZoom: Double,
) : MapBalloon {
    /**
     * The type is the same constant for every instance and is never read from JSON.
     */
    override val type: MapBalloon.Type = MapBalloon.Type.MAP_AGGREGATION_BALLOON
    /**
     * All three id sets are empty for every instance because fromJson reads no ids.
     */
    override val poolIds: Set<Long> = SetUtils.emptySet()
    override val projectIds: Set<Long> = SetUtils.emptySet()
    override val taskSuiteIds: Set<String> = SetUtils.emptySet()

    override fun createPinData(
        displayMode: TaskSuitePinDisplayMode,
        pinZoom: Float,
        moneyFormatter: MoneyFormatter,
        onPinSelectListener: OnPinSelectListener,
    ): TaskSuitePinAggregationData {
        // The balloon passes itself along with its reward bounds, so the pin data keeps a
        // reference back to its source.
        return TaskSuitePinAggregationData(
            this,
            displayMode,
            minReward,
            maxReward,
            pinZoom,
            moneyFormatter,
            onPinSelectListener,
        )
    }

    companion object {
        private const val FIELD_COUNT = "count"
        private const val FIELD_SPLITTING_ZOOM = "splittingZoom"

        @JvmStatic
        fun fromJson(json: JSONObject): MapAggregationBalloon {
            // Missing keys follow the org.json opt defaults: latitude, longitude and splittingZoom
            // become NaN, count becomes 0 and hasActiveAssignments becomes false.
            return MapAggregationBalloon(
                latitude = json.optDouble("latitude"),
                longitude = json.optDouble("longitude"),
                minReward = JsonFieldReader.readDecimal(json, "minReward", DecimalConverter.DEFAULT),
                maxReward = JsonFieldReader.readDecimal(json, "maxReward", DecimalConverter.DEFAULT),
                hasActiveAssignments = json.optBoolean("hasActiveAssignments"),
                count = json.optInt(FIELD_COUNT),
                splittingZoom = json.optDouble(FIELD_SPLITTING_ZOOM),
            )
        }
    }
}
