/*
 * Pairs a balloon task suite with its pin data and lazily computes an estimated hourly reward from
 * the suite's reward and the pool's average submit time in seconds.
 */
package com.yandex.dalveto.androidapp.tasks.map.pin.item

import com.yandex.dalveto.androidapp.resources.map.balloon.BalloonTaskSuite
import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroup

import java.math.BigDecimal

data class PinTaskSuitesItem(val taskSuite: BalloonTaskSuite, val data: PinTaskSuiteItemData) {
    val estimatedHourlyReward: BigDecimal by lazy {
        TaskSuitePoolsGroup.calculateEstimatedHourlyReward(
            taskSuite.reward,
            data.taskSuitePool.taskDetails.averageSubmitTimeSec
        )
    }
}
