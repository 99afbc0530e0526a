/*
 * Pairs a balloon task suite with its pin item data and exposes the group's average and maximum
 * rewards, either of which may be null.
 */
package com.yandex.dalveto.androidapp.tasks.map.recyclerview

import com.yandex.dalveto.androidapp.resources.map.balloon.BalloonTaskSuite
import com.yandex.dalveto.androidapp.tasks.map.pin.item.PinTaskSuiteItemDataViewModel
import java.math.BigDecimal

data class PinTaskSuitesItem(
    val taskSuite: BalloonTaskSuite,
    val data: PinTaskSuiteItemDataViewModel
) {
    val averageReward: BigDecimal?
        get() = data.groupCommonData.averageReward

    val maximumReward: BigDecimal?
        get() = data.groupCommonData.maximumReward
}
