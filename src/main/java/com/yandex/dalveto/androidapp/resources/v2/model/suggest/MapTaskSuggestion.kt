/*
 * Wraps one map task balloon as a parcelable suggestion, together with the user's position and a
 * distance supplied by the caller. The task position and every task suite detail below are read
 * from the balloon. createPin draws the balloon as a reward-range pin at the fixed zoom 15.75,
 * with a click handler that does nothing.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.suggest

import android.content.Context
import android.os.Parcelable

import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId
import com.yandex.dalveto.androidapp.resources.map.balloon.MapLeafBalloon
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.Pin
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.Position
import com.yandex.dalveto.androidapp.tasks.common.PoolType
import com.yandex.dalveto.androidapp.tasks.map.TaskSuitePinDisplayMode
import com.yandex.dalveto.androidapp.tasks.map.pin.TaskSuitePinLeaf
import com.yandex.dalveto.androidapp.utils.MoneyFormatter

import kotlinx.parcelize.Parcelize

import java.math.BigDecimal

@Parcelize
data class MapTaskSuggestion(
    private val balloon: MapLeafBalloon,
    val userPosition: Position,
    val distance: Double
) : Parcelable {

    companion object {
        const val MAP_ZOOM = 15.75f
    }

    /**
     * Set once in the constructor from the balloon's coordinates. As a body property it is left
     * out of equals, hashCode and the parcel, and it is rebuilt from the balloon after
     * unparceling.
     */
    val taskPosition = Position(balloon.latitude, balloon.longitude)

    fun createPin(context: Context, moneyFormatter: MoneyFormatter): Pin<*> {
        return TaskSuitePinLeaf(
            context,
            balloon.createPinData(
                TaskSuitePinDisplayMode.SHOW_REWARD_RANGE,
                MAP_ZOOM,
                moneyFormatter
            ) { _, _, _ ->
                // the suggestion pin does not react to clicks
            }
        )
    }

    /**
     * These getters read the balloon's task suite on each access rather than keeping a copy.
     */
    val lang: LanguageId get() = balloon.taskSuite.lang

    val poolType: PoolType? get() = balloon.taskSuite.poolType

    val projectId: Long get() = balloon.taskSuite.projectId

    val projectTitle: String get() = balloon.taskSuite.projectTitle

    val reward: BigDecimal get() = balloon.taskSuite.reward

    val taskSuiteId: String get() = balloon.taskSuite.taskSuiteId

    val taskSuitePoolId: Long get() = balloon.taskSuite.poolId

    val taskSuiteDescription: String get() = balloon.taskSuite.taskSuiteDescription

    val taskSuiteTitle: String get() = balloon.taskSuite.taskSuiteTitle
}
