/*
 * Pairs one pin's task suite data with a flag that blocks interaction.
 */
package com.yandex.dalveto.androidapp.tasks.map.listadapter

import com.yandex.dalveto.androidapp.tasks.map.recyclerview.PinTaskSuitesItem

data class MapTasksItem(val pinData: PinTaskSuitesItem, val blockInteraction: Boolean)
