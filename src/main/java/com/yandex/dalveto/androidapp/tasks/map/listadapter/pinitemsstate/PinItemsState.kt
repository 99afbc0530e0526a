/*
 * Holds a read-only snapshot of pin list contents: primary items, items loaded into the tail, and
 * tail items, each empty by default.
 */
package com.yandex.dalveto.androidapp.tasks.map.listadapter.pinitemsstate

import com.yandex.dalveto.androidapp.tasks.map.pin.item.PinTaskSuitesTailItem
import com.yandex.dalveto.androidapp.tasks.map.recyclerview.PinTaskSuitesItem

internal data class PinItemsState(

    val data: List<PinTaskSuitesItem> = emptyList(),
    val tailLoadedData: List<PinTaskSuitesItem> = emptyList(),
    val tail: List<PinTaskSuitesTailItem> = emptyList()


)
