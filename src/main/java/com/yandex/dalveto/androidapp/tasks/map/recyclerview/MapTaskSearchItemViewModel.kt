/*
 * Immutable search row model wrapping one pin's task suites and display flags.
 */
package com.yandex.dalveto.androidapp.tasks.map.recyclerview

import com.yandex.crowd.core.adapterdelegates.AdapterItem

data class MapTaskSearchItemViewModel(
    val pinData: PinTaskSuitesItem,
    val blockInteraction: Boolean,
    val labelTagsFeatureEnabled: Boolean,
    val footerTagsFeatureEnabled: Boolean,
    val footerTagsOrder: List<String>
) : AdapterItem {

    /**
     * Identity is the pin's task suite id alone.
     */
    override fun areItemsTheSame(other: AdapterItem) =
        other is MapTaskSearchItemViewModel && pinData.taskSuite.taskSuiteId == other.pinData.taskSuite.taskSuiteId

    /**
     * Returns false for any pair, so matched rows always rebind.
     */
    override fun areContentsTheSame(other: AdapterItem) = false

}
