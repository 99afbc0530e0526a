/*
 * Describes a parcelable map balloon: a point with a reward range, a flag for active assignments
 * and the pool, project and task suite ids it covers. Each implementation turns itself into pin
 * data through createPinData. Type tags the variant, and the companion holds the JSON keys that
 * the implementations' fromJson methods share.
 */
package com.yandex.dalveto.androidapp.resources.map.balloon

import android.os.Parcelable
import com.yandex.dalveto.androidapp.tasks.map.TaskSuitePinDisplayMode
import com.yandex.dalveto.androidapp.tasks.map.pin.OnPinSelectListener
import com.yandex.dalveto.androidapp.tasks.map.pin.TaskSuitePinData
import com.yandex.dalveto.androidapp.utils.MoneyFormatter
import java.math.BigDecimal

interface MapBalloon : Parcelable {
    val type: Type
    val latitude: Double
    val longitude: Double
    val minReward: BigDecimal
    val maxReward: BigDecimal
    val hasActiveAssignments: Boolean

    val poolIds : Set<Long>
    val projectIds : Set<Long>
    val taskSuiteIds : Set<String>

    /**
     * Implementations pass this balloon itself, together with its minReward and maxReward, to the
     * pin data they build.
     */
    fun createPinData(displayMode: TaskSuitePinDisplayMode, pinZoom: Float, moneyFormatter: MoneyFormatter,
                      onPinSelectListener: OnPinSelectListener): TaskSuitePinData

    enum class Type {
        MAP_AGGREGATION_BALLOON, MAP_INDIVISIBLE_AGGREGATION_BALLOON, MAP_LEAF_BALLOON, UNKNOWN;

        companion object {
            @JvmStatic
            fun valueOfSafe(value: String): Type {
                for (balloonType in values()) {
                    if (balloonType.name == value) {
                        return balloonType
                    }
                }
                return UNKNOWN
            }
        }
    }

    companion object {
        /**
         * These keys are read by MapIndivisibleAggregationBalloon.fromJson and
         * MapLeafBalloon.fromJson, so renaming one changes what both parsers look for.
         */
        const val FIELD_TYPE = "type"
        const val FIELD_LATITUDE = "latitude"
        const val FIELD_LONGITUDE = "longitude"
        const val FIELD_HAS_ACTIVE_ASSIGNMENTS = "hasActiveAssignments"
        const val FIELD_MIN_REWARD = "minReward"
        const val FIELD_MAX_REWARD = "maxReward"
    }
}
