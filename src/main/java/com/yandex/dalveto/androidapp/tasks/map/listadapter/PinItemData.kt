/*
 * Pairs a pin item with two flags; sameAs compares only task suite ids and ignores the flags that
 * equals also checks.
 */
package com.yandex.dalveto.androidapp.tasks.map.listadapter

import com.yandex.dalveto.androidapp.tasks.map.pin.item.PinTaskSuitesItem

data class PinItemData(
    val pinData: PinTaskSuitesItem,
    val blockInteraction: Boolean,
    val bookmarkFeatureEnabled: Boolean
) {
    fun sameAs(other: PinItemData): Boolean {
        return pinData.taskSuite.taskSuiteId == other.pinData.taskSuite.taskSuiteId
    }
}
